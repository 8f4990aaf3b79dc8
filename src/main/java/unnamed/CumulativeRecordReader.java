package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.time.Instant;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Optional;

/**
 * Iterates the interval records of one data type that fall in a time range, oldest first, and
 * closes the underlying cursor with itself. hasNext may be called any number of times before
 * next.
 */
public final class CumulativeRecordReader implements Closeable {
    private final RecordCursor cursor;
    private boolean advanced;
    private boolean available;

    public CumulativeRecordReader(RecordCursor cursor) {
        this.cursor = cursor;
    }

    /**
     * Records of {@code dataType} between start and end, of the given apps (all apps when the list
     * is empty). With {@code overlapping} a record that only overlaps the range is included too;
     * {@code accessStart} limits the read to records starting at or after it.
     */
    public static CumulativeRecordReader open(SqlDatabaseSession session, ExtendedDataType dataType, Instant start, Instant end,
            List dataOrigins, boolean overlapping, Optional accessStart) {
        return new CumulativeRecordReader(IntervalUtils.buildReadQuery(session, (IntervalDataType) dataType, start, end, dataOrigins, overlapping, accessStart));
    }

    public boolean hasNext() throws IOException {
        if (!advanced) {
            available = cursor.moveNext();
            advanced = true;
        }
        return available;
    }

    public IntervalRecord next() throws IOException {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        advanced = false;
        return (IntervalRecord) cursor.getRecord();
    }

    @Override
    public void close() throws IOException {
        cursor.close();
    }
}
