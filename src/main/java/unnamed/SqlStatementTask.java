package unnamed;

/**
 * Runs one built query against the database of an AppDataHelper and gives a future of the open
 * Cursor. It does not wait for the database to open: the query runs once the open has finished,
 * so it never holds a thread of the executor that the open needs. Kind 0 runs the statement for
 * its effect instead and gives null.
 */
public final class SqlStatementTask implements AsyncFunction {
    private final SqlDatabaseSession query;
    private final int kind;

    public SqlStatementTask(SqlDatabaseSession query, int kind) {
        this.query = query;
        this.kind = kind;
    }

    @Override
    public FutureResult apply(Object helper) {
        DatabaseOpener opener = ((TaskHost) ((AppDataHelper) helper).data).taskRunner();
        return opener.open().transform(database -> {
            if (kind == 0) {
                database.execSqlWithArgs(query);
                return null;
            }
            return database.queryCursor(query);
        }, InlineExecutor.INSTANCE);
    }
}
