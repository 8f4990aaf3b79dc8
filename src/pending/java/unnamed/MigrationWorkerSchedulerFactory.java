package unnamed;

import java.util.concurrent.Executor;

/**
 * Casts the API and logger providers to their concrete types, so wiring other types fails with
 * ClassCastException. Each b() call creates a new scheduler.
 */
public final class MigrationWorkerSchedulerFactory implements htg
{
    private final htl migrationConfigProvider;
    private final htl migrationApisProvider;
    private final htl taskSchedulerProvider;
    private final htl workerRequestsProvider;
    private final htl executorProvider;
    
    public MigrationWorkerSchedulerFactory(final htl migrationConfigProvider, final htl migrationApisProvider, final htl taskSchedulerProvider, final htl workerRequestsProvider, final htl executorProvider) {
        this.migrationConfigProvider = migrationConfigProvider;
        this.migrationApisProvider = migrationApisProvider;
        this.taskSchedulerProvider = taskSchedulerProvider;
        this.workerRequestsProvider = workerRequestsProvider;
        this.executorProvider = executorProvider;
    }
    
    @Override
    public final DefaultMigrationWorkerScheduler b() {
        return new DefaultMigrationWorkerScheduler((MigrationFeatureChecker)this.migrationConfigProvider.b(), ((MigrationApiImplProvider)this.migrationApisProvider).b(), (EventLogger)this.taskSchedulerProvider.b(), ((MigrationLoggerProvider)this.workerRequestsProvider).b(), (Executor)this.executorProvider.b());
    }
}
