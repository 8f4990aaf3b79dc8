/*
 * Builder for TimeSpec: inherited setters fill the endpoints, this class adds duration and period,
 * and create validates the combination before constructing the spec. Duration and period are
 * mutually exclusive. Instant endpoints require a duration, while local date time endpoints
 * require a period or a whole-minute duration.
 */
package unnamed;

import java.time.Duration;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.Period;
import java.time.temporal.ChronoUnit;

public final class TimeSpecBuilder extends DataBuilder {
  public Duration duration;
  public Period period;

  private final boolean hasDuration() {
    return duration != null;
  }

  private final boolean hasPeriod() {
    return period != null;
  }

  /**
   * Checks run in order: the duration-and-period clash first, then the endpoint rules; with no
   * endpoints set at all, only the clash check applies.
   */
  @Override
  protected final Object create() {
    boolean durationSet = hasDuration();
    boolean valid = false;
    Preconditions2.checkArgument(!durationSet || !hasPeriod(), "Duration and Period must not be set together");
    if (this.startTime == null && endTime == null) {
      if (this.startLocalDateTime != null || endLocalDateTime != null) {
        // Local date times need a period, or a duration made of whole minutes.
        if (!hasPeriod()) {
          if (hasDuration()) {
            Duration duration = this.duration;
            // Accepts only whole minutes: 120 seconds truncates to itself and passes, while 90
            // seconds truncates to 60 and is rejected.
            if (duration.equals(duration.truncatedTo(ChronoUnit.MINUTES))) {
              valid = true;
            }
          }
        } else {
          valid = true;
        }
        Preconditions2.checkArgument(valid, "Either Period or Duration with at least MINUTE units must be used with LocalDateTime");
      }
    } else {
      // Applies if either instant is set, even when local date times are also present; period
      // alone therefore fails here.
      Preconditions2.checkArgument(hasDuration(), "Duration must be set with physical times");
    }
    return new TimeSpec(this);
  }

  public final TimeSpecBuilder withStartTime(Instant instant) {
    // Returns this so calls can be chained, unlike setDuration, setEndLocalDateTime and setPeriod,
    // which return void.
    super.applyStartTime(instant);
    return this;
  }

  public final TimeSpecBuilder withStartLocalDateTime(LocalDateTime localDateTime) {
    super.applyStartLocalDateTime(localDateTime);
    return this;
  }

  public final TimeSpecBuilder withEndTime(Instant instant) {
    super.applyEndTime(instant);
    return this;
  }

  public final void setDuration(Duration duration) {
    // Null is rejected, so a duration once set cannot be cleared through this setter.
    Preconditions2.checkArgument(duration != null, "Duration cannot be null");
    this.duration = duration;
  }

  public final void setEndLocalDateTime(LocalDateTime localDateTime) {
    super.applyEndLocalDateTime(localDateTime);
  }

  public final void setPeriod(Period period) {
    // Like setDuration, null is refused, so a builder holding both values can no longer pass
    // create.
    Preconditions2.checkArgument(period != null, "Period cannot be null");
    this.period = period;
  }
}
