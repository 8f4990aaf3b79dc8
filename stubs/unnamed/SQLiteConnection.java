// Stand-in for the database library's SQLiteConnection (driver API): only the members this app calls.
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/** One connection to a database, over the platform's SQLiteDatabase ({@link #raw}). */
public final class SQLiteConnection {
    public final SQLiteDatabase raw;

    public SQLiteConnection(SQLiteDatabase raw) {
        this.raw = raw;
    }

    /** A statement for {@code sql}; each {@link Statement#step} moves to the next result row. */
    public Statement prepare(String sql) {
        return new Statement(raw.rawQuery(sql, null));
    }

    public void execSQL(String sql) {
        raw.execSQL(sql);
    }

    /** A query statement read row by row. */
    public static final class Statement implements AutoCloseable {
        private final Cursor cursor;

        Statement(Cursor cursor) {
            this.cursor = cursor;
        }

        /** Moves to the next row; false when there is none. */
        public boolean step() {
            return cursor.moveToNext();
        }

        public String getText(int column) {
            return cursor.getString(column);
        }

        public long getLong(int column) {
            return cursor.getLong(column);
        }

        public boolean isNull(int column) {
            return cursor.isNull(column);
        }

        @Override
        public void close() {
            cursor.close();
        }
    }
}
