package unnamed;

import java.io.IOException;
import java.time.Duration;
import java.time.Instant;

/**
 * Turns basal metabolic rate samples (kcal per day) into basal energy intervals: each sample's
 * rate holds from its time until the next sample, or until the end of the range for the last one,
 * and the interval's energy is the rate times its share of a day. Intervals are clipped to
 * [start, end]; a sample before start (the one read behind the range) covers the range's head.
 */
abstract class BmrIntervalCursor implements RecordCursor {
    private static final double MILLIS_PER_DAY = Duration.ofDays(1).toMillis();

    private final RecordCursor samples;
    private final IntervalDataType type;
    private final LabeledRange field;
    private final Instant start;
    private final Instant end;
    private PointRecord pending;
    private boolean started;
    private IntervalRecord current;
    private boolean closed;

    BmrIntervalCursor(RecordCursor samples, IntervalDataType type, LabeledRange field, Instant start, Instant end) {
        this.samples = samples;
        this.type = type;
        this.field = field;
        this.start = start;
        this.end = end;
    }

    @Override
    public final boolean moveNext() throws IOException {
        if (closed) {
            return false;
        }
        if (!started) {
            started = true;
            pending = samples.moveNext() ? (PointRecord) samples.getRecord() : null;
        }
        current = null;
        while (current == null && pending != null) {
            PointRecord sample = pending;
            pending = samples.moveNext() ? (PointRecord) samples.getRecord() : null;
            Instant from = sample.getTime().isBefore(start) ? start : sample.getTime();
            Instant until = pending != null && pending.getTime().isBefore(end) ? pending.getTime() : end;
            if (from.isBefore(until)) {
                current = interval(sample, from, until);
            }
        }
        if (current == null) {
            close();
            return false;
        }
        return true;
    }

    private IntervalRecord interval(PointRecord sample, Instant from, Instant until) {
        double ratePerDay = IntervalUtils.getSingleDoubleValue(sample.getValuesBlob());
        double energy = ratePerDay * Duration.between(from, until).toMillis() / MILLIS_PER_DAY;
        IntervalRecordBuilder builder = IntervalRecord.createRecord(type, ApplicationId.platform(), from, until);
        builder.setValuesBlob(IntervalUtils.createSingleValue(field, energy));
        builder.startZoneOffset = sample.getZoneOffset();
        builder.endZoneOffset = sample.getZoneOffset();
        return builder.build();
    }

    @Override
    public final IntervalRecord getRecord() {
        if (closed) {
            throw new IllegalStateException("Cursor is already closed.");
        }
        return current;
    }

    @Override
    public final void close() throws IOException {
        if (!closed) {
            samples.close();
            closed = true;
        }
    }
}
