package unnamed;

/**
 * One query's iterator over a collection's logged examples (HealthConnectLogExamples), from after
 * the resumption point, in the order the criteria name: by row id, or by the random selection key
 * (a random sample). Examples are read from the database a batch at a time.
 */
public final class ExampleStoreIterator implements ExampleStoreServiceBase.ExampleIterator {
    /** How many examples one database read queues, with any others that share the last one's key. */
    static final long BATCH_SIZE = 100;

    private final IteratorSession session;
    private final ResumptionPointInfo criteria;

    public ExampleStoreIterator(IteratorSession session, ResumptionPointInfo criteria) {
        this.session = session;
        this.criteria = criteria;
    }

    @Override
    public void next(ExampleStoreIteratorCallbackProxy callback) {
        IteratorCallback reply = new IteratorCallback(SystemTimeSource.INSTANCE, callback, this);
        boolean empty;
        synchronized (session.pendingTasks) {
            empty = session.pendingTasks.isEmpty();
        }
        FutureResult ready = empty ? loadBatch() : ImmediateFuture.NULL;
        Futures.addCallback(ready, new FutureCallbackAdapter(session, reply, 0), session.executor);
    }

    /** Queues the next batch after the session's resumption point (none when the collection is exhausted). */
    private FutureResult loadBatch() {
        // Kind 2 resumes by the selection key, any other by the row id (as the rows' resumption points say).
        String column = criteria.kind == 2 ? "selection_key" : "id";
        ResumptionPoint after = session.currentState.get();
        long from = after.value == null ? 0 : ((Number) after.value).longValue();
        SqlDatabaseSession query = new SqlDatabaseSession();
        query.appendString("SELECT id, selection_key, value FROM HealthConnectLogExamples");
        // The batch ends with all the rows of its last key: the next one starts after that key.
        query.appendString(" WHERE collection_name = ? AND " + column + " IN (SELECT " + column + " FROM HealthConnectLogExamples");
        query.appendString(" WHERE collection_name = ? AND " + column + " > ? ORDER BY " + column + " LIMIT ?) ORDER BY " + column);
        query.addString(session.name);
        query.addString(session.name);
        query.addLong(from);
        query.addLong(BATCH_SIZE);
        return session.retryPolicy.execSql(query.build()).transform(new CursorParser(criteria, 0), session.executor).toFuture()
                .transform(new FunctionDispatcher(session, 14), session.executor);
    }

    @Override
    public void close() {
        session.close();
    }
}
