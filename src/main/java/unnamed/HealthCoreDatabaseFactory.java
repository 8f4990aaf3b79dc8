/*
 * Supplier whose get either configures, opens and migrates the HealthCore database (kind 0) or,
 * for any other kind, chains two callbacks onto the future of all permission groups. The two
 * constructors fill the same four Object fields with different types, and get casts them back.
 * Each constructor therefore only fits the kind whose branch expects its types. Both branches
 * return a future chained on the stored executor.
 */
package unnamed;

import android.content.Context;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

// Depending on its kind, either opens the HealthCore database or chains lookups on all permission groups.
public final class HealthCoreDatabaseFactory
        implements Supplier {
    /**
     * Any value other than 0 falls to the permission-group branch.
     */
    private final int kind;
    /**
     * Holds a Context from the first constructor or a PermissionManager from the second; get casts
     * it to whichever its branch needs.
     */
    public final Object appContext;
    public final Object databaseBuilder;
    public final Object dependency;
    public final Executor executor;

    public HealthCoreDatabaseFactory(Context appContext,
                                     DataTypeTitleHolder databaseBuilder,
                                     Dispatcher dependency,
                                     ListeningExecutor executor, int n) {
        this.kind = n;
        this.appContext = appContext;
        this.databaseBuilder = databaseBuilder;
        this.dependency = dependency;
        this.executor = executor;
    }

    @Override
    public final Object get() {
        Object object;
        switch (kind) {
            default:
                // Needs the second constructor: appContext must be a PermissionManager, and
                // dependency and databaseBuilder then hold the PermissionReader and the
                // AsyncDatabase, handed to the two callbacks in that order.
                FluentFuture future1 = ((PermissionManager) this.appContext).getAllPermissionGroups();
                Executor executor1 = this.executor;
                Object object2 = this.dependency;
                FluentFuture transform1 = future1.transformAsync(new DispatchingCallback(object2, executor1, 16), executor1);
                object2 = this.databaseBuilder;
                return transform1.transformAsync(new DispatchingCallback(object2,
                        executor1, 17), executor1);

            case 0:
                DatabaseConfigBuilder builder = new DatabaseConfigBuilder();

                PragmaStatements pragmaStatements = new PragmaStatements();
                String pragma = "auto_vacuum = INCREMENTAL";
                boolean b = true;
                Preconditions2.checkArgument(b, "You should not include the PRAGMA in your statement: %s", pragma);
                ((List) pragmaStatements.statements).add(pragma);
                builder.pragmas = pragmaStatements;

                // Migrations are handed to the builder in this sequence, which is not the numeric
                // order of the SchemaMigration selectors: 10 and 13 to 20 come right after
                // SchemaCreator, then 1, 0, 2 to 9, 11 and 12. Selector 20 runs SchemaMigration's
                // default branch.
                builder.addMigration(new SchemaCreator());
                builder.addMigration(new SchemaMigration(10));
                builder.addMigration(new SchemaMigration(13));
                builder.addMigration(new SchemaMigration(14));
                builder.addMigration(new SchemaMigration(15));
                builder.addMigration(new SchemaMigration(16));
                builder.addMigration(new SchemaMigration(17));
                builder.addMigration(new SchemaMigration(18));
                builder.addMigration(new SchemaMigration(19));
                builder.addMigration(new SchemaMigration(20));
                builder.addMigration(new SchemaMigration(1));
                builder.addMigration(new SchemaMigration(0));
                builder.addMigration(new SchemaMigration(2));
                builder.addMigration(new SchemaMigration(3));
                builder.addMigration(new SchemaMigration(4));
                builder.addMigration(new SchemaMigration(5));
                builder.addMigration(new SchemaMigration(6));
                builder.addMigration(new SchemaMigration(7));
                builder.addMigration(new SchemaMigration(8));
                builder.addMigration(new SchemaMigration(9));
                builder.addMigration(new SchemaMigration(11));
                builder.addMigration(new SchemaMigration(12));
                DatabaseConfig config = builder.build();

                DataTypeTitleHolder builderObj = (DataTypeTitleHolder) databaseBuilder;
                // The config is passed with the file name healthcore.db; the resulting helper is
                // shared by three later steps of the chain.
                AppDataHelper dataHelper = builderObj.createFetcher("healthcore.db", config);
                object = appContext;
                Context context = (Context) object;
                HealthCoreStorage storage = HealthCoreStorage.forContext(context);
                // Each step below starts only after the previous future succeeds, in this order:
                // the wrapped context callable on the executor, then SwitchTask with helper,
                // context and storage, then TaskDispatcher with the dispatcher dependency, then
                // MigrationTask with the helper.
                FluentFuture future3 = FluentFuture.from(((ListeningExecutor) executor).submit((Callable) ErrorMapper.wrap(new ContextCallable(object, 15))));
                SwitchTask task = new SwitchTask(dataHelper, context, (ListeningExecutor) executor, storage, 7);
                FluentFuture future4 = future3.transformAsync(task, executor);

                TaskDispatcher dispatcher = new TaskDispatcher(dependency, 6);
                FluentFuture future5 = future4.transformAsync(dispatcher, executor);

                MigrationTask migrationTask = new MigrationTask((Object) dataHelper, dependency, (Object) executor, 20, (short[]) null);
                FluentFuture future6 = future5.transformAsync(migrationTask, executor);

                DispatchingFunction function = new DispatchingFunction(dataHelper, 10);
                // Failures from earlier steps of the chain are passed to DispatchingFunction built
                // on the helper, and its result becomes the outcome of the returned future.
                FluentFuture catchingFuture = future6.catching(function, executor);
                return catchingFuture;
        }
    }

    /**
     * Used for the permission-group branch; arguments land in fields named for the database case,
     * for example the AsyncDatabase goes into databaseBuilder.
     */
    public HealthCoreDatabaseFactory(AsyncDatabase asyncDatabase, PermissionManager permissionManager,
                                     PermissionReader permissionReader, Executor executor2, int n ) {
        this.kind = n;
        this.databaseBuilder = asyncDatabase;
        this.appContext = permissionManager;
        this.dependency = permissionReader;
        this.executor = executor2;
    }

}
