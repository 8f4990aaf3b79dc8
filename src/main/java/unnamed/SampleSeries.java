/*
 * Parcelable series of Samples of one SampleDataType with a uid and a time range kept both as
 * instants and as local date-times. It is built either from a SampleSeriesBuilder's interval and
 * segments or from parcel fields, and writeToParcel writes fields 1 to 7, with the samples carried
 * as a ParcelCursor that the parcel constructor reads back with Sample.CREATOR. equals and
 * hashCode cover all seven fields.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.time.Instant;
import java.time.LocalDateTime;
import java.util.Collections;
import java.util.Objects;

import java.util.List;

public final class SampleSeries extends ParcelableBase implements HasSegments {

    public static final Parcelable.Creator CREATOR = new TypedParcelCreator(13);

    public final SampleDataType dataType;
    /**
     * Returned by getSegments; holds the list the builder or ParcelCursors produces, wrapped
     * read-only in the builder case.
     */
    public final List samples;
    private final Instant startTime;
    private final Instant endTime;
    /**
     * toString prints each end's instant when non-null and falls back to these local date-times
     * otherwise.
     */
    private final LocalDateTime startLocalTime;
    private final LocalDateTime endLocalTime;
    public final String uid;

    @Override
    public final List getSegments() {
        return samples;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof SampleSeries)) {
            return false;
        }

        SampleSeries other = (SampleSeries) obj;
        return (Objects.equals(startTime, other.startTime)
                && Objects.equals(endTime, other.endTime)
                && Objects.equals(dataType, other.dataType)
                && Objects.equals(startLocalTime, other.startLocalTime)
                && Objects.equals(endLocalTime, other.endLocalTime)
                && Objects.equals(uid, other.uid)
                && Objects.equals(samples, other.samples));
    }

    @Override
    public final int hashCode() {
        return Objects.hash(
                dataType,
                startTime,
                endTime,
                startLocalTime,
                endLocalTime,
                uid,
                samples);
    }

    @Override
    public final String toString() {
        Class cls = getClass();
        StringBuilder sampleStringBuilder = new StringBuilder(cls.getSimpleName());
        sampleStringBuilder.append(" ");
        sampleStringBuilder.append(startTime != null ? startTime : startLocalTime);
        sampleStringBuilder.append(" - ");
        sampleStringBuilder.append(endTime != null ? endTime : endLocalTime);
        sampleStringBuilder.append(" [");
        samples.stream().forEach(new ForEachConsumer(sampleStringBuilder, 10));
        sampleStringBuilder.append("]");
        return sampleStringBuilder.toString();
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        SampleDataType dataType = this.dataType;
        int headerPos = ParcelWriter.beginObjectHeader(dest);
        ParcelWriter.writeString(dest, 1, dataType.getName());
        // Times are passed as Long objects rather than unboxed, so a null instant reaches
        // writeLongObject as null.
        ParcelWriter.writeLongObject(dest, 2, HealthDataUtils.toEpochMillisOrNull(startTime));
        ParcelWriter.writeLongObject(dest, 3, HealthDataUtils.toEpochMillisOrNull(endTime));
        ParcelWriter.writeString(dest, 4, uid);
        // Samples travel as a cursor built from the list; the parcel constructor reads it back
        // with Sample.CREATOR.
        ParcelWriter.writeParcelable(
                dest, 5, ParcelCursors.toCursor(samples), flags | 1);
        // Local date-times go as their toString text and are read back through
        // HealthDataUtils.parseLocalDateTime in the parcel constructor.
        ParcelWriter.writeString(dest, 6,
                startLocalTime != null ? startLocalTime.toString() : null);
        ParcelWriter.writeString(dest, 7,
                endLocalTime != null ? endLocalTime.toString() : null);
        ParcelWriter.finishObjectHeader(dest, headerPos);
    }

    public SampleSeries(SampleSeriesBuilder builder) {
        this.dataType = (SampleDataType) builder.dataType;
        // Start and end, as instants and as local date-times, all come from the builder's
        // interval.
        TimeInterval interval = builder.interval;
        startTime = interval.startTime;
        endTime = interval.endTime;
        startLocalTime = interval.startLocalDateTime;
        endLocalTime = interval.endLocalDateTime;
        uid = builder.uid;
        // Wrapped with Collections.unmodifiableList, so callers of getSegments cannot change the
        // list through it.
        samples = Collections.unmodifiableList(builder.segments.build());
    }

    public SampleSeries(
            String dataTypeName,
            Long startTimeMillis,
            Long endTimeMillis,
            String startZoneOffsetIso,
            String endZoneOffsetIso,
            String uid,
            ParcelCursor samplesCursor
    ) {
        this.dataType = SampleDataTypes.forName(dataTypeName);
        this.startTime = HealthDataUtils.toInstant(startTimeMillis);
        this.endTime = HealthDataUtils.toInstant(endTimeMillis);
        this.startLocalTime = HealthDataUtils.parseLocalDateTime(startZoneOffsetIso);
        this.endLocalTime = HealthDataUtils.parseLocalDateTime(endZoneOffsetIso);
        this.uid = uid;
        this.samples = ParcelCursors.fromCursor(samplesCursor, Sample.CREATOR);
    }
}
