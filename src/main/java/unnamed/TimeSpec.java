/*
 * Parcelable value fixing when something applies: an instant range or a local date time range plus
 * either a Duration or a Period. TimeSpecBuilder checks which combinations are allowed before
 * calling the builder constructor. The parcel constructor rebuilds fields from millis and strings
 * without repeating those checks. writeToParcel uses tags 1 to 4 for the endpoints and 9 and 10
 * for duration and period.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.time.Duration;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.Period;
import java.util.Objects;

/**
 * A time specification given either as instants or as local date times, together with a
 * duration or a period.
 */
public final class TimeSpec extends ParcelableBase {
  public final Instant startTime;
  public final Instant endTime;
  public final LocalDateTime startLocalDateTime;
  public final LocalDateTime endLocalDateTime;
  public final Duration duration;
  public final Period period;

  /** Constructor used by parcel. */
  public TimeSpec(
          Long startTime,
          Long endTime,
          String startLocalDateTime,
          String endLocalDateTime,
          Long duration,
          String period
      ) {
    // Each value may be null; absent parcel fields map to null fields here.
    this.startTime = HealthDataUtils.toInstant(startTime);
    this.endTime = HealthDataUtils.toInstant(endTime);
    this.startLocalDateTime = HealthDataUtils.parseLocalDateTime(startLocalDateTime);
    this.endLocalDateTime = HealthDataUtils.parseLocalDateTime(endLocalDateTime);
    this.duration = HealthDataUtils.toDuration(duration);
    // Period.parse reads the ISO-8601 text produced by Period.toString, for example "P1M2D", and
    // throws DateTimeParseException on malformed text.
    this.period = (period == null) ? null : Period.parse(period);
  }

  /** Constructor from builder. */
  public TimeSpec(TimeSpecBuilder builder) {
    // No validation here: TimeSpecBuilder.create runs its checks before invoking this constructor.
    this.startTime = builder.startTime;
    this.endTime = builder.endTime;
    this.startLocalDateTime = builder.startLocalDateTime;
    this.endLocalDateTime = builder.endLocalDateTime;
    this.duration = builder.duration;
    this.period = builder.period;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof TimeSpec)) {
      return false;
    }
    TimeSpec other = (TimeSpec) o;
    // All six fields take part, so two specs with equal endpoints but different durations are
    // unequal.
    return Objects.equals(startTime, other.startTime)
        && Objects.equals(endTime, other.endTime)
        && Objects.equals(startLocalDateTime, other.startLocalDateTime)
        && Objects.equals(endLocalDateTime, other.endLocalDateTime)
        && Objects.equals(duration, other.duration)
        && Objects.equals(period, other.period);
  }

  @Override
  public final int hashCode() {
    // Uses the same six fields as equals, so equal specs hash alike.
    return Objects.hash(startTime, endTime, startLocalDateTime, endLocalDateTime, duration, period);
  }

  @Override
  public final void writeToParcel(Parcel parcelOut, int flags) {
    Instant startTimeInstant = this.startTime;
    int begin = ParcelWriter.beginHeader(parcelOut);
    ParcelWriter.writeLong(parcelOut, 1, HealthDataUtils.toEpochMillisOrNull(startTimeInstant));
    ParcelWriter.writeLong(parcelOut, 2, HealthDataUtils.toEpochMillisOrNull(this.endTime));
    LocalDateTime startLocalDateTime = this.startLocalDateTime;
    ParcelWriter.writeString(parcelOut, 3, (startLocalDateTime != null) ? startLocalDateTime.toString() : null);
    LocalDateTime endLocalDateTime = this.endLocalDateTime;
    ParcelWriter.writeString(parcelOut, 4, (endLocalDateTime != null) ? endLocalDateTime.toString() : null);
    // Duration is carried as a millisecond count under tag 9, the reverse of toDuration in the
    // parcel constructor.
    ParcelWriter.writeLong(parcelOut, 9, HealthDataUtils.toMillisOrNull(this.duration));
    Period period = this.period;
    // Written as ISO-8601 text under tag 10 so Period.parse can restore it.
    ParcelWriter.writeString(parcelOut, 10, (period != null) ? period.toString() : null);
    ParcelWriter.endHeader(parcelOut, begin);
  }

  /**
   * Parcel reader for this type, created via TypedParcelCreator with the argument 19.
   */
  public static final Parcelable.Creator CREATOR =
      new TypedParcelCreator(19);
}
