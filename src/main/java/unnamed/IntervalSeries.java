/*
 * Holds a series for one data type: a time window given as instants and local date-times, plus a
 * list of segments. One constructor converts raw values and decodes the segments from a
 * ParcelCursor with CountAggregate.CREATOR. The other copies from an AggregateSessionBuilder.
 * writeToParcel writes the same values back, packing the segments into a cursor, and equals and
 * hashCode both cover the type, all four bounds and the segments.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.time.Instant;
import java.time.LocalDateTime;
import java.util.Collections;
import java.util.Objects;

import java.util.List;

public final class IntervalSeries extends ParcelableBase implements HasSegments {

    public static final Parcelable.Creator CREATOR = new TypedParcelCreator(4);
    private final DataTypeDefinition dataType;
    private final Instant startTime;
    private final Instant endTime;
    private final LocalDateTime localStartTime;
    private final LocalDateTime localEndTime;
    /**
     * Unmodifiable on the builder path through Collections.unmodifiableList. On the cursor path it
     * is whatever list ParcelCursors.fromCursor returns.
     */
    public final List segments;

    /**
     * Resolves the type name through SampleChecks and converts the two Long values and the two
     * strings through HealthDataUtils. Each segment is decoded with CountAggregate.CREATOR.
     */
    public IntervalSeries(String intervalSeriesType, Long startTime, Long endTime, String localStart, String localEnd, ParcelCursor cursor) {
        this.dataType = SampleChecks.fromName(intervalSeriesType);
        this.startTime = HealthDataUtils.toInstant(startTime);
        this.endTime = HealthDataUtils.toInstant(endTime);
        this.localStartTime = HealthDataUtils.parseLocalDateTime(localStart);
        this.localEndTime = HealthDataUtils.parseLocalDateTime(localEnd);
        this.segments = ParcelCursors.fromCursor(cursor, CountAggregate.CREATOR);
    }

    @Override
    public final List getSegments() {
        return segments;
    }

    /**
     * Equal only when the type, all four bounds and the segment lists match. Segments are compared
     * element by element through List.equals.
     */
    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof IntervalSeries)) {
            return false;
        }
        IntervalSeries intervalSeries = (IntervalSeries)object;
        return Objects.equals(startTime, intervalSeries.startTime) && Objects.equals(endTime, intervalSeries.endTime) && Objects.equals(dataType, intervalSeries.dataType) && Objects.equals(localStartTime, intervalSeries.localStartTime) && Objects.equals(localEndTime, intervalSeries.localEndTime) && Objects.equals(segments, intervalSeries.segments);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(dataType, startTime, endTime, localStartTime, localEndTime, segments);
    }

    /**
     * Starts with the runtime class name. Each bound falls back to its local date-time when the
     * instant is null, and the segments follow in brackets.
     */
    @Override
    public final String toString() {
        Class cls = getClass();
        StringBuilder intBuf = new StringBuilder(cls.getSimpleName());
        intBuf.append(" ");
        Object obj = startTime;
        if (obj == null) {
            obj = localStartTime;
        }
        intBuf.append(obj);
        intBuf.append(" - ");
        Object obj2 = endTime;
        if (obj2 == null) {
            obj2 = localEndTime;
        }
        intBuf.append(obj2);
        intBuf.append(" [");
        segments.stream().forEach(new ForEachConsumer(intBuf, 5));
        intBuf.append("]");
        return intBuf.toString();
    }

    /**
     * The segments are wrapped in a cursor and written with the incoming flags plus bit 1. Null
     * local bounds are written as null.
     */
    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        DataTypeDefinition dataTypeDefinition = dataType;
        int header = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeString(parcel, 1, dataTypeDefinition.getName());
        ParcelWriter.writeLongObject(parcel, 2, HealthDataUtils.toEpochMillisOrNull(startTime));
        ParcelWriter.writeLongObject(parcel, 3, HealthDataUtils.toEpochMillisOrNull(endTime));
        LocalDateTime localDateTime = localStartTime;
        ParcelWriter.writeString(parcel, 4, localDateTime != null ? localDateTime.toString() : null);
        LocalDateTime localDateTime2 = localEndTime;
        ParcelWriter.writeString(parcel, 5, localDateTime2 != null ? localDateTime2.toString() : null);
        ParcelWriter.writeParcelable(parcel, 6, ParcelCursors.toCursor(segments), i | 1);
        ParcelWriter.finishObjectHeader(parcel, header);
    }

    /**
     * Reads the four bounds from the builder's TimeInterval and wraps the builder's segment list
     * as an unmodifiable view. A null interval throws NullPointerException.
     */
    public IntervalSeries(AggregateSessionBuilder aggregateSessionBuilder) {
        this.dataType = aggregateSessionBuilder.dataType;
        TimeInterval timeInterval = aggregateSessionBuilder.interval;
        startTime = timeInterval.startTime;
        endTime = timeInterval.endTime;
        localStartTime = timeInterval.startLocalDateTime;
        localEndTime = timeInterval.endLocalDateTime;
        segments = Collections.unmodifiableList(aggregateSessionBuilder.segments.toList());
    }
}
