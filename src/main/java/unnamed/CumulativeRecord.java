package unnamed;

import java.time.Instant;
import java.time.ZoneOffset;

/**
 * The stored fields of an interval record: its type, span and zone offsets, its values (the values
 * blob and the long values widened to double), the app that wrote it, and its subtype data lists.
 * {@link IntervalData2} is the record built on these fields.
 */
public abstract class CumulativeRecord extends IntervalRecord {
  public final IntervalDataType dataType;
  public final Instant startTime;
  public final Instant endTime;
  public final SleepSubtypeSchema valuesBlob;
  public final ImmutableMap longValuesAsDouble;
  public final ApplicationId dataOrigin;
  public final ZoneOffset startZoneOffset;
  public final ZoneOffset endZoneOffset;
  /**
   * uid is what getTimeZoneId returns, and equals compares it against the other record's
   * getTimeZoneId().
   */
  public final String uid;
  public final Instant updateTime;
  public final long rowId;
  public final ImmutableMap subtypeDataLists;

  // Spellings some callers use: the values blob, the long values as doubles, the subtype lists.
  public final SleepSubtypeSchema longValues;
  public final ImmutableMap doubleValues;
  public final ImmutableMap seriesValues;

  protected CumulativeRecord(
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
    this.dataType = dataType;
    this.startTime = startTime;
    this.endTime = endTime;
    this.valuesBlob = valuesBlob;
    this.longValuesAsDouble = longValuesAsDouble;
    this.dataOrigin = dataOrigin;
    this.startZoneOffset = startZoneOffset;
    this.endZoneOffset = endZoneOffset;
    this.uid = uid;
    this.updateTime = updateTime;
    this.rowId = rowId;
    this.subtypeDataLists = subtypeDataLists;
    this.longValues = valuesBlob;
    this.doubleValues = longValuesAsDouble;
    this.seriesValues = subtypeDataLists;
  }
}
