/*
 * A parcelable point-in-time statistic for one series data type. Summed values are kept as longs
 * and averaged values as doubles, each in an immutable map keyed by field. It is built from two
 * Bundles, epoch millis and a type name, or from a ViewAttributes whose attribute store supplies
 * both maps. Typed getters read the matching map, and writeToParcel writes the maps back as
 * Bundles under field ids 1 to 4.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.time.Instant;
import java.util.Objects;

import java.util.Map;

/** SeriesStatistics is a point in time for a series data type, containing one or more values. */
public final class SeriesStatistics extends ParcelableBase implements ValueAccessor {
  public static final Parcelable.Creator CREATOR = new TypedParcelCreator(15);

  /** Map of long values associated to this sample. */
  public final ImmutableMap sumValues;

  /** Map of double values associated to this sample. */
  public final ImmutableMap avgValues;

  /** Time of this sample. */
  public final Instant timestamp;
  /** Spelling some callers use: the same instant as timestamp. */
  public final Instant time;

  public final SeriesDataType dataType;

  public SeriesStatistics(
      Bundle sumValues,
      Bundle avgValues,
      long timestampMillis,
      String dataTypeLocalName) {
    // Both map conversions receive the resolved type. An unknown name throws
    // IllegalArgumentException here, before any field is set.
    this.sumValues = HealthDataUtils.fromLongBundle(
        SeriesDataTypes.fromName(dataTypeLocalName), sumValues);
    this.avgValues = HealthDataUtils.fromDoubleBundle(
        SeriesDataTypes.fromName(dataTypeLocalName), avgValues);
    this.timestamp = HealthDataUtils.toInstant(timestampMillis);
    this.time = this.timestamp;
    this.dataType = SeriesDataTypes.fromName(dataTypeLocalName);
  }
  /**
   * The builder's attributes must be a FieldValueStore, its state an Instant and its target a
   * SeriesDataType, or the casts throw ClassCastException.
   */
  public SeriesStatistics(ViewAttributes builder) {
    this.sumValues = ((FieldValueStore) builder.attributes).getLongFields();
    this.avgValues = ((FieldValueStore) builder.attributes).getDoubleFields();
    this.timestamp = (Instant) builder.state;
    this.time = this.timestamp;
    this.dataType = (SeriesDataType) builder.target;
  }

  final long getTimestampMillis() {
    // The helper's boxed result is unboxed into a primitive long, so this needs timestamp to be
    // set.
    return HealthDataUtils.toEpochMillisOrNull(timestamp);
  }

  @Override
  public final Double getDouble(LabeledRange value) {
    return HealthDataUtils.getDouble(avgValues, value);
  }
  @Override
  public final boolean hasValue(ParameterDescriptor field) {
    // The descriptor's class picks the map. A RangedField is looked up among the summed longs and
    // a LabeledRange among the averaged doubles. RangedField is tested first, and any other
    // descriptor reports false.
    final boolean isRangedField = field instanceof RangedField;
    if (isRangedField) {
      return sumValues.containsKey(field);
    } else if (field instanceof LabeledRange) {
      return avgValues.containsKey(field);
    }
    return false;
  }
  public final Double getAverageValue() {
    // The check against LabeledRange runs before the map is read, so a failing check stops the
    // lookup.
    SampleChecks.checkFieldType(dataType, LabeledRange.class);
    return HealthDataUtils.getSingleDouble(avgValues);
  }

  @Override
  public final Long getLong(RangedField value) {
    return HealthDataUtils.getLong(sumValues, value);
  }

  @Override
  public final Map getDoubleValues() {
    return avgValues;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof SeriesStatistics)) return false;
    SeriesStatistics that = (SeriesStatistics) other;
    // Only the two maps and timestamp are compared, and hashCode uses the same three. Two
    // statistics that differ only in dataType therefore count as equal.
    return Objects.equals(this.sumValues, that.sumValues)
        && Objects.equals(this.avgValues, that.avgValues)
        && Objects.equals(this.timestamp, that.timestamp);
  }

  @Override
  public final Map getLongValues() {
    return sumValues;
  }
  /**
   * Reads the single value from the summed long map, after the dataType is checked against
   * RangedField.
   */
  public final Long getMaxValue() {
    SampleChecks.checkFieldType(dataType, RangedField.class);
    return HealthDataUtils.getSingleLong(sumValues);
  }
  @Override
  public final int hashCode() {
    return Objects.hash(sumValues, avgValues, timestamp);
  }
  @Override
  public final String toString() {
    // The debug string's last character is dropped and ", at <timestamp>)" is appended. For
    // example, "X(a=1)" becomes "X(a=1, at <timestamp>)".
    StringBuilder sb = new StringBuilder(HealthDataUtils.toDebugString(this));
    // Remove trailing close paren.
    sb.deleteCharAt(sb.length() - 1);
    sb.append(", at ").append(timestamp).append(")");
    return sb.toString();
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    ImmutableMap sumValues = this.sumValues;
    int headerPosition = ParcelWriter.beginObjectHeader(parcel);
    ParcelWriter.writeBundle(parcel, 1, HealthDataUtils.toLongBundle(sumValues));
    ParcelWriter.writeBundle(parcel, 2, HealthDataUtils.toDoubleBundle(avgValues));
    ParcelWriter.writeLongObject(parcel, 3, getTimestampMillis());
    // The type goes out by name, the same form the Bundle-based constructor takes and resolves
    // with fromName.
    ParcelWriter.writeString(parcel, 4, dataType.getName());
    ParcelWriter.finishObjectHeader(parcel, headerPosition);
  }
}
