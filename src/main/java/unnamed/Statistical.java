/*
 * Carries one statistical aggregate between processes. The string-based constructor rebuilds it
 * from parcel fields, and the builder constructor takes values already checked by
 * StatisticalItemBuilder. writeToParcel writes the same fields back: instants as epoch
 * milliseconds, local date-times as text and the offset as seconds, each null when absent. equals,
 * hashCode and toString all read the same ten fields.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Set;

/**
 * Minimum, average and maximum of one data type over an interval given as instants, local
 * date-times or both, with the IDs of the apps that contributed. Each value is null when nothing
 * was read. On a parcel: type 1, start 2, end 3, minimum 4, maximum 5, average 6, local start 7,
 * local end 8, offset seconds 9, app IDs 10.
 */
public final class Statistical extends ParcelableBase implements AggregateRecord {
    /**
     * Code 17 selects this class in TypedParcelCreator; StatisticalDataSet reads its cursor items
     * with this creator.
     */
    public static final Parcelable.Creator CREATOR = new TypedParcelCreator(17);
    public final DataTypeDefinition dataType;
    private final Instant startTime;
    private final Instant endTime;
    private final LocalDateTime localStartTime;
    private final LocalDateTime localEndTime;
    public final AggregatedValue minimum;
    public final AggregatedValue maximum;
    public final AggregatedValue average;
    private final ZoneOffset zoneOffset;
    public final List appIds;

    /**
     * Inverse of writeToParcel: each argument is in its raw parcel form and is converted to its
     * typed field here.
     */
    public Statistical(String type, Long startTime, Long endTime, String localStart, String localEnd,
            AggregatedValue minimum, AggregatedValue maximum, AggregatedValue average, Integer zoneOffsetSeconds, List appIds) {
        this.dataType = SampleChecks.fromName(type);
        this.startTime = HealthDataUtils.toInstant(startTime);
        this.endTime = HealthDataUtils.toInstant(endTime);
        this.localStartTime = HealthDataUtils.parseLocalDateTime(localStart);
        this.localEndTime = HealthDataUtils.parseLocalDateTime(localEnd);
        this.minimum = minimum;
        this.maximum = maximum;
        this.average = average;
        this.zoneOffset = HealthDataUtils.toZoneOffset(zoneOffsetSeconds);
        // unmodifiableList is a read-only view, not a copy, so later changes to the caller's list
        // show here; a null list throws NullPointerException.
        this.appIds = Collections.unmodifiableList(appIds);
    }

    public Statistical(StatisticalItemBuilder builder) {
        this.dataType = builder.dataType;
        TimeInterval interval = builder.interval;
        // The four bounds are taken as the interval holds them; toString copes with the instants
        // being null.
        this.startTime = interval.startTime;
        this.endTime = interval.endTime;
        this.localStartTime = interval.startLocalDateTime;
        this.localEndTime = interval.endLocalDateTime;
        this.minimum = builder.minimum;
        this.maximum = builder.maximum;
        this.average = builder.average;
        this.zoneOffset = builder.zoneOffset;
        this.appIds = ImmutableList.copyOf(builder.appIds);
    }

    @Override
    public final DataTypeDefinition getDataType() {
        return dataType;
    }

    @Override
    public final Instant getStartTime() {
        return startTime;
    }

    @Override
    public final Instant getEndTime() {
        return endTime;
    }

    @Override
    public final LocalDateTime getLocalStartTime() {
        return localStartTime;
    }

    @Override
    public final LocalDateTime getLocalEndTime() {
        return localEndTime;
    }

    @Override
    public final ZoneOffset getZoneOffset() {
        return zoneOffset;
    }

    @Override
    public final Set getApplicationIds() {
        return ImmutableIntSet.copyOf(appIds);
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof Statistical)) {
            return false;
        }
        Statistical other = (Statistical) object;
        // appIds is compared as a list, so the same IDs in another order make two records unequal.
        return Objects.equals(dataType, other.dataType) && Objects.equals(startTime, other.startTime)
                && Objects.equals(endTime, other.endTime) && Objects.equals(localStartTime, other.localStartTime)
                && Objects.equals(localEndTime, other.localEndTime) && Objects.equals(minimum, other.minimum)
                && Objects.equals(maximum, other.maximum) && Objects.equals(average, other.average)
                && Objects.equals(zoneOffset, other.zoneOffset) && Objects.equals(appIds, other.appIds);
    }

    @Override
    public final int hashCode() {
        // Hashes exactly the fields that equals compares, so equal records hash alike.
        return Objects.hash(dataType, startTime, endTime, localStartTime, localEndTime, minimum, maximum, average, zoneOffset, appIds);
    }

    @Override
    public final String toString() {
        // Each bound prefers the instant and falls back to the local date-time; when both are null
        // the text shows null.
        Object start = startTime != null ? startTime : localStartTime;
        Object end = endTime != null ? endTime : localEndTime;
        return "Statistical " + dataType.getName() + " " + start + " - " + end
                + (zoneOffset != null ? " " + zoneOffset : "")
                + " (min: " + minimum + ", avg: " + average + ", max: " + maximum + ") application IDs: " + appIds;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // beginObjectHeader returns a position that finishObjectHeader takes at the end, so every
        // field write must sit between the two calls.
        int header = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeString(parcel, 1, dataType.getName());
        // A null instant is written as a null Long, which the first constructor turns back through
        // toInstant.
        ParcelWriter.writeLongObject(parcel, 2, HealthDataUtils.toEpochMillisOrNull(startTime));
        ParcelWriter.writeLongObject(parcel, 3, HealthDataUtils.toEpochMillisOrNull(endTime));
        ParcelWriter.writeParcelable(parcel, 4, minimum, flags);
        ParcelWriter.writeParcelable(parcel, 5, maximum, flags);
        ParcelWriter.writeParcelable(parcel, 6, average, flags);
        // Local bounds go as LocalDateTime text, which parseLocalDateTime reads back in the first
        // constructor.
        ParcelWriter.writeString(parcel, 7, localStartTime != null ? localStartTime.toString() : null);
        ParcelWriter.writeString(parcel, 8, localEndTime != null ? localEndTime.toString() : null);
        // The offset goes as its total seconds, so +05:30 is written as 19800.
        ParcelWriter.writeIntegerObject(parcel, 9, zoneOffset != null ? Integer.valueOf(zoneOffset.getTotalSeconds()) : null);
        ParcelWriter.writeTypedList(parcel, 10, appIds);
        ParcelWriter.finishObjectHeader(parcel, header);
    }
}
