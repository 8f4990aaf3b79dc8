/*
 * An immutable, parcelable record of one series data type over a time span, with a label and a
 * list of segments. Start and end are kept both as instants and as local date-times. It is built
 * either from raw values (a type name, boxed epoch millis and date-time strings) or from a
 * SeriesRecordBuilder, whose interval, label and segments it reads. writeToParcel writes the same
 * values under field ids 1 to 7, with times as epoch millis and date-times as strings.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.time.Instant;
import java.time.LocalDateTime;
import java.util.Collections;
import java.util.Objects;

import java.util.List;

/**
 * A record representing a series data type, with multiple segments.
 */
public final class SeriesRecord extends ParcelableBase implements HasSegments {
  /**
   * Android uses this static CREATOR to rebuild instances when they are unparcelled.
   */
  public static final Parcelable.Creator CREATOR = new TypedParcelCreator(14);

  /** The type of data this represents. */
  public final SeriesDataType dataType;
  /** Start of the record, as an instant. */
  private final Instant startTime;
  /** End of the record, as an instant. */
  private final Instant endTime;
  /** Start of the record, as a date and time. */
  private final LocalDateTime startDateTime;
  /** End of the record, as a date and time. */
  private final LocalDateTime endDateTime;
  /** Associated label. */
  public final String label;
  /** Segments of this record. */
  public final List samples;

  public SeriesRecord(
      String dataType,
      Long startTime,
      Long endTime,
      String startDateTime,
      String endDateTime,
      String label,
      List samples) {
    // An unknown type name makes fromName throw IllegalArgumentException, so construction fails
    // instead of leaving dataType null.
    this.dataType = SeriesDataTypes.fromName(dataType);
    this.startTime = HealthDataUtils.toInstant(startTime);
    this.endTime = HealthDataUtils.toInstant(endTime);
    this.startDateTime = HealthDataUtils.parseLocalDateTime(startDateTime);
    this.endDateTime = HealthDataUtils.parseLocalDateTime(endDateTime);
    this.label = label;
    // The unmodifiable view stops callers of getSegments from changing the list through this
    // record. Because it is a view, later changes to the caller's list still show through.
    this.samples = Collections.unmodifiableList(samples);
  }
  public SeriesRecord(SeriesRecordBuilder builder) {
    this.dataType = (SeriesDataType) builder.dataType;
    this.startTime = builder.interval.startTime;
    this.endTime = builder.interval.endTime;
    this.startDateTime = builder.interval.startLocalDateTime;
    this.endDateTime = builder.interval.endLocalDateTime;
    this.label = builder.label;
    // The segments come from the builder's collection when the record is constructed. The result
    // cannot be modified through getSegments.
    this.samples = Collections.unmodifiableList(builder.segments.toList());
  }

  @Override
  public final List getSegments() {
    return samples;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof SeriesRecord)) return false;
    SeriesRecord that = (SeriesRecord) other;
    // Compares all seven fields, the same set that hashCode hashes, so equal records always
    // produce equal hashes.
    return Objects.equals(this.startTime, that.startTime)
        && Objects.equals(this.endTime, that.endTime)
        && Objects.equals(this.dataType, that.dataType)
        && Objects.equals(this.startDateTime, that.startDateTime)
        && Objects.equals(this.endDateTime, that.endDateTime)
        && Objects.equals(this.label, that.label)
        && Objects.equals(this.samples, that.samples);
  }

  @Override
  public final int hashCode() {
    return Objects.hash(dataType, startTime, endTime, startDateTime, endDateTime, label, samples);
  }

  @Override
  public final String toString() {
    // Each end prints its instant when one is set and otherwise falls back to the local date-time,
    // giving "SeriesRecord <start> - <end> [<segments>]".
    StringBuilder sb = new StringBuilder(this.getClass().getSimpleName())
        .append(" ")
        .append(startTime == null ? startDateTime : startTime)
        .append(" - ")
        .append(endTime == null ? endDateTime : endTime)
        .append(" [");
    // Segment strings are joined with no separator between them.
    samples.stream().forEach(s -> sb.append(s.toString()));
    sb.append("]");

    return sb.toString();
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    // The position returned here is what finishObjectHeader needs at the end, so every field write
    // has to sit between these two calls.
    int headerPosition = ParcelWriter.beginObjectHeader(parcel);
    ParcelWriter.writeString(parcel, 1, dataType.getName());
    // A null instant is written as a null Long, so a record built only from local date-times can
    // still be parcelled.
    ParcelWriter.writeLongObject(parcel, 2, HealthDataUtils.toEpochMillisOrNull(startTime));
    ParcelWriter.writeLongObject(parcel, 3, HealthDataUtils.toEpochMillisOrNull(endTime));
    ParcelWriter.writeString(parcel, 4, label);
    ParcelWriter.writeTypedList(parcel, 5, samples);
    // Date-times go out in their toString form, and a missing value stays null.
    ParcelWriter.writeString(parcel, 6, startDateTime != null ? startDateTime.toString() : null);
    ParcelWriter.writeString(parcel, 7, endDateTime != null ? endDateTime.toString() : null);
    ParcelWriter.finishObjectHeader(parcel, headerPosition);
  }
}
