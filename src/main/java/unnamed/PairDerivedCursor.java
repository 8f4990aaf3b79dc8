package unnamed;

import java.io.IOException;
import java.time.Duration;
import java.time.Instant;

/**
 * The total energy burned: merges the basal and the active energy intervals (each stream sorted
 * by time) into total energy intervals. Where the two overlap, the overlapping part carries the
 * sum of both values, each scaled to the part's share of its own interval; elsewhere one value
 * passes through, scaled to its part.
 */
public final class PairDerivedCursor implements RecordCursor {
    private final RecordCursor first;
    private final RecordCursor second;
    private Segment a;
    private Segment b;
    private boolean primed;
    private IntervalRecord current;
    private boolean closed;

    public PairDerivedCursor(RecordCursor first, RecordCursor second) {
        this.first = first;
        this.second = second;
    }

    /** The not yet emitted part [from, record end) of a record. */
    private static final class Segment {
        final IntervalRecord record;
        final Instant from;

        Segment(IntervalRecord record, Instant from) {
            this.record = record;
            this.from = from;
        }

        Instant end() {
            return record.getEndTime();
        }

        /** The record's value over [partStart, partEnd), by time share. */
        double valueOver(Instant partStart, Instant partEnd) {
            long total = Duration.between(record.getStartTime(), record.getEndTime()).toMillis();
            double value = IntervalUtils.getSingleDoubleValue(record.getValuesBlob());
            return total <= 0 ? value : value * Duration.between(partStart, partEnd).toMillis() / total;
        }
    }

    private static Segment next(RecordCursor cursor) throws IOException {
        return cursor.moveNext() ? new Segment((IntervalRecord) cursor.getRecord(), ((IntervalRecord) cursor.getRecord()).getStartTime()) : null;
    }

    private static IntervalRecord total(Instant from, Instant until, double value, IntervalRecord offsets) {
        IntervalRecordBuilder builder = IntervalRecord.createRecord(
                IntervalDataTypes.TOTAL_ENERGY_BURNED, ApplicationId.platform(), from, until);
        builder.setValuesBlob(IntervalUtils.createSingleValue(IntervalDataTypes.TOTAL_ENERGY_BURNED.energy, value));
        builder.startZoneOffset = offsets.getStartZoneOffset();
        builder.endZoneOffset = offsets.getEndZoneOffset();
        return builder.build();
    }

    @Override
    public final boolean moveNext() throws IOException {
        if (closed) {
            return false;
        }
        if (!primed) {
            primed = true;
            a = next(first);
            b = next(second);
        }
        if (a == null && b == null) {
            close();
            return false;
        }
        if (b == null || (a != null && !a.end().isAfter(b.from))) {
            // a lies wholly before b (or b is done).
            current = total(a.from, a.end(), a.valueOver(a.from, a.end()), a.record);
            a = next(first);
        } else if (a == null || !b.end().isAfter(a.from)) {
            current = total(b.from, b.end(), b.valueOver(b.from, b.end()), b.record);
            b = next(second);
        } else if (a.from.isBefore(b.from)) {
            // The head of a, before b starts.
            current = total(a.from, b.from, a.valueOver(a.from, b.from), a.record);
            a = new Segment(a.record, b.from);
        } else if (b.from.isBefore(a.from)) {
            current = total(b.from, a.from, b.valueOver(b.from, a.from), b.record);
            b = new Segment(b.record, a.from);
        } else {
            // Both start together: sum them up to the earlier end.
            Instant until = a.end().isBefore(b.end()) ? a.end() : b.end();
            current = total(a.from, until, a.valueOver(a.from, until) + b.valueOver(b.from, until), b.record);
            a = a.end().equals(until) ? next(first) : new Segment(a.record, until);
            b = b.end().equals(until) ? next(second) : new Segment(b.record, until);
        }
        return true;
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
            first.close();
            second.close();
            closed = true;
        }
    }
}
