package unnamed;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

/**
 * A compiled statement of one session's database, reused for many rows: bind, execute, bind
 * again. Each execution clears the bindings, so a placeholder a row leaves unbound is NULL.
 */
public final class PreparedStatement implements AutoCloseable {
    private final SQLiteStatement statement;
    public final String sql;

    public PreparedStatement(SqlDatabaseSession session, String sql) {
        this.sql = sql;
        this.statement = ((SQLiteDatabase) session.second).compileStatement(sql);
    }

    public void bindLong(int index, long value) {
        statement.bindLong(index, value);
    }

    /** A null value binds SQL NULL. */
    public void bindLong(int index, Long value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindLong(index, value);
        }
    }

    public void bindDouble(int index, double value) {
        statement.bindDouble(index, value);
    }

    /** A null value binds SQL NULL. */
    public void bindString(int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }

    /** A null value binds SQL NULL. */
    public void bindBlob(int index, byte[] value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindBlob(index, value);
        }
    }

    // Spelling some callers use.
    public void bindBytes(int index, byte[] value) { bindBlob(index, value); }

    public void bindNull(int index) {
        statement.bindNull(index);
    }

    public void execute() {
        SqlDatabaseSession.checkInterrupted();
        statement.execute();
        statement.clearBindings();
    }

    /** Returns the row id of the inserted row, or -1 when nothing was inserted. */
    public long executeInsert() {
        SqlDatabaseSession.checkInterrupted();
        long rowId = statement.executeInsert();
        statement.clearBindings();
        return rowId;
    }

    @Override
    public void close() {
        statement.close();
    }

    // Spelling some callers use.
    public void bind(int index, byte[] value) { bindBlob(index, value); }
}
