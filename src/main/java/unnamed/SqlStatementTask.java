package unnamed;

/**
 * Runs one built query against the database of an AppDataHelper and gives a future of the open
 * Cursor. It does not wait for the database to open: the query runs once the open has finished,
 * so it never holds a thread of the executor that the open needs. Its one caller passes kind 1
 * (a query), the only kind, so the kind is not kept.
 */
public final class SqlStatementTask implements AsyncFunction {
    private final SqlDatabaseSession query;

    public SqlStatementTask(SqlDatabaseSession query, int kind) {
        this.query = query;
    }

    @Override
    public FutureResult apply(Object helper) {
        DatabaseOpener opener = ((TaskHost) ((AppDataHelper) helper).data).taskRunner();
        return opener.open().transform(database -> database.queryCursor(query), InlineExecutor.INSTANCE);
    }
}
