/*
 * Converts a stream of point readings, each a rate per day, into TYPE_D interval records. A
 * reading's interval runs from its own time (raised to startTime if earlier) to the next reading's
 * time, or to endTime for the last reading, and its rate is integrated over that span. The cursor
 * reads one record ahead: hasNext records whether the inner cursor already sits on the next
 * reading, so each inner record is fetched once.
 */
package unnamed;

import java.time.Duration;
import java.time.Instant;

import java.io.IOException;

public final class IntervalCursor implements RecordCursor {

    private boolean hasNext;

    private IntervalRecord value;

    private PointRecord current;

    private boolean closed = false;

    private final RecordCursor cursor;

    private final Instant startTime;

    private final Instant endTime;

    public IntervalCursor(RecordCursor recordCursor, final Instant instant, final Instant instant2) {

        this.cursor = recordCursor;
        this.startTime = instant;
        this.endTime = instant2;
    }

    @Override // unnamed.RecordCursor
    public final DataRecord getRecord() {

        if (closed) {
            throw new IllegalStateException("Cursor is already closed.");
        } else {
            return value;
        }
    }

    @Override // unnamed.RecordCursor
    public final boolean moveNext() throws IOException {

        if (closed) {
            return false;
        }
        // current is null only before the first call; later calls reuse the look-ahead done by the
        // previous call instead of advancing again.
        if (current == null) {
            hasNext = this.cursor.moveNext();
        }
        if (!hasNext) {
            this.close();
            return false;
        }
        RecordCursor recordCursor = this.cursor;
        ReadingCursor readingCursor = (ReadingCursor) recordCursor;
        // The inner cursor must be a ReadingCursor, or this cast throws ClassCastException.
        Instant timer = (current = readingCursor.getRecord()).getTime();
        Instant startInstant = this.startTime;
        Instant instant;
        if (timer.isBefore(startInstant)) {
            instant = startInstant;
        } else {
            instant = current.getTime();
        }
        Instant recordTime;
        // Advancing here leaves the inner cursor on the following reading, which the next call
        // turns into current.
        if (hasNext = recordCursor.moveNext()) {
            recordTime = readingCursor.getRecord().getTime();
        } else {
            recordTime = this.endTime;
        }
        // Intervals ending at or before their start (before startTime, or a reading followed by one
        // of the same time) are skipped by recursing, one level per skipped reading.
        if (!recordTime.isAfter(instant)) {
            return moveNext();
        }
        // Rate per day integrated over the interval
        double milliseconds = IntervalUtils.getSingleDoubleValue(current.getValuesBlob()) * Duration.between(instant, recordTime).toMillis();
        BasalCaloriesBurnedType type = IntervalDataTypes.TYPE_D;
        IntervalRecordBuilder valueIntervalBuilder = IntervalRecord.createRecord(type, ApplicationId.platform(), instant, recordTime);
        valueIntervalBuilder.setValuesBlob(IntervalUtils.createSingleValue(type.energy, milliseconds / 8.64E07));
        // Both offsets come from the starting reading; the next reading's offset is not used.
        valueIntervalBuilder.startZoneOffset = current.getZoneOffset();
        valueIntervalBuilder.endZoneOffset = current.getZoneOffset();
        this.value = valueIntervalBuilder.build();
        return true;
    }

    @Override // unnamed.RecordCursor
    public final void close() throws IOException {

        if (!closed) {
            RecordCursor cursor = this.cursor;
            cursor.close();
            closed = true;
        }
    }
}
