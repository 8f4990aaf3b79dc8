package unnamed;

import java.io.Closeable;
import java.time.Instant;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Optional;

/**
 * Reads the series records of one series data type that overlap [start, end), oldest first, each
 * as the {@link SampleBatch} of its points, and closes the underlying cursor with itself.
 * {@link #hasNext} may be called any number of times before {@link #next}.
 */
public final class ScalarCursor implements Closeable {
    private final SeriesCursor cursor;
    private boolean advanced;
    private boolean available;

    public ScalarCursor(SeriesCursor cursor) {
        this.cursor = cursor;
    }

    /**
     * Records of {@code dataType} from the given apps (all apps when the list is empty);
     * {@code accessStart}, when present, limits the read to what the reader may still see.
     */
    public static ScalarCursor open(SqlDatabaseSession session, SeriesDataType dataType, Instant start, Instant end,
            List dataOrigins, Optional accessStart) {
        return new ScalarCursor(IntervalUtils.buildSeriesQuery(session, dataType, start, end, dataOrigins, false, accessStart));
    }

    public boolean hasNext() {
        if (!advanced) {
            available = cursor.moveToNext();
            advanced = true;
        }
        return available;
    }

    public SampleBatch next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        advanced = false;
        return new SampleRecord(cursor.getDataPoints(), cursor.getZoneOffset(), cursor.getPackageName());
    }

    @Override
    public void close() {
        cursor.close();
    }
}
