package unnamed;

/**
 * The task AppDataHelper submits, chosen by kind: 0 runs a built statement, 2 runs a
 * {@link DatabaseTask} (or a built statement), 4 runs an {@link Aggregator} and returns its
 * result. Each runs inside one transaction.
 */
public final class DatabaseCall implements TypedTask {
    private final Object payload;
    private final int kind;

    public DatabaseCall(Object payload, int kind) {
        this.payload = payload;
        this.kind = kind;
    }

    @Override
    public Object call(SqlDatabaseSession session) throws Exception {
        return session.inTransaction(() -> {
            switch (kind) {
                case 4:
                    return ((Aggregator) payload).aggregate(session);
                default:
                    if (payload instanceof DatabaseTask) {
                        ((DatabaseTask) payload).run(session);
                    } else {
                        session.execSqlWithArgs((SqlDatabaseSession) payload);
                    }
                    return null;
            }
        });
    }
}
