package unnamed;

import java.io.IOException;
import java.time.Duration;
import java.time.Instant;

/**
 * The active time: derived from the activity sessions (sorted by start time). Overlapping
 * sessions count once: each run of overlapping sessions gives one interval whose time value is its
 * length in milliseconds.
 */
public final class SingleSourceDerivedCursor implements RecordCursor {
    private final RecordCursor sessions;
    /** The database session the sessions are read in. */
    public final SqlDatabaseSession request;
    private IntervalRecord pending;
    private boolean started;
    private IntervalRecord current;
    private boolean closed;

    public SingleSourceDerivedCursor(RecordCursor sessions, SqlDatabaseSession request) {
        this.sessions = sessions;
        this.request = request;
    }

    @Override
    public final boolean moveNext() throws IOException {
        if (closed) {
            return false;
        }
        if (!started) {
            started = true;
            pending = sessions.moveNext() ? (IntervalRecord) sessions.getRecord() : null;
        }
        if (pending == null) {
            close();
            return false;
        }
        IntervalRecord first = pending;
        Instant from = first.getStartTime();
        Instant until = first.getEndTime();
        pending = null;
        while (sessions.moveNext()) {
            IntervalRecord session = (IntervalRecord) sessions.getRecord();
            if (session.getStartTime().isAfter(until)) {
                pending = session;
                break;
            }
            if (session.getEndTime().isAfter(until)) {
                until = session.getEndTime();
            }
        }
        IntervalRecordBuilder builder = IntervalRecord.createRecord(IntervalDataTypes.ACTIVE_TIME, ApplicationId.platform(), from, until);
        builder.setValuesBlob((SleepSubtypeSchema) ((SleepSubtypeSchema.Builder) SleepSubtypeSchema.defaultInstance.newBuilder())
                .putLong(IntervalDataTypes.ACTIVE_TIME.timeField.name, Duration.between(from, until).toMillis()).build());
        builder.startZoneOffset = first.getStartZoneOffset();
        builder.endZoneOffset = first.getEndZoneOffset();
        current = builder.build();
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
            sessions.close();
            closed = true;
        }
    }
}
