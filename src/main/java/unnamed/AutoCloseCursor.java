/*
 * Wraps a RecordCursor and closes the inner cursor as soon as moveNext finds no further record.
 * Once the wrapper's own close() has run, getRecord throws and moveNext returns false.
 */
package unnamed;

import java.io.IOException;

public final class AutoCloseCursor implements RecordCursor {

    private final RecordCursor cursor;

    private boolean closed = false;

    public AutoCloseCursor(final RecordCursor recordCursor) {

        this.cursor = recordCursor;
    }

    @Override // unnamed.RecordCursor
    public final DataRecord getRecord() {

        if (this.closed) {
            throw new IllegalStateException("Cursor is already closed.");
        } else {
            // The inner record must be a PointRecord; any other DataRecord makes this cast throw
            // ClassCastException.
            DataRecord record = (PointRecord) this.cursor.getRecord();
            return record;
        }
    }

    @Override // unnamed.RecordCursor
    public final boolean moveNext() throws IOException {

        if (this.closed) {
            return false;
        } else {
            RecordCursor cursor = this.cursor;
            if (cursor.moveNext()) {
                return true;
            } else {
                // The inner cursor is released at exhaustion, even if the caller never calls
                // close().
                cursor.close();
                return false;
            }
        }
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
