package unnamed;

import java.io.Closeable;
import java.time.Instant;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Optional;

/**
 * Reads the samples of one sample data type whose instants fall in [start, end), oldest first, as
 * {@link SampleBase} values, and closes the underlying cursor with itself. {@link #hasNext} (or
 * its spelling {@link #moveToNext}) may be called any number of times before {@link #next}.
 */
public final class SegmentCursor implements Closeable {
    private final SampleCursor cursor;
    private boolean advanced;
    private boolean available;

    public SegmentCursor(SampleCursor cursor) {
        this.cursor = cursor;
    }

    /**
     * Samples of {@code dataType} from the given apps (all apps when the list is empty);
     * {@code accessStart}, when present, limits the read to what the reader may still see.
     */
    public static SegmentCursor create(SqlDatabaseSession session, SampleDataType dataType, Instant start, Instant end,
            List dataOrigins, Optional accessStart) {
        return new SegmentCursor(IntervalUtils.buildSampleQuery(session, dataType, start, end, dataOrigins, accessStart));
    }

    public boolean hasNext() {
        if (!advanced) {
            available = cursor.moveToNext();
            advanced = true;
        }
        return available;
    }

    public SampleBase next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        advanced = false;
        return new SampleBase(cursor.getInstantTime(), cursor.getZoneOffset(), cursor.getContentValues(), cursor.getPackageName());
    }

    @Override
    public void close() {
        cursor.close();
    }

    // Spellings some callers use.
    public static SegmentCursor open(SqlDatabaseSession session, SampleDataType dataType, Instant start, Instant end,
            List dataOrigins, Optional accessStart) {
        return create(session, dataType, start, end, dataOrigins, accessStart);
    }

    public boolean moveToNext() { return hasNext(); }
}
