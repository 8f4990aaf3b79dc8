/*
 * Holds one point-in-time record in its own final fields and gives it value semantics. equals
 * accepts any PointRecord and compares seven values through the other object's getters, and
 * hashCode combines the same seven values in the same order. The uid field is the value
 * getTimeZoneId returns.
 */
package unnamed;

import java.time.Instant;
import java.time.ZoneOffset;

/** Sample data of a specific data type at a single point in time. */
public final class SampleData extends PointRecord {
  private final SampleDataType dataType;
  public final Instant time;
  public final SleepSubtypeSchema valuesBlob;
  private final ApplicationId dataOrigin;
  public final ZoneOffset zoneOffset;
  private final String uid;
  private final Instant updateTime;

  public SampleData(
      SampleDataType dataType,
      Instant time,
      SleepSubtypeSchema valuesBlob,
      ApplicationId dataOrigin,
      ZoneOffset zoneOffset,
      String uid,
      Instant updateTime) {
    this.dataType = dataType;
    this.time = time;
    this.valuesBlob = valuesBlob;
    this.dataOrigin = dataOrigin;
    this.zoneOffset = zoneOffset;
    this.uid = uid;
    this.updateTime = updateTime;
  }

  @Override
  public final SampleDataType getDataType() {
    return this.dataType;
  }

  @Override
  public final ApplicationId getDataOrigin() {
    return this.dataOrigin;
  }

  @Override
  public final DataTypeDefinition getMetadata() {
    // Returns the same dataType object as getDataType, typed as its DataTypeDefinition.
    return this.dataType;
  }

  @Override
  public final SleepSubtypeSchema getValuesBlob() {
    return this.valuesBlob;
  }

  @Override
  public final Instant getTime() {
    return this.time;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PointRecord) {
      PointRecord other = (PointRecord) o;
      // These four fields are dereferenced without null checks, as is updateTime below, so they
      // must be non-null.
      if (this.dataType.equals(other.getDataType())
          && this.time.equals(other.getTime())
          && this.valuesBlob.equals(other.getValuesBlob())
          && this.dataOrigin.equals(other.getDataOrigin())) {
        ZoneOffset zoneOffset = this.zoneOffset;
        // zoneOffset and uid may be null; a null matches only a null on the other side.
        if (zoneOffset == null ? other.getZoneOffset() == null : zoneOffset.equals(other.getZoneOffset())) {
          String uid = this.uid;
          if ((uid == null ? other.getTimeZoneId() == null : uid.equals(other.getTimeZoneId()))
              && this.updateTime.equals(other.getUpdateTime())) {
            return true;
          }
        }
      }
    }
    return false;
  }

  @Override
  public final ZoneOffset getZoneOffset() {
    return this.zoneOffset;
  }

  @Override
  public final int hashCode() {
    // Starts from dataType.hashCode() ^ 1000003 and folds in each later field as hash * 1000003 ^
    // fieldHash.
    int hash = (this.dataType.hashCode() ^ 1000003) * 1000003 ^ this.time.hashCode();
    GeneratedMessageLite blob = this.valuesBlob;
    int blobHash;
    // A mutable blob's hash is recomputed on each call; an immutable blob's hash is cached in
    // memoizedHashCode, where 0 is read as not yet computed.
    if (blob.isMutable()) {
      blobHash = blob.computeHashCode();
    } else {
      blobHash = blob.memoizedHashCode;
      if (blobHash == 0) {
        blobHash = blob.computeHashCode();
        blob.memoizedHashCode = blobHash;
      }
    }
    hash = ((hash * 1000003 ^ blobHash) * 1000003 ^ this.dataOrigin.hashCode()) * 1000003;
    // A null zoneOffset or uid contributes 0, which matches equals treating two nulls as equal.
    hash = (hash ^ (this.zoneOffset == null ? 0 : this.zoneOffset.hashCode())) * 1000003;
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
    // zoneOffset is rendered with String.valueOf and uid by plain concatenation, so both may be
    // null here.
    return "SampleData{dataType=" + this.dataType.toString()
        + ", time=" + this.time.toString()
        + ", valuesBlob=" + this.valuesBlob.toString()
        + ", dataOrigin=" + this.dataOrigin.toString()
        + ", zoneOffset=" + String.valueOf(this.zoneOffset)
        + ", uid=" + this.uid
        + ", updateTime=" + this.updateTime.toString()
        + "}";
  }
}
