/*
 * Wraps one interval record whose fields are stored in the CumulativeRecord superclass and read
 * here through final getters. equals and hashCode both cover all twelve constructor values, in
 * constructor order. equals accepts any IntervalRecord and reads the other object only through its
 * getters, so it can compare against other implementations of that type.
 */
package unnamed;

import java.time.Instant;
import java.time.ZoneOffset;

/** Interval data of a specific data type. */
public class IntervalData2 extends CumulativeRecord {
  public IntervalData2(
      IntervalDataType dataType,
      Instant startTime,
      Instant endTime,
      SleepSubtypeSchema valuesBlob,
      ImmutableMap longValuesAsDouble,
      ApplicationId dataOrigin,
      ZoneOffset startZoneOffset,
      ZoneOffset endZoneOffset,
      String uid,
      Instant updateTime,
      long rowId,
      ImmutableMap subtypeDataLists) {
    super(dataType, startTime, endTime, valuesBlob, longValuesAsDouble, dataOrigin, startZoneOffset, endZoneOffset, uid,
        updateTime, rowId, subtypeDataLists);
  }

  @Override
  public final long getRowId() {
    return this.rowId;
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
  public final IntervalDataType getDataType() {
    return this.dataType;
  }

  /** Creates a builder initialized with the properties of this record. */
  @Override
  public final IntervalRecordBuilder toBuilder() {
    return new IntervalRecordBuilder(this);
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof IntervalRecord) {
      IntervalRecord other = (IntervalRecord) o;
      // These fields are dereferenced without a null check, so dataType, both times, valuesBlob
      // and dataOrigin must be non-null; the two maps are compared with EqualityHelpers.mapEquals
      // instead.
      if (this.dataType.equals(other.getDataType())
          && this.startTime.equals(other.getStartTime())
          && this.endTime.equals(other.getEndTime())
          && this.valuesBlob.equals(other.getValuesBlob())
          && EqualityHelpers.mapEquals(this.longValuesAsDouble, other.getLongValuesAsDouble())
          && this.dataOrigin.equals(other.getDataOrigin())) {
        ZoneOffset startZoneOffset = this.startZoneOffset;
        // Zone offsets may be null: two nulls match, and a null never matches a non-null value.
        if (startZoneOffset == null
            ? other.getStartZoneOffset() == null
            : startZoneOffset.equals(other.getStartZoneOffset())) {
          ZoneOffset endZoneOffset = this.endZoneOffset;
          if (endZoneOffset == null
              ? other.getEndZoneOffset() == null
              : endZoneOffset.equals(other.getEndZoneOffset())) {
            String uid = this.uid;
            // uid is the value getTimeZoneId returns, so it is matched against the other record's
            // getTimeZoneId, with the same null rule as the offsets. rowId takes part, so records
            // that differ only in row id are unequal.
            if ((uid == null ? other.getTimeZoneId() == null : uid.equals(other.getTimeZoneId()))
                && this.updateTime.equals(other.getUpdateTime())
                && this.rowId == other.getRowId()
                && EqualityHelpers.mapEquals(this.subtypeDataLists, other.getSubtypeDataLists())) {
              return true;
            }
          }
        }
      }
    }
    return false;
  }

  @Override
  public final SleepSubtypeSchema getValuesBlob() {
    return this.valuesBlob;
  }

  @Override
  public final ImmutableMap getLongValuesAsDouble() {
    return this.longValuesAsDouble;
  }

  @Override
  public final ImmutableMap getSubtypeDataLists() {
    return this.subtypeDataLists;
  }

  @Override
  public final int hashCode() {
    // Starts from dataType.hashCode() ^ 1000003 and folds in each later field as hash * 1000003 ^
    // fieldHash; the fields must stay in the same set as equals.
    int hash = ((this.dataType.hashCode() ^ 1000003) * 1000003 ^ this.startTime.hashCode()) * 1000003
        ^ this.endTime.hashCode();
    GeneratedMessageLite blob = this.valuesBlob;
    int blobHash;
    // A mutable blob can change, so its hash is recomputed on every call. An immutable blob caches
    // its hash in memoizedHashCode, where 0 means not yet computed, so a blob whose real hash is 0
    // is recomputed each time.
    if (blob.isMutable()) {
      blobHash = blob.computeHashCode();
    } else {
      blobHash = blob.memoizedHashCode;
      if (blobHash == 0) {
        blobHash = blob.computeHashCode();
        blob.memoizedHashCode = blobHash;
      }
    }
    hash = (((hash * 1000003 ^ blobHash) * 1000003 ^ this.longValuesAsDouble.hashCode()) * 1000003
        ^ this.dataOrigin.hashCode()) * 1000003;
    // Null offsets and a null uid contribute 0, which matches equals treating two nulls as equal.
    hash = (hash ^ (this.startZoneOffset == null ? 0 : this.startZoneOffset.hashCode())) * 1000003;
    hash = (hash ^ (this.endZoneOffset == null ? 0 : this.endZoneOffset.hashCode())) * 1000003;
    hash = ((hash ^ (this.uid != null ? this.uid.hashCode() : 0)) * 1000003 ^ this.updateTime.hashCode()) * 1000003;
    long rowId = this.rowId;
    // The long rowId is folded to an int by XORing its two halves; for example, rowId 0x1_00000005
    // gives 5 ^ 1 = 4.
    return (hash ^ (int) (rowId ^ rowId >>> 32)) * 1000003 ^ this.subtypeDataLists.hashCode();
  }

  @Override
  public final Instant getEndTime() {
    return this.endTime;
  }

  @Override
  public final Instant getStartTime() {
    return this.startTime;
  }

  @Override
  public final Instant getUpdateTime() {
    return this.updateTime;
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
  public final String getTimeZoneId() {
    return this.uid;
  }

  @Override
  public String toString() {
    // The offsets go through String.valueOf and uid is concatenated directly, so those three may
    // be null; the other fields are dereferenced and must be non-null.
    return "IntervalData{dataType=" + this.dataType.toString()
        + ", startTime=" + this.startTime.toString()
        + ", endTime=" + this.endTime.toString()
        + ", valuesBlob=" + this.valuesBlob.toString()
        + ", longValuesAsDouble=" + this.longValuesAsDouble.toString()
        + ", dataOrigin=" + this.dataOrigin.toString()
        + ", startZoneOffset=" + String.valueOf(this.startZoneOffset)
        + ", endZoneOffset=" + String.valueOf(this.endZoneOffset)
        + ", uid=" + this.uid
        + ", updateTime=" + this.updateTime.toString()
        + ", rowId=" + this.rowId
        + ", subtypeDataLists=" + this.subtypeDataLists.toString()
        + "}";
  }
}
