// Stand-in for the Play services data holder: rows in cursor windows, sent as one parcelable.
package unnamed;

import android.database.CursorIndexOutOfBoundsException;
import android.database.CursorWindow;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import java.io.Closeable;
import java.util.List;

/**
 * Rows are numbered across the windows; rowStartPositions holds the first row number of each
 * window and columnIndexes maps a column name to its index.
 */
public final class ParcelCursor implements Parcelable, Closeable {
    public final String[] columnNames;
    public final CursorWindow[] windows;
    public Bundle columnIndexes;
    public int[] rowStartPositions;
    public int count;
    private boolean closed;

    /** Windows as read from a parcel; the reader fills in the indexes. */
    public ParcelCursor(String[] columnNames, CursorWindow[] windows) {
        this.columnNames = columnNames;
        this.windows = windows;
    }

    /** One window holding the buffered rows. */
    public ParcelCursor(RowBuffer rows) {
        this.columnNames = rows.columnNames;
        CursorWindow window = new CursorWindow("ParcelCursor");
        window.setNumColumns(columnNames.length);
        for (Object[] row : rows.getRows()) {
            // When a row does not fit, the library's DataHolder starts another cursor window at
            // that row; this stub keeps one window and throws.
            if (!window.allocRow()) {
                throw new IllegalStateException("Cursor window is full");
            }
            int position = window.getNumRows() - 1;
            for (int column = 0; column < row.length; column++) {
                putValue(window, row[column], position, column);
            }
        }
        this.windows = new CursorWindow[] {window};
        index();
    }

    private static void putValue(CursorWindow window, Object value, int row, int column) {
        boolean ok;
        if (value == null) {
            ok = window.putNull(row, column);
        } else if (value instanceof byte[]) {
            ok = window.putBlob((byte[]) value, row, column);
        } else if (value instanceof Double || value instanceof Float) {
            ok = window.putDouble(((Number) value).doubleValue(), row, column);
        } else if (value instanceof Number) {
            ok = window.putLong(((Number) value).longValue(), row, column);
        } else if (value instanceof Boolean) {
            ok = window.putLong((Boolean) value ? 1 : 0, row, column);
        } else {
            // The library's DataHolder rejects a value of any other type with
            // IllegalArgumentException; this stub stores its toString().
            ok = window.putString(value.toString(), row, column);
        }
        if (!ok) {
            throw new IllegalStateException("Cursor window is full");
        }
    }

    /** Column indexes and the row numbering of the windows (overlapping rows count once). */
    private void index() {
        columnIndexes = new Bundle();
        for (int i = 0; i < columnNames.length; i++) {
            columnIndexes.putInt(columnNames[i], i);
        }
        rowStartPositions = new int[windows.length];
        int rows = 0;
        for (int i = 0; i < windows.length; i++) {
            rowStartPositions[i] = rows;
            rows += windows[i].getNumRows() - (rows - windows[i].getStartPosition());
        }
        count = rows;
    }

    public synchronized boolean isClosed() {
        return closed;
    }

    @Override
    public synchronized void close() {
        if (!closed) {
            closed = true;
            for (CursorWindow window : windows) {
                window.close();
            }
        }
    }

    /** The window that holds row. */
    public int getWindowIndex(int row) {
        if (row < 0 || row >= count) {
            throw new CursorIndexOutOfBoundsException(row, count);
        }
        int i = 0;
        while (i < rowStartPositions.length - 1 && row >= rowStartPositions[i + 1]) {
            i++;
        }
        return i;
    }

    /** Checks that the cursor is open, the column exists and row is in range. */
    public void moveToRow(String column, int row) {
        if (isClosed()) {
            throw new IllegalArgumentException("Buffer is closed.");
        }
        if (columnIndexes == null || !columnIndexes.containsKey(column)) {
            throw new IllegalArgumentException("No such column: " + column);
        }
        if (row < 0 || row >= count) {
            throw new CursorIndexOutOfBoundsException(row, count);
        }
    }

    // Spellings some callers use.
    public int tableIndexOf(int row) { return getWindowIndex(row); }
    public void seek(String column, int row) { moveToRow(column, row); }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginObjectHeader(parcel);
        // The library also writes the status code, the metadata bundle and a version field; this
        // stub writes only the column names and the windows, and has no status or metadata.
        ParcelWriter.writeStringArray(parcel, 1, columnNames);
        ParcelWriter.writeTypedArray(parcel, 2, windows, flags);
        ParcelWriter.finishObjectHeader(parcel, start);
        if ((flags & PARCELABLE_WRITE_RETURN_VALUE) != 0) {
            close();
        }
    }

    public static final Parcelable.Creator<ParcelCursor> CREATOR = new Parcelable.Creator<ParcelCursor>() {
        @Override
        public ParcelCursor createFromParcel(Parcel parcel) {
            int end = ParcelWriter.validateObjectHeader(parcel);
            String[] names = null;
            CursorWindow[] windows = null;
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                switch (ParcelWriter.getFieldId(header)) {
                    case 1:
                        names = ParcelWriter.createStringArray(parcel, header);
                        break;
                    case 2:
                        windows = ParcelWriter.createTypedArray(parcel, header, CursorWindow.CREATOR);
                        break;
                    default:
                        ParcelWriter.skipUnknownField(parcel, header);
                }
            }
            ParcelWriter.ensureAtEnd(parcel, end);
            ParcelCursor cursor = new ParcelCursor(names, windows);
            cursor.index();
            return cursor;
        }

        @Override
        public ParcelCursor[] newArray(int size) {
            return new ParcelCursor[size];
        }
    };
}
