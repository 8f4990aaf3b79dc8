/*
 * Merges two time-ordered sample cursors, queried for FLOAT_ARRAY_TYPE (called weight here) and
 * EMPTY_ARRAY_TYPE (called height), into a stream of derived BYTE_ARRAY_TYPE point records. The
 * first moveNext positions both cursors and loads each one's first sample if it is not after the
 * start time, or a built-in default otherwise. Each call builds one output from the two current
 * records, then loads the next row of whichever cursor is earlier, or both on a tie. Each output
 * carries the time and zone offset of the later of its two inputs. Outputs before startTime are
 * dropped unless emitBeforeStart is set.
 */
package unnamed;

import java.time.Instant;
import java.util.Optional;

public final class BodyMetricCursor
        implements RecordCursor
{
    private BodyMetricCursor(SampleCursor weightCursor, SampleCursor heightCursor, boolean emitBeforeStart,
                             Instant startTime)
    {
        this.weightCursor = weightCursor;
        this.heightCursor = heightCursor;
        this.emitBeforeStart = emitBeforeStart;
        this.startTime = startTime;
    }
    private PointRecord weightRecord;
    private PointRecord heightRecord;
    private PointRecord interval;
    private boolean pending;
    private boolean weightHasNext;
    private boolean heightHasNext;
    private boolean closed =
            false;
    private final SampleCursor weightCursor;
    private final SampleCursor heightCursor;
    private final boolean emitBeforeStart;
    private final Instant startTime;

    /**
     * Both queries share start, end and the status filter. start also becomes the cursor's
     * startTime, against which first rows and outputs are compared.
     */
    public static BodyMetricCursor create(SqlDatabaseSession connection, Instant start, Instant end, boolean emitBeforeStart,
                                          Optional status)
    {
        return new BodyMetricCursor(
                IntervalUtils.buildSampleQueryWithPrevious(connection, SampleDataTypes.FLOAT_ARRAY_TYPE, start, end, EmptyList.EMPTY, 1, status),
                IntervalUtils.buildSampleQueryWithPrevious(connection, SampleDataTypes.EMPTY_ARRAY_TYPE, start, end, EmptyList.EMPTY, 1, status), emitBeforeStart, start
        );
    }

    /**
     * Loads the row under the cursor, then steps the cursor. The cursor therefore sits one row
     * ahead of the loaded record, and heightHasNext tells whether that row exists.
     */
    private final void reloadSecondary()
    {
        SampleCursor cursor = heightCursor;
        heightRecord = PointRecord.fromCursor(cursor);
        heightHasNext = cursor.moveToNext();
    }

    /**
     * Same pattern as reloadSecondary, for the weight cursor and weightHasNext.
     */
    private final void reloadPrimary()
    {
        SampleCursor cursor = weightCursor;
        weightRecord = PointRecord.fromCursor(cursor);
        weightHasNext = cursor.moveToNext();
    }

    @Override
    public final boolean moveNext()
    {
        boolean cont = false;
        if (closed)
        {
            return false;
        }
        // interval is null only until the first output is built, so this setup runs once.
        if (interval == null)
        {
            SampleCursor primary = weightCursor;
            weightHasNext = primary.moveToNext();
            SampleCursor secondary = heightCursor;
            boolean secondaryNext = heightHasNext = secondary.moveToNext();
            boolean hasValue;
            // When both cursors are empty and emitBeforeStart is false, pending stays false and
            // the cursor closes at the end of this call.
            if (!emitBeforeStart && !weightHasNext && !secondaryNext)
            {
                hasValue = false;
            } else
            {
                hasValue = true;
            }
            pending = hasValue;
            if (hasValue)
            {
                // A first row after startTime is not loaded here. It stays under the cursor, with
                // its HasNext flag true, so the advancing step loads it later, and the default
                // stands in until then.
                if (weightHasNext && !primary.getInstantTime().isAfter(startTime))
                {
                    reloadPrimary();
                } else
                {
                    // No usable sample yet: fall back to a default value
                    BodyMeasurementType primaryType = SampleDataTypes.FLOAT_ARRAY_TYPE;
                    // The default is stamped at Instant.EPOCH, so any real record's time is later
                    // and wins the latest choice below.
                    PointRecordBuilder fallback = PointRecord.create(primaryType, ApplicationId.platform(), Instant.EPOCH);
                    fallback.setValuesBlob(IntervalUtils.createSingleValue((ValueField) primaryType.measurement, 73.0));
                    weightRecord = fallback.build();
                }
                if (heightHasNext && !secondary.getInstantTime().isAfter(startTime))
                {
                    reloadSecondary();
                } else
                {
                    BodyMeasurementType secondaryType = SampleDataTypes.EMPTY_ARRAY_TYPE;
                    PointRecordBuilder builder1 = PointRecord.create(secondaryType, ApplicationId.platform(), Instant.EPOCH);
                    builder1.setValuesBlob(IntervalUtils.createSingleValue((ValueField) secondaryType.measurement, 1.7));
                    heightRecord = builder1.build();
                }
            }
        }
        if (pending)
        {
            // On equal times the weight record is taken as the latest.
            PointRecord latest = ((SampleData) heightRecord).time.isAfter(((SampleData) weightRecord).time) ? heightRecord : weightRecord;
            SleepSubtypeSchema weightValues = ((SampleData) weightRecord).valuesBlob;
            String weightKey = ((LabeledRange) SampleDataTypes.FLOAT_ARRAY_TYPE.measurement).name;
            Double weight = (Double) weightValues.doubleValues.get(weightKey);
            // The value is looked up by the measurement's name. A blob without it gives an
            // IllegalArgumentException.
            if (weight == null)
            {
                throw new IllegalArgumentException();
            }
            double weightTerm = weight * 10.0;
            SleepSubtypeSchema heightValues = ((SampleData) heightRecord).valuesBlob;
            String heightKey = ((LabeledRange) SampleDataTypes.EMPTY_ARRAY_TYPE.measurement).name;
            Double height = (Double) heightValues.doubleValues.get(heightKey);
            if (height == null)
            {
                throw new IllegalArgumentException();
            }
            // Combined estimate from the latest weight and height values
            double sum = weightTerm + height * 6.25 * 100.0;
            SampleData latestData = (SampleData) latest;
            Instant pointTime = latestData.time;
            BodyMeasurementType v = SampleDataTypes.BYTE_ARRAY_TYPE;

            PointRecordBuilder builder2 = PointRecord.create(v, ApplicationId.platform(), pointTime);

            // With both defaults: 73.0*10 = 730, plus 1.7*6.25*100 = 1062.5, gives 1792.5.
            // Subtracting 150 and 78 gives 1564.5.
            builder2.setValuesBlob(IntervalUtils.createSingleValue((ValueField) v.measurement, sum + -150.0 + -78.0));
            builder2.zoneOffset = latestData.zoneOffset;
            interval = builder2.build();
            boolean secondaryNext = heightHasNext;
            boolean primaryNext = weightHasNext;
            // If neither cursor has a row left, pending becomes false, so the next call closes. If
            // only one has a row, that one is loaded. If both do, the earlier time is loaded, or
            // both on equal times. The other input keeps its previous value for the next output.
            if (!secondaryNext)
            {
                if (primaryNext)
                {
                    reloadPrimary();
                    cont = true;
                }
            } else
            {
                if (!primaryNext)
                {
                    reloadSecondary();
                } else
                {
                    SampleCursor primaryCursor = weightCursor;
                    SampleCursor secondaryCursor = heightCursor;
                    if (primaryCursor.getInstantTime().equals(secondaryCursor.getInstantTime()))
                    {
                        reloadPrimary();
                        reloadSecondary();
                    } else if (primaryCursor.getInstantTime().isBefore(secondaryCursor.getInstantTime()))
                    {
                        reloadPrimary();
                    } else
                    {
                        reloadSecondary();
                    }
                }
                cont = true;
            }
            pending = cont;
            // An output before startTime is still consumed. The recursive call returns the next
            // qualifying output, or false once both inputs are done.
            if (!emitBeforeStart && ((SampleData) interval).time.isBefore(startTime))
            {
                return moveNext();
            }
            return true;
        }
        // Reached when pending is false: after the last output, or when there was nothing to emit.
        close();
        return false;
    }

    @Override
    public final void close()
    {
        // Guarded so each cursor is closed once.
        if (!closed)
        {
            closed = true;
            weightCursor.close();
            heightCursor.close();
        }
    }

    @Override
    public final DataRecord getRecord()
    {
        // Returns the last built output; this is null before the first successful moveNext.
        return interval;
    }
}
