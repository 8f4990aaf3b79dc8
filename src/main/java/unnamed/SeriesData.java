/*
 * Holds one series record in final fields of its own: a data type, start and end times, an
 * ImmutableList of series values, and origin, offset, uid and update-time values. equals accepts
 * any SeriesRecord2 and compares nine values through the other object's getters, and hashCode
 * combines the same nine values in the same order. getTimeZoneId returns the uid field.
 */
package unnamed;

import java.time.Instant;
import java.time.ZoneOffset;

/**
 * Series data of a specific data type.
 */
public final class SeriesData extends SeriesRecord2 {
  private final SeriesDataType dataType;
  private final Instant startTime;
  private final Instant endTime;
  /**
   * Equality compares this list through EqualityHelpers.listEquals, while hashing uses the list's
   * own hashCode.
   */
  public final ImmutableList seriesValues;
  public final ApplicationId dataOrigin;
  public final ZoneOffset startZoneOffset;
  private final ZoneOffset endZoneOffset;
  private final String uid;
  private final Instant updateTime;

  public SeriesData(
      SeriesDataType dataType,
      Instant startTime,
      Instant endTime,
      ImmutableList seriesValues,
      ApplicationId dataOrigin,
      ZoneOffset startZoneOffset,
      ZoneOffset endZoneOffset,
      String uid,
      Instant updateTime) {
    this.dataType = dataType;
    this.startTime = startTime;
    this.endTime = endTime;
    this.seriesValues = seriesValues;
    this.dataOrigin = dataOrigin;
    this.startZoneOffset = startZoneOffset;
    this.endZoneOffset = endZoneOffset;
    this.uid = uid;
    this.updateTime = updateTime;
  }

  @Override
  public final SeriesDataType getDataType() {
    return this.dataType;
  }

  @Override
  public final ApplicationId getDataOrigin() {
    return this.dataOrigin;
  }

  @Override
  public final DataTypeDefinition getMetadata() {
    // Returns the dataType object itself, typed as its DataTypeDefinition.
    return this.dataType;
  }

  @Override
  public final ImmutableList getSeriesValues() {
    return this.seriesValues;
  }

  @Override
  public final Instant getEndTime() {
    return this.endTime;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SeriesRecord2) {
      SeriesRecord2 other = (SeriesRecord2) o;
      // dataType, both times, dataOrigin and updateTime are dereferenced without null checks and
      // must be non-null; seriesValues is compared by EqualityHelpers.listEquals rather than its
      // own equals.
      if (this.dataType.equals(other.getDataType())
          && this.startTime.equals(other.getStartTime())
          && this.endTime.equals(other.getEndTime())
          && EqualityHelpers.listEquals(this.seriesValues, other.getSeriesValues())
          && this.dataOrigin.equals(other.getDataOrigin())) {
        ZoneOffset startZoneOffset = this.startZoneOffset;
        // Each offset may be null, and so may uid; a null matches only a null.
        if (startZoneOffset == null
            ? other.getStartZoneOffset() == null
            : startZoneOffset.equals(other.getStartZoneOffset())) {
          ZoneOffset endZoneOffset = this.endZoneOffset;
          if (endZoneOffset == null
              ? other.getEndZoneOffset() == null
              : endZoneOffset.equals(other.getEndZoneOffset())) {
            String uid = this.uid;
            // uid is compared with the other record's getTimeZoneId, the accessor that exposes it.
            if ((uid == null ? other.getTimeZoneId() == null : uid.equals(other.getTimeZoneId()))
                && this.updateTime.equals(other.getUpdateTime())) {
              return true;
            }
          }
        }
      }
    }
    return false;
  }

  @Override
  public final Instant getStartTime() {
    return this.startTime;
  }

  @Override
  public final ZoneOffset getEndZoneOffset() {
    return this.endZoneOffset;
  }

  @Override
  public final ZoneOffset getStartZoneOffset() {
    return this.startZoneOffset;
  }

  @Override
  public final int hashCode() {
    // The first five fields are folded as hash * 1000003 ^ fieldHash, starting from
    // dataType.hashCode() ^ 1000003; seriesValues contributes its own hashCode.
    int hash = ((((this.dataType.hashCode() ^ 1000003) * 1000003 ^ this.startTime.hashCode()) * 1000003
        ^ this.endTime.hashCode()) * 1000003 ^ this.seriesValues.hashCode()) * 1000003
        ^ this.dataOrigin.hashCode();
    // Null offsets and a null uid contribute 0, so records that equals treats as equal through
    // matching nulls also hash alike for those fields.
    hash = (hash * 1000003 ^ (this.startZoneOffset == null ? 0 : this.startZoneOffset.hashCode())) * 1000003;
    hash = (hash ^ (this.endZoneOffset == null ? 0 : this.endZoneOffset.hashCode())) * 1000003;
    return (hash ^ (this.uid != null ? this.uid.hashCode() : 0)) * 1000003 ^ this.updateTime.hashCode();
  }

  @Override
  public final Instant getUpdateTime() {
    return this.updateTime;
  }

  @Override
  public final String getTimeZoneId() {
    return this.uid;
  }

  @Override
  public final String toString() {
    // String.valueOf guards the two offsets and uid is concatenated as is, so those three may be
    // null; every other field must be non-null.
    return "SeriesData{dataType=" + this.dataType.toString()
        + ", startTime=" + this.startTime.toString()
        + ", endTime=" + this.endTime.toString()
        + ", seriesValues=" + this.seriesValues.toString()
        + ", dataOrigin=" + this.dataOrigin.toString()
        + ", startZoneOffset=" + String.valueOf(this.startZoneOffset)
        + ", endZoneOffset=" + String.valueOf(this.endZoneOffset)
        + ", uid=" + this.uid
        + ", updateTime=" + this.updateTime.toString()
        + "}";
  }
}
