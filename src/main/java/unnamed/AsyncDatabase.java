/*
 * Gives callers future-based access to the HealthCore database. The constructor wraps a kind-0
 * HealthCoreDatabaseFactory in Preconditions2.memoize and a SelectingSupplier; that factory
 * configures, opens and migrates the database. Every request method first takes the database
 * future from that supplier, then chains its own work onto it on the shared executor. The many
 * one-line methods are overloads and aliases that forward to readRecords, writeRecords or execSql
 * by argument type.
 */
package unnamed;

import android.content.Context;

public final class AsyncDatabase {

    public static final ClassLookup logger = ClassLookup.forName("com/google/android/apps/healthdata/storage/AsyncSQLiteDatabaseWrapper");

    private final ListeningExecutor executor;
    /**
     * Yields the database future; every request method reads it before chaining work, so no
     * request body runs ahead of that future.
     */
    private final Supplier databaseProvider;

    public AsyncDatabase(Context context,
                         DataTypeTitleHolder databaseBuilder,
                         ListeningExecutor listeningExecutor,
                         Dispatcher dispatcher) {
        this.executor = listeningExecutor;

        MigrationResultMapper supplierSelector = new MigrationResultMapper(20);
        HealthCoreDatabaseFactory factory =
                new HealthCoreDatabaseFactory(context, databaseBuilder, dispatcher, listeningExecutor, 0);
        // Kind 0 selects the branch of HealthCoreDatabaseFactory.get that builds the config and
        // opens the database; the factory is reached only through these two wrappers.
        Supplier supplierVar = Preconditions2.memoize(factory);
        this.databaseProvider = new SelectingSupplier(supplierSelector, supplierVar);
    }

    public final FluentFuture readRecords(Aggregator aggregator) {
        FluentFuture future = FluentFuture.from((FutureResult) databaseProvider.get());
        // The completed database value is cast to AppDataHelper, so the future must produce that
        // type or the chained step fails with ClassCastException.
        AsyncFunction dispatcher = database -> ((AppDataHelper) database).submitTaskForResult(aggregator);
        return future.transformAsync(dispatcher, this.executor);
    }

    public final FluentFuture writeRecords(DatabaseTask databaseTask) {
        FluentFuture future = FluentFuture.from((FutureResult) databaseProvider.get());
        TaskDispatcher dispatcher = new TaskDispatcher(databaseTask, 7);
        return future.transformAsync(dispatcher, this.executor);
    }

    public final FutureHolder execSql(SqlDatabaseSession sqlDatabaseSession) {
        Object databaseTask = databaseProvider.get();
        // Unlike its siblings, this wraps the raw future with the FluentFuture constructor and a
        // FutureHolder and chains on holder.future; the result comes back in a fresh FutureHolder,
        // not as a FluentFuture.
        FluentFuture future = new FluentFuture((FutureResult) databaseTask);
        FutureHolder holder = new FutureHolder(future);
        SqlStatementTask task = new SqlStatementTask(sqlDatabaseSession, 1);

        FluentFuture adapter = holder.future.transformAsync(ErrorMapper.wrap(task), this.executor);

        return new FutureHolder(adapter);
    }

    // Spelling some callers use.
    public final FluentFuture execute(DatabaseTask databaseTask) { return writeRecords(databaseTask); }

    // Spelling some callers use.
    public final FluentFuture update(DatabaseTask databaseTask) { return writeRecords(databaseTask); }

    // Spelling some callers use.
    public final FluentFuture runTask(DatabaseTask databaseTask) { return writeRecords(databaseTask); }

    // Spelling some callers use.
    public final FluentFuture runTransaction(DatabaseTask databaseTask) { return writeRecords(databaseTask); }

    // Spelling some callers use.
    public final FluentFuture execute(Aggregator aggregator) { return readRecords(aggregator); }

    // Spelling some callers use.
    public final FluentFuture submit(Aggregator aggregator) { return readRecords(aggregator); }
    /**
     * Overload chosen at compile time by argument type: a DatabaseTask goes to writeRecords, an
     * Aggregator to readRecords.
     */
    public final FluentFuture submit(DatabaseTask databaseTask) { return writeRecords(databaseTask); }

    // Spelling some callers use.
    public final FutureHolder query(SqlDatabaseSession sqlDatabaseSession) { return execSql(sqlDatabaseSession); }

    /**
     * Runs a built statement that returns no rows (INSERT, UPDATE, DELETE) in one transaction.
     */
    public final FluentFuture executeStatement(SqlDatabaseSession sqlDatabaseSession) {
        FluentFuture future = FluentFuture.from((FutureResult) databaseProvider.get());
        // Same chain as readRecords, but the opened helper's fetchTask receives the statement
        // session instead of an aggregator.
        return future.transformAsync(database -> ((AppDataHelper) database).fetchTask(sqlDatabaseSession), this.executor);
    }

    // Spelling some callers use.
    public final FluentFuture runQuery(Aggregator aggregator) { return readRecords(aggregator); }
    /**
     * Alias of readRecords, like runQuery above.
     */
    public final FluentFuture collect(Aggregator aggregator) { return readRecords(aggregator); }

    // Spelling some callers use: runs a migration step (a DatabaseTask) once the database is open.
    public final FluentFuture runMigrationStep(DatabaseTask databaseTask) { return writeRecords(databaseTask); }
}
