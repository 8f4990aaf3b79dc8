/*
 * Merges two time-ordered streams of calorie interval records into one stream of
 * TOTAL_CALORIES_BURNED records attributed to the platform. moveNext keeps one pending record per
 * input in curA and curB. A pending record that does not overlap the other is copied out whole.
 * Overlaps are cut at their boundaries so each output covers one stretch of time. Values are split
 * in proportion to time, as if each record's value were spread evenly over its interval, and
 * truncateSegment carries a record's unconsumed remainder forward. Both inputs must be DataCursor
 * instances, since nextA and nextB cast them.
 */
package unnamed;

import java.time.Duration;
import java.time.Instant;

import java.io.IOException;

/**
 * A cursor which merges two sorted RecordCursor streams of IntervalRecords.
 */
@Deprecated
public final class MergeCursor implements RecordCursor {

  private final RecordCursor cursorA, cursorB;
  private IntervalRecord current, curA, curB;
  /**
   * hasA and hasB say whether curA and curB are live; after an input runs out, its cur field keeps
   * its last record.
   */
  private boolean closed = false, hasA, hasB;
/**
produces a merge cursor which merges its inputs
*/
public MergeCursor(RecordCursor cursorA, RecordCursor cursorB) {
    this.cursorA = cursorA;
    this.cursorB = cursorB;
}

  /**
   * Share of the record's value falling between startTime and endTime. Example: 60 over 10:00 to
   * 11:00 with a segment of 10:00 to 10:15 gives 60 times 900000 over 3600000, which is 15.
   */
  private static double weightedValue(IntervalRecord value, Instant startTime, Instant endTime) {
    return IntervalUtils.getSingleDoubleValue(((IntervalData2) value).valuesBlob)
        * millisBetween(startTime, endTime)
        / durationMillis(value);
  }

  private static long durationMillis(IntervalRecord record) {
    IntervalData2 impl = (IntervalData2) record;
    return Duration.between(impl.startTime, impl.endTime).toMillis();
  }

  private static long millisBetween(Instant startTime, Instant endTime) {
    return Duration.between(startTime, endTime).toMillis();
  }

  private final IntervalRecord nextB() throws IOException {
    // On exhaustion hasB becomes false and the previous record is returned, so curB stays
    // non-null.
    if (hasB = cursorB.moveNext()) return ((DataCursor) cursorB).getRecord();
    else return curB;
  }

  private final IntervalRecord nextA() throws IOException {
    if (hasA = cursorA.moveNext()) return ((DataCursor) cursorA).getRecord();
    else return curA;
  }

  private static IntervalRecord copyOf(IntervalRecord src) {
    // Keeps src's times, value and zone offsets, but retypes the record as TOTAL_CALORIES_BURNED
    // from the platform.
    IntervalRecordBuilder dest =
        IntervalRecord.createRecord(
            IntervalDataTypes.TOTAL_CALORIES_BURNED,
            ApplicationId.platform(),
            ((IntervalData2) src).startTime,
            ((IntervalData2) src).endTime);
    dest.setValuesBlob(((IntervalData2) src).valuesBlob);
    dest.startZoneOffset = ((IntervalData2) src).startZoneOffset;
    dest.endZoneOffset = ((IntervalData2) src).endZoneOffset;
    return dest.build();
  }

  private static IntervalRecord scaledSegment(
      IntervalRecord record, Instant startTime, Instant endTime) {
    IntervalRecordBuilder builder =
        IntervalRecord.createRecord(
            IntervalDataTypes.TOTAL_CALORIES_BURNED, ApplicationId.platform(), startTime, endTime);

    builder.setValuesBlob(
        IntervalUtils.createSingleValue(
            IntervalDataTypes.TOTAL_CALORIES_BURNED.energy, weightedValue(record, startTime, endTime)));
    builder.startZoneOffset = ((IntervalData2) record).startZoneOffset;
    builder.endZoneOffset = ((IntervalData2) record).endZoneOffset;
    return builder.build();
  }

  /**
   * Keeps the part of src after startTime and scales its value to that part: 60 over 10:00 to
   * 11:00 cut at 10:30 becomes 30 over 10:30 to 11:00. The record's data type decides whether the
   * value is written in basal or active calorie energy.
   */
  private static IntervalRecord truncateSegment(IntervalRecord src, Instant startTime) {

    // Scale the value down to the part of the interval that remains after startTime
    double val =
        IntervalUtils.getSingleDoubleValue(((IntervalData2) src).valuesBlob)
            * millisBetween(startTime, ((IntervalData2) src).endTime);

    val /= durationMillis(src);

    IntervalRecordBuilder dest;
    if (((IntervalData2) src).dataType.equals(IntervalDataTypes.BASAL_CALORIES_BURNED)) {
      dest = new IntervalRecordBuilder(src);
      dest.setValuesBlob(
          IntervalUtils.createSingleValue(IntervalDataTypes.BASAL_CALORIES_BURNED.energy, val));
      dest.setStartTime(startTime);
      return dest.build();
    } else {
      dest = new IntervalRecordBuilder(src);
      dest.setValuesBlob(
          IntervalUtils.createSingleValue(IntervalDataTypes.ACTIVE_CALORIES_BURNED.energy, val));
      dest.setStartTime(startTime);
      return dest.build();
    }
  }

  @Override
  public final DataRecord getRecord() {
    if (closed) {
      throw new IllegalStateException("Cursor is already closed.");
    }
    // Null before the first successful moveNext.
    return current;
  }

  @Override
  public final boolean moveNext() throws IOException {
    if (closed) {
      return false;
    }
    // Both pending records are null only before the first fetch, because exhausted inputs keep
    // their last record.
    if (curA == null && curB == null) {
      curA = nextA();
      curB = nextB();
    }

    // If there's nothing left at all, we're done
    if (!hasA && !hasB) {
      close();
      return false;
      // If A is exhausted, or B ends before A starts
    } else if (!hasA || (hasB && !((IntervalData2) curB).endTime.isAfter(((IntervalData2) curA).startTime))) {
      // Touching intervals count as disjoint, since the test is that B's end is not after A's
      // start.
      current = copyOf(curB);
      curB = nextB();
      return true;

      // If B is exhausted, or A ends before B starts
    } else if (!hasB || !((IntervalData2) curA).endTime.isAfter(((IntervalData2) curB).startTime)) {
      current = copyOf(curA);
      curA = nextA();
      return true;
      // If they overlap
    } else {

      // If they align exactly
      if (((IntervalData2) curA).startTime.equals(((IntervalData2) curB).startTime)) {
        // Example: A from 10:00 to 11:00 worth 60 and B from 10:00 to 10:30 worth 20 give end
        // 10:30 and an output of 20 plus 30, which is 50. B then advances, and A is truncated to
        // 10:30 to 11:00 worth 30.
        Instant end =
            ((IntervalData2) curA).endTime.isBefore(((IntervalData2) curB).endTime)
                ? ((IntervalData2) curA).endTime
                : ((IntervalData2) curB).endTime;

        // Sum both values over the shared part, keeping B's zone offsets
        IntervalRecordBuilder builder =
            IntervalRecord.createRecord(
                IntervalDataTypes.TOTAL_CALORIES_BURNED,
                ApplicationId.platform(),
                ((IntervalData2) curA).startTime,
                end);
        builder.setValuesBlob(
            IntervalUtils.createSingleValue(
                IntervalDataTypes.TOTAL_CALORIES_BURNED.energy,
                weightedValue(curB, ((IntervalData2) curB).startTime, end)
                    + weightedValue(curA, ((IntervalData2) curA).startTime, end)));
        builder.startZoneOffset = ((IntervalData2) curB).startZoneOffset;
        builder.endZoneOffset = ((IntervalData2) curB).endZoneOffset;
        current = builder.build();

        // Only an input whose record ended exactly at end is advanced. The longer record continues
        // from end, so next it either aligns with the other input's next record or is output
        // whole.
        curA = ((IntervalData2) curA).endTime.equals(end) ? nextA() : truncateSegment(curA, end);
        curB = ((IntervalData2) curB).endTime.equals(end) ? nextB() : truncateSegment(curB, end);

        return true;
        // Overlap on the front of A
      } else if (((IntervalData2) curA).startTime.isBefore(((IntervalData2) curB).startTime)) {
        // The part of A before B starts is output alone; A is then cut to start with B, so the
        // next call takes the aligned branch.
        current = scaledSegment(curA, ((IntervalData2) curA).startTime, ((IntervalData2) curB).startTime);
        curA = truncateSegment(curA, ((IntervalData2) curB).startTime);
        return true;
        // Overlap on the front of B
      } else {
        // Mirror of the branch above with A and B swapped.
        current = scaledSegment(curB, ((IntervalData2) curB).startTime, ((IntervalData2) curA).startTime);
        curB = truncateSegment(curB, ((IntervalData2) curA).startTime);
        return true;
      }
    }
  }

  @Override
  public final void close() throws IOException {
    // Closes both inputs once; later calls do nothing.
    if (!closed) {
      cursorA.close();
      cursorB.close();
      closed = true;
    }
  }
}
