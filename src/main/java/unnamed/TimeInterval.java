/*
 * Immutable, parcelable time interval holding start and end both as Instants and as
 * LocalDateTimes. Instances come either from parcel values (epoch millis and strings) or from an
 * IntervalBuilder via ofInstants and ofLocalDateTimes. writeToParcel emits four tagged fields (1,
 * 2 instants as millis; 3, 4 local date times as strings) in the same order as the parcel
 * constructor's parameters. start and end mirror the local date time fields.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.time.Instant;
import java.time.LocalDateTime;
import java.util.Objects;

public final class TimeInterval extends ParcelableBase {
  public final Instant startTime;
  public final Instant endTime;
  public final LocalDateTime startLocalDateTime;
  public final LocalDateTime endLocalDateTime;
  /** Spellings some callers use for startLocalDateTime and endLocalDateTime. */
  public final LocalDateTime start;
  /**
   * Refers to the same object as endLocalDateTime; both are assigned in each constructor.
   */
  public final LocalDateTime end;

  /** Constructor used by parcel. */
  public TimeInterval(
      Long startTime,
      Long endTime,
      String startLocalDateTime,
      String endLocalDateTime) {
    // Converts parcel primitives back to java.time values through HealthDataUtils, the reverse of
    // the conversions used in writeToParcel.
    this.startTime = HealthDataUtils.toInstant(startTime);
    this.endTime = HealthDataUtils.toInstant(endTime);
    this.startLocalDateTime = HealthDataUtils.parseLocalDateTime(startLocalDateTime);
    this.endLocalDateTime = HealthDataUtils.parseLocalDateTime(endLocalDateTime);
    // Aliases are assigned after the local date times, so they hold the already parsed values.
    this.start = this.startLocalDateTime;
    this.end = this.endLocalDateTime;
  }

  /** Constructor from builder. */
  public TimeInterval(IntervalBuilder builder) {
    // Copies the builder's fields directly, with no validation in this class.
    this.startTime = builder.startTime;
    this.endTime = builder.endTime;
    this.startLocalDateTime = builder.startLocalDateTime;
    this.endLocalDateTime = builder.endLocalDateTime;
    this.start = this.startLocalDateTime;
    this.end = this.endLocalDateTime;
  }

  public static TimeInterval ofInstants(Instant startTime, Instant endTime) {
    DataBuilder builder = new IntervalBuilder();
    // Only the instant pair is applied; the local date time fields keep whatever the builder holds
    // by default.
    builder.applyStartTime(startTime);
    builder.applyEndTime(endTime);
    // The cast relies on build returning the TimeInterval that IntervalBuilder.create constructs.
    return (TimeInterval) builder.build();
  }

  public static TimeInterval ofLocalDateTimes(
      LocalDateTime startLocalDateTime, LocalDateTime endLocalDateTime) {
    DataBuilder builder = new IntervalBuilder();
    builder.applyStartLocalDateTime(startLocalDateTime);
    // Mirrors ofInstants for local date times; the instant fields are left unapplied.
    builder.applyEndLocalDateTime(endLocalDateTime);
    return (TimeInterval) builder.build();
  }

  final String getEndLocalDateTimeString() {
    // Null stays null, so writeToParcel and toString can carry an absent end.
    return (this.endLocalDateTime != null) ? this.endLocalDateTime.toString() : null;
  }

  final String getStartLocalDateTimeString() {
    return (this.startLocalDateTime != null) ? this.startLocalDateTime.toString() : null;
  }

  public final boolean isIncomplete() {
    // True only when both pairs lack an endpoint; for example, start and end instants set with
    // both local values null gives false, while only startLocalDateTime and startTime set gives
    // true.
    return (this.startLocalDateTime == null || this.endLocalDateTime == null)
        && (this.startTime == null || endTime == null);
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof TimeInterval)) {
      return false;
    }
    TimeInterval that = (TimeInterval) o;
    // The start and end aliases are left out because they always equal the local fields.
    return Objects.equals(startTime, that.startTime)
        && Objects.equals(endTime, that.endTime)
        && Objects.equals(startLocalDateTime, that.startLocalDateTime)
        && Objects.equals(endLocalDateTime, that.endLocalDateTime);
  }

  @Override
  public final int hashCode() {
    // Hashes the same four fields that equals compares, keeping the two consistent.
    return Objects.hash(startTime, endTime, startLocalDateTime, endLocalDateTime);
  }
  
  @Override
  public final String toString() {
    ToStringBuilder toStringBuilder = Preconditions2.toStringHelper(this);
    toStringBuilder.add("startTime", this.startTime);
    toStringBuilder.add("endTime", this.endTime);
    // Local date times are printed through the string helpers, so null endpoints print as null.
    toStringBuilder.add("startLocalDateTime", getStartLocalDateTimeString());
    toStringBuilder.add("endLocalDateTime", getEndLocalDateTimeString());
    return toStringBuilder.toString();
  }

  @Override
  public final void writeToParcel(Parcel parcelOut, int flags) {
    Instant instant = this.startTime;
    // begin marks the header's position; endHeader must receive that same value to close the
    // tagged block.
    int begin = ParcelWriter.beginHeader(parcelOut);
    ParcelWriter.writeLong(parcelOut, 1, HealthDataUtils.toEpochMillisOrNull(instant));
    ParcelWriter.writeLong(parcelOut, 2, HealthDataUtils.toEpochMillisOrNull(this.endTime));
    // Writes the ISO-8601 text from LocalDateTime.toString, which the parcel constructor parses
    // back.
    ParcelWriter.writeString(parcelOut, 3, getStartLocalDateTimeString());
    ParcelWriter.writeString(parcelOut, 4, getEndLocalDateTimeString());
    ParcelWriter.endHeader(parcelOut, begin);
  }

  /**
   * Parcel reader for this type; it is created via TypedParcelCreator with the argument 20.
   */
  public static final Parcelable.Creator CREATOR =
      new TypedParcelCreator(20);
}
