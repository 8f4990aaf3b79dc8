/*
 * Merges two start-ordered cursors of calorie interval records into one stream of
 * TOTAL_CALORIES_BURNED records. A record that does not overlap the other input's current record
 * is copied through relabelled. Where the two overlap, the lead-in before the later start is
 * emitted as its own slice. The shared span, from the common start to the earlier end, is then
 * emitted once with both records' prorated values added. Values are split in proportion to time,
 * and firstRecord and secondRecord hold the unconsumed remainder of each input, trimmed as pieces
 * are emitted.
 */
package unnamed;

import java.time.Duration;
import java.time.Instant;
import java.time.ZoneOffset;

import java.io.IOException;

public final class IntervalMergeCursor
        implements RecordCursor
{
    private IntervalRecord current;
    /**
     * Remainder of each input. When an input is exhausted its field keeps the last record, and the
     * HasNext flags, not null checks, decide which inputs are still live.
     */
    private IntervalRecord firstRecord;
    private IntervalRecord secondRecord;
    private boolean firstHasNext;
    private boolean secondHasNext;
    private boolean closed =
            false;
    private final RecordCursor firstCursor;
    private final RecordCursor secondCursor;

    public IntervalMergeCursor(RecordCursor m, RecordCursor p)
    {
        firstCursor = m;
        secondCursor = p;
    }

    // Share of the record's value that falls between startTime and endTime
    private static double proportionalValue(IntervalRecord intervalData, Instant startTime, Instant endTime)
    {
        // Scales the whole value by the window's share of the record's duration. Example: 100 over
        // 60 minutes with a 15-minute window gives 100*900000/3600000 = 25. The division is done
        // in double, so a zero-length record yields infinity or NaN.
        return IntervalUtils.getSingleDoubleValue(((IntervalData2) intervalData).valuesBlob) * millisBetween(startTime, endTime) / durationMillis(
                intervalData
        );
    }

    private static long durationMillis(IntervalRecord record)
    {
        IntervalData2 intervalData = (IntervalData2) record;
        return Duration.between(intervalData.startTime, intervalData.endTime).toMillis();
    }

    private static long millisBetween(Instant start, Instant end)
    {
        return Duration.between(start, end).toMillis();
    }

    /**
     * Moves the cursor and returns its record. On exhaustion it returns the old remainder
     * unchanged, and the flag records the end.
     */
    private final IntervalRecord advanceSecond() throws IOException
    {
        RecordCursor cursor = secondCursor;
        if (secondHasNext = cursor.moveNext())
        {
            return ((DataCursor) cursor).getRecord();
        }
        return secondRecord;
    }

    private final IntervalRecord advanceFirst() throws IOException
    {
        RecordCursor cursor = firstCursor;
        if (firstHasNext = cursor.moveNext())
        {
            return ((DataCursor) cursor).getRecord();
        }
        return firstRecord;
    }

    /**
     * Keeps the value blob and both zone offsets, but relabels the record as TOTAL_CALORIES_BURNED
     * with platform origin.
     */
    private static IntervalRecord copyAsTotal(IntervalRecord record)
    {
        EnergyBurnedBase energyBurnedBase = IntervalDataTypes.TOTAL_CALORIES_BURNED;

        IntervalRecordBuilder intervalRecordBuilder = IntervalRecord.createRecord(
                energyBurnedBase,
                ApplicationId.platform(), ((IntervalData2) record).startTime,
                ((IntervalData2) record).endTime
        );
        intervalRecordBuilder.setValuesBlob(((IntervalData2) record).valuesBlob);
        intervalRecordBuilder.startZoneOffset = ((IntervalData2) record).startZoneOffset;
        intervalRecordBuilder.endZoneOffset = ((IntervalData2) record).endZoneOffset;
        return intervalRecordBuilder.build();
    }

    /**
     * Builds a total record for the window startTime to endTime, carrying only the prorated share
     * of the record's value.
     */
    private static IntervalRecord slice(IntervalRecord record, Instant startTime, Instant endTime)
    {
        EnergyBurnedBase energyBurnedBase = IntervalDataTypes.TOTAL_CALORIES_BURNED;
        IntervalRecordBuilder intervalRecordBuilder = IntervalRecord.createRecord(
                energyBurnedBase, ApplicationId.platform(), startTime,
                endTime
        );
        double value = proportionalValue(record, startTime, endTime);
        intervalRecordBuilder.setValuesBlob(IntervalUtils.createSingleValue(energyBurnedBase.energy, value));
        intervalRecordBuilder.startZoneOffset = ((IntervalData2) record).startZoneOffset;
        intervalRecordBuilder.endZoneOffset = ((IntervalData2) record).endZoneOffset;
        return intervalRecordBuilder.build();
    }

    /**
     * Keeps every field of the record except the start and the value. Example: 100 over 0–60
     * minutes moved to start at 20 becomes 20–60 with 100*40/60 ≈ 66.67.
     */
    private static IntervalRecord trimStart(IntervalRecord record, Instant newStartTime)
    {
        double newValue =
                IntervalUtils.getSingleDoubleValue(((IntervalData2) record).valuesBlob) *
                        millisBetween(newStartTime, ((IntervalData2) record).endTime) / (double) durationMillis(record);
        BasalCaloriesBurnedType basalCaloriesBurnedType = IntervalDataTypes.BASAL_CALORIES_BURNED;
        // Basal records store the new value under the basal energy field. Every other type is
        // written under the active calories field.
        if (((IntervalData2) record).dataType.equals(basalCaloriesBurnedType))
        {
            IntervalRecordBuilder intervalRecordBuilder = new IntervalRecordBuilder(record);
            intervalRecordBuilder.setValuesBlob(IntervalUtils.createSingleValue(
                    basalCaloriesBurnedType.energy, newValue));
            intervalRecordBuilder.setStartTime(newStartTime);
            return intervalRecordBuilder.build();
        }

        IntervalRecordBuilder intervalRecordBuilder = new IntervalRecordBuilder(record);
        intervalRecordBuilder.setValuesBlob(IntervalUtils.createSingleValue(
                IntervalDataTypes.ACTIVE_CALORIES_BURNED.energy, newValue));
        intervalRecordBuilder.setStartTime(newStartTime);
        return intervalRecordBuilder.build();
    }

    @Override
    public final DataRecord getRecord()
    {
        if (closed)
        {
            throw new IllegalStateException("Cursor is already closed.");
        }
        return current;
    }

    @Override
    public final boolean moveNext() throws IOException
    {
        if (closed)
        {
            return false;
        }

        // Both are null only before the first call, which loads the head of each input.
        if (firstRecord == null && secondRecord == null)
        {
            firstRecord = advanceFirst();
            secondRecord = advanceSecond();
        }

        boolean first = firstHasNext;
        boolean second = secondHasNext;

        // When first is exhausted and second is live, control falls to the end and copies second
        // through. When both are exhausted, the cursor closes.
        if (!first)
        {
            if (!second)
            {
                close();
                return false;
            }
        } else if (!second || ((IntervalData2) secondRecord).endTime.isAfter(((IntervalData2) firstRecord).startTime))
        {
            // The inner branch is taken unless first ends at or before second starts. In that case
            // first lies wholly earlier and is copied through below.
            if (secondHasNext && (!firstHasNext || ((IntervalData2) firstRecord).endTime.isAfter(((IntervalData2) secondRecord).startTime)))
            {
                // The two records overlap
                boolean same = ((IntervalData2) firstRecord).startTime.equals(((IntervalData2) secondRecord).startTime);

                IntervalRecord compute = firstRecord;

                // Example: first 0–60 minutes worth 60, second 0–30 worth 90. The end is 30 and
                // the shares are 90 and 30, so 0–30 is emitted worth 120. Second is then advanced
                // and first becomes 30–60 worth 30. Zone offsets come from second.
                if (same)
                {
                    Comparable earlierEnd = ComparisonUtils.min(((IntervalData2) compute).endTime, ((IntervalData2) secondRecord).endTime);

                    Instant endTime = (Instant) earlierEnd;

                    double proportionalValue = proportionalValue(secondRecord, ((IntervalData2) secondRecord).startTime, endTime);
                    double proportionalValue1 = proportionalValue(firstRecord, ((IntervalData2) firstRecord).startTime, endTime);
                    double returnValue = proportionalValue + proportionalValue1;

                    Instant startTime = ((IntervalData2) firstRecord).startTime;
                    ZoneOffset startZoneOffset = ((IntervalData2) secondRecord).startZoneOffset;
                    ZoneOffset endZoneOffset = ((IntervalData2) secondRecord).endZoneOffset;
                    EnergyBurnedBase energyBurnedBase = IntervalDataTypes.TOTAL_CALORIES_BURNED;

                    IntervalRecordBuilder intervalRecordBuilder = IntervalRecord.createRecord(
                            energyBurnedBase,
                            ApplicationId.platform(),
                            startTime, endTime
                    );
                    intervalRecordBuilder.setValuesBlob(IntervalUtils.createSingleValue(energyBurnedBase.energy, returnValue));
                    intervalRecordBuilder.startZoneOffset = startZoneOffset;
                    intervalRecordBuilder.endZoneOffset = endZoneOffset;
                    current = intervalRecordBuilder.build();

                    // A record ending at the earlier end is replaced by its input's next record,
                    // and one ending later is trimmed to start there. When both end together, both
                    // advance.
                    firstRecord = ((IntervalData2) firstRecord).endTime.equals(earlierEnd) ?
                            advanceFirst():trimStart(firstRecord, endTime);
                    secondRecord = ((IntervalData2) secondRecord).endTime.equals(earlierEnd) ?
                            advanceSecond():trimStart(secondRecord, endTime);

                    return true;
                }
                // Example: first 0–60 worth 60, second 20–40. The slice 0–20 is emitted worth 20,
                // and first becomes 20–60 worth 40. Both now start together, so the next call
                // takes the same-start branch.
                if (((IntervalData2) compute).startTime.isBefore(((IntervalData2) secondRecord).startTime))
                {
                    current = slice(firstRecord, ((IntervalData2) firstRecord).startTime, ((IntervalData2) secondRecord).startTime);
                    firstRecord = trimStart(firstRecord, ((IntervalData2) secondRecord).startTime);
                } else
                {
                    current = slice(secondRecord, ((IntervalData2) secondRecord).startTime, ((IntervalData2) firstRecord).startTime);
                    secondRecord = trimStart(secondRecord, ((IntervalData2) firstRecord).startTime);
                }
                return true;
            }
            current = copyAsTotal(firstRecord);
            firstRecord = advanceFirst();
            return true;
        }
        current = copyAsTotal(secondRecord);
        secondRecord = advanceSecond();
        return true;
    }

    @Override
    public final void close() throws IOException
    {
        // Guarded so both inputs are closed once.
        if (!closed)
        {
            firstCursor.close();
            secondCursor.close();
            closed = true;
        }
    }

}
