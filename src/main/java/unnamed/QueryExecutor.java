package unnamed;

import android.database.Cursor;

/** Runs single-value queries (SELECT COUNT(*) ...) on an open database. */
public final class QueryExecutor {
    private QueryExecutor() {}

    /** The first column of the first row of {@code statement}'s result, or 0 when there is no row. */
    public static Long execute(SqlDatabaseSession db, SqlDatabaseSession statement) {
        try (Cursor cursor = db.query(statement)) {
            return cursor.moveToFirst() ? cursor.getLong(0) : 0L;
        }
    }
}
