/*
 * Holds a run of Statistical buckets for one data type across an interval. It is built either from
 * parcel fields, with the buckets read back out of a ParcelCursor, or from
 * StatisticalDataSetBuilder, whose segments become the list. writeToParcel packs the list into a
 * cursor again. Bounds use the same millisecond and text forms as Statistical.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.time.Instant;
import java.time.LocalDateTime;
import java.util.List;
import java.util.Objects;

/**
 * Statistical aggregates of one data type, one per time bucket of an interval; the items travel in
 * a parcel cursor, not inline.
 */
public final class StatisticalDataSet extends ParcelableBase implements HasSegments {
    /**
     * Code 18 selects this class in TypedParcelCreator.
     */
    public static final Parcelable.Creator CREATOR = new TypedParcelCreator(18);
    private final DataTypeDefinition dataType;
    private final Instant startTime;
    private final Instant endTime;
    private final LocalDateTime localStartTime;
    private final LocalDateTime localEndTime;
    public final List statistics;

    public StatisticalDataSet(String type, Long startTime, Long endTime, String localStart, String localEnd, ParcelCursor cursor) {
        this.dataType = SampleChecks.fromName(type);
        this.startTime = HealthDataUtils.toInstant(startTime);
        this.endTime = HealthDataUtils.toInstant(endTime);
        this.localStartTime = HealthDataUtils.parseLocalDateTime(localStart);
        this.localEndTime = HealthDataUtils.parseLocalDateTime(localEnd);
        // Each bucket in the cursor is read with Statistical.CREATOR.
        this.statistics = ParcelCursors.fromCursor(cursor, Statistical.CREATOR);
    }

    public StatisticalDataSet(StatisticalDataSetBuilder builder) {
        this.dataType = builder.dataType;
        TimeInterval interval = builder.interval;
        this.startTime = interval.startTime;
        this.endTime = interval.endTime;
        this.localStartTime = interval.startLocalDateTime;
        this.localEndTime = interval.endLocalDateTime;
        // The list is whatever segments.build() returns at construction time.
        this.statistics = builder.segments.build();
    }

    @Override
    public final List getSegments() {
        return statistics;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof StatisticalDataSet)) {
            return false;
        }
        StatisticalDataSet other = (StatisticalDataSet) object;
        // statistics is compared as a list, so bucket order counts toward equality.
        return Objects.equals(dataType, other.dataType) && Objects.equals(startTime, other.startTime)
                && Objects.equals(endTime, other.endTime) && Objects.equals(localStartTime, other.localStartTime)
                && Objects.equals(localEndTime, other.localEndTime) && Objects.equals(statistics, other.statistics);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(dataType, startTime, endTime, localStartTime, localEndTime, statistics);
    }

    @Override
    public final String toString() {
        // Instants are preferred over local date-times, as in Statistical.toString.
        Object start = startTime != null ? startTime : localStartTime;
        Object end = endTime != null ? endTime : localEndTime;
        // The simple class name heads the text, followed by the bounds and each bucket's own
        // toString.
        return getClass().getSimpleName() + " " + start + " - " + end + " " + statistics;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The header position from beginObjectHeader is closed by finishObjectHeader after field
        // 6.
        int header = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeString(parcel, 1, dataType.getName());
        ParcelWriter.writeLongObject(parcel, 2, HealthDataUtils.toEpochMillisOrNull(startTime));
        ParcelWriter.writeLongObject(parcel, 3, HealthDataUtils.toEpochMillisOrNull(endTime));
        ParcelWriter.writeString(parcel, 4, localStartTime != null ? localStartTime.toString() : null);
        ParcelWriter.writeString(parcel, 5, localEndTime != null ? localEndTime.toString() : null);
        // The buckets are wrapped in a cursor rather than written inline, and the flags gain 1,
        // Parcelable.PARCELABLE_WRITE_RETURN_VALUE, for that one write.
        ParcelWriter.writeParcelable(parcel, 6, ParcelCursors.toCursor(statistics), flags | 1);
        ParcelWriter.finishObjectHeader(parcel, header);
    }
}
