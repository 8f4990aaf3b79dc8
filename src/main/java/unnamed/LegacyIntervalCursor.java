/*
 * Builds TYPE_E energy intervals from point readings that each carry a per-day rate, with the same
 * steps as IntervalCursor. A reading's interval starts at its time or at startTime, whichever is
 * later, and ends at the next reading's time, or at endTime when none follows. The rate times the
 * interval's milliseconds, divided by the milliseconds in a day, becomes the energy value. hasNext
 * carries the result of the look-ahead moveNext from one call to the next.
 */
package unnamed;

import java.time.Duration;
import java.time.Instant;

import java.io.IOException;

@Deprecated
public final class LegacyIntervalCursor implements RecordCursor {

    private boolean hasNext;

    private IntervalRecord value;

    private PointRecord current;

    private boolean closed = false;

    private final RecordCursor cursor;

    private final Instant startTime;

    private final Instant endTime;

    public LegacyIntervalCursor(RecordCursor recordCursor, final Instant instant, final Instant instant2) {

        this.cursor = recordCursor;
        this.startTime = instant;
        this.endTime = instant2;
    }

    @Override // unnamed.RecordCursor
    public final DataRecord getRecord() {

        if (this.closed) {
            throw new IllegalStateException("Cursor is already closed.");
        } else {
            return this.value;
        }
    }

    @Override // unnamed.RecordCursor
    public final boolean moveNext() throws IOException {

        if (this.closed) {
            return false;
        }
        // Only the first call advances the inner cursor here; afterwards it already rests on the
        // reading fetched as look-ahead.
        if (current == null) {
            this.hasNext = this.cursor.moveNext();
        }
        if (!this.hasNext) {
            this.close();
            return false;
        }
        RecordCursor recordCursor = this.cursor;
        ReadingCursor readingCursor = (ReadingCursor) recordCursor;
        Instant timer = (current = readingCursor.getRecord()).getTime();
        Instant startInstant = this.startTime;
        Instant instant;
        // E.g. a reading at 08:00 with startTime 09:00 is counted from 09:00 only.
        if (timer.isBefore(startInstant)) {
            instant = startInstant;
        } else {
            instant = current.getTime();
        }
        Instant recordTime;
        if (this.hasNext = recordCursor.moveNext()) {
            recordTime = readingCursor.getRecord().getTime();
        } else {
            // For the last reading, if endTime is not after its start, the recursion below reaches
            // the exhausted case, closes the cursor and returns false.
            recordTime = this.endTime;
        }
        // A reading whose interval ends at or before its start (before startTime, or a reading
        // followed by one of the same time) yields nothing; the call recurses to the next one.
        if (!recordTime.isAfter(instant)) {
            return moveNext();
        }
        // Rate per day integrated over the interval
        double milliseconds = IntervalUtils.getSingleDoubleValue(current.getValuesBlob()) * Duration.between(instant, recordTime).toMillis();
        BasalEnergyBurnedType type = IntervalDataTypes.TYPE_E;
        IntervalRecordBuilder valueIntervalBuilder = IntervalRecord.createRecord(type, ApplicationId.platform(), instant, recordTime);
        // E.g. rate 2400 over 30 minutes: 2400 × 1,800,000 / 86,400,000 = 50.
        valueIntervalBuilder.setValuesBlob(IntervalUtils.createSingleValue(type.energy, milliseconds / 8.64E07));
        valueIntervalBuilder.startZoneOffset = current.getZoneOffset();
        valueIntervalBuilder.endZoneOffset = current.getZoneOffset();
        this.value = valueIntervalBuilder.build();
        return true;
    }

    @Override // unnamed.RecordCursor
    public final void close() throws IOException {

        if (!this.closed) {
            RecordCursor cursor = this.cursor;
            cursor.close();
            this.closed = true;
        }
    }
}
