package unnamed;

import android.content.ContentValues;
import android.database.MatrixCursor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Rows collected in memory under fixed column names, to be handed on as a cursor. A row takes the
 * values of the ContentValues keys that match a column; other keys are ignored and missing columns
 * are null.
 */
public final class RowBuffer {
    public final String[] columnNames;
    private final List<Object[]> rows = new ArrayList<>();

    public RowBuffer(String[] columnNames) {
        this.columnNames = columnNames.clone();
    }

    public void addRow(ContentValues values) {
        Object[] row = new Object[columnNames.length];
        for (int i = 0; i < columnNames.length; i++) {
            row[i] = values.get(columnNames[i]);
        }
        rows.add(row);
    }

    public int getCount() {
        return rows.size();
    }

    /** The rows in insertion order, each holding one value per column. */
    public List<Object[]> getRows() {
        return Collections.unmodifiableList(rows);
    }

    public MatrixCursor toCursor() {
        MatrixCursor cursor = new MatrixCursor(columnNames, rows.size());
        for (Object[] row : rows) {
            cursor.addRow(row);
        }
        return cursor;
    }
}
