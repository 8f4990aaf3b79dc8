package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteProgram;
import android.database.sqlite.SQLiteQuery;

/**
 * Binds typed arguments to a raw query, so numbers and blobs keep their SQLite types instead of
 * being passed as strings. Arguments bind to placeholders 1, 2, ... in array order.
 */
public final class ArgsCursorFactory implements SQLiteDatabase.CursorFactory {
    private final Object[] args;

    public ArgsCursorFactory(Object[] args) {
        this.args = args == null ? new Object[0] : args;
    }

    @Override
    public Cursor newCursor(SQLiteDatabase db, SQLiteCursorDriver driver, String editTable, SQLiteQuery query) {
        bindAll(query, args);
        return new SQLiteCursor(driver, editTable, query);
    }

    /** Binds each value by its Java type; null binds SQL NULL and booleans bind 1 or 0. */
    public static void bindAll(SQLiteProgram program, Object[] args) {
        for (int i = 0; i < args.length; i++) {
            int index = i + 1;
            Object arg = args[i];
            if (arg == null) {
                program.bindNull(index);
            } else if (arg instanceof byte[]) {
                program.bindBlob(index, (byte[]) arg);
            } else if (arg instanceof Double || arg instanceof Float) {
                program.bindDouble(index, ((Number) arg).doubleValue());
            } else if (arg instanceof Number) {
                program.bindLong(index, ((Number) arg).longValue());
            } else if (arg instanceof Boolean) {
                program.bindLong(index, ((Boolean) arg) ? 1 : 0);
            } else {
                program.bindString(index, arg.toString());
            }
        }
    }
}
