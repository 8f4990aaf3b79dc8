package unnamed;

import java.time.Instant;
import java.time.LocalDateTime;

/**
 * Base of the time range builders: a start and an end, as instants, as local date times, or both.
 * build() checks that each pair that is fully set runs forward, then calls create().
 */
public abstract class DataBuilder extends AbstractIntervalBuilder {
    public Instant startTime;
    public Instant endTime;
    public LocalDateTime startLocalDateTime;
    public LocalDateTime endLocalDateTime;

    protected abstract Object create();

    @Override
    public final Object build() {
        if (startTime != null && endTime != null) {
            Preconditions2.checkArgument(!endTime.isBefore(startTime), "End time must not be before start time");
        }
        if (startLocalDateTime != null && endLocalDateTime != null) {
            Preconditions2.checkArgument(!endLocalDateTime.isBefore(startLocalDateTime),
                    "End local date time must not be before start local date time");
        }
        return create();
    }

    /** Instants are kept to whole milliseconds. */
    public final void applyStartTime(Instant instant) {
        this.startTime = HealthDataUtils.truncateToMillis(instant);
    }

    public final void applyEndTime(Instant instant) {
        this.endTime = HealthDataUtils.truncateToMillis(instant);
    }

    public final void applyStartLocalDateTime(LocalDateTime localDateTime) {
        localDateTime.getClass();
        this.startLocalDateTime = localDateTime;
    }

    public final void applyEndLocalDateTime(LocalDateTime localDateTime) {
        localDateTime.getClass();
        this.endLocalDateTime = localDateTime;
    }

    // Spellings some callers use.
    public void setStartTime(Instant instant) { applyStartTime(instant); }
    public void setEndTime(Instant instant) { applyEndTime(instant); }
    public void setStartLocalDateTime(LocalDateTime localDateTime) { applyStartLocalDateTime(localDateTime); }
    public void setEndLocalDateTime(LocalDateTime localDateTime) { applyEndLocalDateTime(localDateTime); }
    @Override
    public void setStart(Instant instant) { applyStartTime(instant); }
    @Override
    public void setEnd(Instant instant) { applyEndTime(instant); }
}
