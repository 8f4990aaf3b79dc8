package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * One prepared statement: bind the arguments (1-based), then step. For a query each step moves to
 * the next row and the getters read its columns (0-based); a statement that returns no rows runs on
 * the first step, which returns false.
 */
public final class SqlStatement implements AutoCloseable {
    private final SQLiteDatabase database;
    private final String sql;
    private final List<Object> args = new ArrayList<>();
    private Cursor cursor;
    private boolean executed;

    public SqlStatement(SQLiteDatabase database, String sql) {
        this.database = database;
        this.sql = sql;
    }

    private void bind(int index, Object value) {
        while (args.size() < index) {
            args.add(null);
        }
        args.set(index - 1, value);
    }

    public void bindText(int index, String value) {
        bind(index, value);
    }

    // Spelling some callers use.
    public void bindString(int index, String value) { bindText(index, value); }

    public void bindLong(int index, long value) {
        bind(index, value);
    }

    public void bindBlob(int index, byte[] value) {
        bind(index, value);
    }

    public void bindNull(int index) {
        bind(index, null);
    }

    public boolean step() {
        if (isQuery()) {
            if (cursor == null) {
                cursor = database.rawQueryWithFactory(new ArgsCursorFactory(args.toArray()), sql, null, null);
            }
            return cursor.moveToNext();
        }
        if (!executed) {
            executed = true;
            try (SQLiteStatement statement = database.compileStatement(sql)) {
                ArgsCursorFactory.bindAll(statement, args.toArray());
                statement.execute();
            }
        }
        return false;
    }

    private boolean isQuery() {
        String head = sql.trim().toUpperCase(Locale.ROOT);
        return head.startsWith("SELECT") || head.startsWith("WITH") || head.startsWith("PRAGMA");
    }

    public long getLong(int column) {
        return cursor.getLong(column);
    }

    public String getText(int column) {
        return cursor.getString(column);
    }

    public byte[] getBlob(int column) {
        return cursor.getBlob(column);
    }

    public boolean isNull(int column) {
        return cursor.isNull(column);
    }

    /** The columns of the result; a query runs when this is called before the first step. */
    public int getColumnCount() {
        ensureQueried();
        return cursor.getColumnCount();
    }

    public String getColumnName(int column) {
        ensureQueried();
        return cursor.getColumnName(column);
    }

    private void ensureQueried() {
        if (cursor == null) {
            cursor = database.rawQueryWithFactory(new ArgsCursorFactory(args.toArray()), sql, null, null);
        }
    }

    @Override
    public void close() {
        if (cursor != null) {
            cursor.close();
        }
    }
}
