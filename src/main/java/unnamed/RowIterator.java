/*
 * Adapts a RowCursor to Iterator, calling hasMore once ahead of each read so that hasNext can be
 * asked repeatedly without moving the cursor.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

// Iterator for Rows. Used to get Rows from the database.
public final class RowIterator implements Iterator {

    private final RowCursor source;
    private boolean started;
    private boolean nextAvailable;

    public RowIterator(RowCursor source) {
        this.source = source;
    }

    @Override
    public final WithRowRef next() {
        WithRowRef record;

        if (hasNext()) {
            try {
                record = source.readNext();
            } catch (RowReadException e) {
                // Read failures become unchecked because Iterator.next cannot throw checked
                // exceptions.
                throw new IllegalStateException(e);
            }

            this.nextAvailable = source.hasMore();
            return record;
        }

        throw new NoSuchElementException();
    }

    @Override
    public final boolean hasNext() {
        // The first call primes the cursor; after that the cached answer is returned, because in
        // RowSource each hasMore call moves the cursor and would skip a row.
        if (!this.started) {
            started = true;
            this.nextAvailable = source.hasMore();
        }

        return this.nextAvailable;
    }

}
