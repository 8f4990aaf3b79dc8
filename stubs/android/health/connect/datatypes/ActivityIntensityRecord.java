// Stand-in for the platform's ActivityIntensityRecord (SDK extension 16), which the android-all jar lacks: only the members this app calls.
package android.health.connect.datatypes;

import android.health.connect.internal.datatypes.RecordInternal;

import java.time.Instant;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.util.Objects;

/**
 * A span of moderate or vigorous activity. The record type id is the one after the mindfulness
 * session's (41); a platform without extension 16 does not list it among its valid record types,
 * so building one there fails the platform's type check. Callers check the extension version first.
 */
@Identifier(recordIdentifier = ActivityIntensityRecord.RECORD_TYPE_ACTIVITY_INTENSITY)
public final class ActivityIntensityRecord extends IntervalRecord {
    static final int RECORD_TYPE_ACTIVITY_INTENSITY = 42;

    public static final int ACTIVITY_INTENSITY_TYPE_MODERATE = 0;
    public static final int ACTIVITY_INTENSITY_TYPE_VIGOROUS = 1;

    private final int activityIntensityType;

    private ActivityIntensityRecord(Metadata metadata, Instant startTime, ZoneOffset startZoneOffset,
            Instant endTime, ZoneOffset endZoneOffset, int activityIntensityType) {
        super(metadata, startTime, startZoneOffset, endTime, endZoneOffset, false, false);
        if (activityIntensityType != ACTIVITY_INTENSITY_TYPE_MODERATE
                && activityIntensityType != ACTIVITY_INTENSITY_TYPE_VIGOROUS) {
            throw new IllegalArgumentException("Invalid activity intensity type " + activityIntensityType);
        }
        this.activityIntensityType = activityIntensityType;
    }

    public int getActivityIntensityType() {
        return activityIntensityType;
    }

    @Override
    public boolean equals(Object o) {
        return super.equals(o) && o instanceof ActivityIntensityRecord
                && ((ActivityIntensityRecord) o).activityIntensityType == activityIntensityType;
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), activityIntensityType);
    }

    /** This stand-in has no internal (parcel) form: the app only hands records to the platform. */
    @Override
    public RecordInternal<?> toRecordInternal() {
        throw new UnsupportedOperationException("ActivityIntensityRecord has no internal form here");
    }

    public static final class Builder {
        private final Metadata metadata;
        private final Instant startTime;
        private final Instant endTime;
        private final int activityIntensityType;
        private ZoneOffset startZoneOffset;
        private ZoneOffset endZoneOffset;

        public Builder(Metadata metadata, Instant startTime, Instant endTime, int activityIntensityType) {
            this.metadata = Objects.requireNonNull(metadata);
            this.startTime = Objects.requireNonNull(startTime);
            this.endTime = Objects.requireNonNull(endTime);
            this.activityIntensityType = activityIntensityType;
            this.startZoneOffset = ZoneId.systemDefault().getRules().getOffset(startTime);
            this.endZoneOffset = ZoneId.systemDefault().getRules().getOffset(endTime);
        }

        public Builder setStartZoneOffset(ZoneOffset startZoneOffset) {
            this.startZoneOffset = Objects.requireNonNull(startZoneOffset);
            return this;
        }

        public Builder setEndZoneOffset(ZoneOffset endZoneOffset) {
            this.endZoneOffset = Objects.requireNonNull(endZoneOffset);
            return this;
        }

        public ActivityIntensityRecord build() {
            return new ActivityIntensityRecord(metadata, startTime, startZoneOffset, endTime,
                    endZoneOffset, activityIntensityType);
        }
    }
}
