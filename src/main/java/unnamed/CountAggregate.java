/*
 * Holds a count for one data type over a time window, with the window's instant and local bounds,
 * an optional zone offset and the list of contributing application ids. One constructor converts
 * raw names, numbers and strings; the other copies from a CountAggregateBuilder. writeToParcel
 * writes the values back under numbered slots, and equals and hashCode both use the same eight
 * values.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.util.Collections;
import java.util.Objects;

import java.util.List;
import java.util.Set;

public final class CountAggregate extends ParcelableBase implements AggregateRecord {

    public static final Parcelable.Creator CREATOR = new TypedParcelCreator(3);
    public final DataTypeDefinition dataType;
    private final Instant startTime;
    private final Instant endTime;
    private final LocalDateTime localStartTime;
    private final LocalDateTime localEndTime;
    public final int count;
    private final ZoneOffset zoneOffset;
    /**
     * The first constructor wraps the caller's list as an unmodifiable view, so later edits to
     * that list stay visible here; a null list throws NullPointerException.
     */
    public final List appIds;

    /**
     * Resolves the type name through SampleChecks, turns the Long values into instants, parses
     * both strings as local date-times and turns the offset seconds into a ZoneOffset, all through
     * HealthDataUtils.
     */
    public CountAggregate(String countType, Long startTime, Long endTime, String localStart, String localEnd, int count, Integer zoneOffsetSeconds, List appIds) {
        this.dataType = SampleChecks.fromName(countType);
        this.startTime = HealthDataUtils.toInstant(startTime);
        this.endTime = HealthDataUtils.toInstant(endTime);
        this.localStartTime = HealthDataUtils.parseLocalDateTime(localStart);
        this.localEndTime = HealthDataUtils.parseLocalDateTime(localEnd);
        this.count = count;
        this.zoneOffset = HealthDataUtils.toZoneOffset(zoneOffsetSeconds);
        this.appIds = Collections.unmodifiableList(appIds);
    }

    @Override
    public final Instant getEndTime() {
        return endTime;
    }

    @Override
    public final Instant getStartTime() {
        return startTime;
    }

    @Override
    public final LocalDateTime getLocalEndTime() {
        return localEndTime;
    }

    @Override
    public final LocalDateTime getLocalStartTime() {
        return localStartTime;
    }

    @Override
    public final ZoneOffset getZoneOffset() {
        return zoneOffset;
    }

    /**
     * Two aggregates are equal only when the count, type, all four bounds, offset and id list all
     * match. Objects.equals lets a nullable value match when it is null on both sides.
     */
    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof CountAggregate)) {
            return false;
        }
        CountAggregate aggregate = (CountAggregate)object;
        return count == aggregate.count && Objects.equals(startTime, aggregate.startTime) && Objects.equals(endTime, aggregate.endTime) && Objects.equals(dataType, aggregate.dataType) && Objects.equals(localStartTime, aggregate.localStartTime) && Objects.equals(localEndTime, aggregate.localEndTime) && Objects.equals(zoneOffset, aggregate.zoneOffset) && Objects.equals(appIds, aggregate.appIds);
    }

    /**
     * Builds a Set from appIds on each call, so an id listed twice appears once in the result.
     */
    @Override
    public final Set getApplicationIds() {
        return ImmutableIntSet.copyOf(appIds);
    }

    @Override
    public final DataTypeDefinition getDataType() {
        return dataType;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(dataType, startTime, endTime, localStartTime, localEndTime, count, zoneOffset, appIds);
    }

    /**
     * Each bound falls back to its local date-time when the instant is null. An offset of 7200
     * seconds appends " +02:00", and a null offset appends nothing.
     */
    @Override
    public final String toString() {
        ZoneOffset zoneOffset = this.zoneOffset;
        String format = zoneOffset != null ? " ".concat(zoneOffset.toString()) : "";
        StringBuilder intBuf = new StringBuilder("Count ");
        intBuf.append(dataType.getName());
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
        intBuf.append(format);
        intBuf.append(" (count: ");
        intBuf.append(count);
        intBuf.append(") application IDs: [");
        appIds.stream().forEach(new ForEachConsumer(intBuf, 4));
        intBuf.append("]");
        return intBuf.toString();
    }

    /**
     * Null local bounds and a null offset are written as null. The offset is stored as total
     * seconds, for example 7200 for +02:00.
     */
    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        DataTypeDefinition dataTypeDefinition = dataType;
        int header = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeString(parcel, 1, dataTypeDefinition.getName());
        ParcelWriter.writeLongObject(parcel, 2, HealthDataUtils.toEpochMillisOrNull(startTime));
        ParcelWriter.writeLongObject(parcel, 3, HealthDataUtils.toEpochMillisOrNull(endTime));
        ParcelWriter.writeInt(parcel, 4, count);
        LocalDateTime localDateTime = localStartTime;
        ParcelWriter.writeString(parcel, 5, localDateTime != null ? localDateTime.toString() : null);
        LocalDateTime localDateTime2 = localEndTime;
        ParcelWriter.writeString(parcel, 6, localDateTime2 != null ? localDateTime2.toString() : null);
        ZoneOffset zoneOffset = this.zoneOffset;
        Integer num = null;
        if (zoneOffset != null) {
            num = Integer.valueOf(zoneOffset.getTotalSeconds());
        }
        ParcelWriter.writeIntegerObject(parcel, 7, num);
        ParcelWriter.writeTypedList(parcel, 8, appIds);
        ParcelWriter.finishObjectHeader(parcel, header);
    }

    /**
     * Takes the type, count and offset directly from the builder and the four bounds from its
     * TimeInterval. A null builder.interval throws NullPointerException on the first bound read.
     */
    public CountAggregate(CountAggregateBuilder builder) {
        dataType = builder.dataType;
        TimeInterval timeInterval = builder.interval;
        startTime = timeInterval.startTime;
        endTime = timeInterval.endTime;
        localStartTime = timeInterval.startLocalDateTime;
        localEndTime = timeInterval.endLocalDateTime;
        count = builder.count;
        zoneOffset = builder.zoneOffset;
        appIds = ImmutableList.copyOf(builder.appIds);
    }
}
