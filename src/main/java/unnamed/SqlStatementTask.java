package unnamed;

import java.util.function.Function;

/**
 * Runs one built query against the database of an AppDataHelper and returns the open Cursor. It
 * waits for the database to be open, so it must not run on the database's own executor before the
 * open has finished. Kind 0 runs the statement for its effect instead and returns null.
 */
public final class SqlStatementTask implements Function {
    private final SqlDatabaseSession query;
    private final int kind;

    public SqlStatementTask(SqlDatabaseSession query, int kind) {
        this.query = query;
        this.kind = kind;
    }

    @Override
    public Object apply(Object helper) {
        DatabaseOpener opener = ((TaskHost) ((AppDataHelper) helper).data).taskRunner();
        SqlDatabaseSession database = (SqlDatabaseSession) Futures.getUnchecked(opener.open());
        if (kind == 0) {
            database.execSqlWithArgs(query);
            return null;
        }
        return database.queryCursor(query);
    }
}
