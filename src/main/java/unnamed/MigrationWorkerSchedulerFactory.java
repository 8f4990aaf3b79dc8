/*
 * Builds a new DefaultMigrationWorkerScheduler on every get call. The migration-API and
 * worker-request providers must be MigrationApiImplProvider and MigrationLoggerProvider instances
 * because they are cast to those classes; the feature checker, WorkScheduler and Executor come
 * from plain providers and are cast afterwards, so a provider yielding another type fails with
 * ClassCastException at get time.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class MigrationWorkerSchedulerFactory implements Factory
{
    private final Provider migrationConfigProvider;
    private final Provider migrationApisProvider;
    private final Provider taskSchedulerProvider;
    private final Provider workerRequestsProvider;
    private final Provider executorProvider;
    
    public MigrationWorkerSchedulerFactory(final Provider migrationConfigProvider, final Provider migrationApisProvider, final Provider taskSchedulerProvider, final Provider workerRequestsProvider, final Provider executorProvider) {
        this.migrationConfigProvider = migrationConfigProvider;
        this.migrationApisProvider = migrationApisProvider;
        this.taskSchedulerProvider = taskSchedulerProvider;
        this.workerRequestsProvider = workerRequestsProvider;
        this.executorProvider = executorProvider;
    }
    
    @Override
    public final DefaultMigrationWorkerScheduler get() {
        return new DefaultMigrationWorkerScheduler((MigrationFeatureChecker)this.migrationConfigProvider.get(), ((MigrationApiImplProvider)this.migrationApisProvider).get(), (WorkScheduler)this.taskSchedulerProvider.get(), ((MigrationLoggerProvider)this.workerRequestsProvider).get(), (Executor)this.executorProvider.get());
    }
}
