package unnamed;

import android.content.Context;

public final class MigrationTaskProvider
    implements htg
{
    private final htl schedulerProvider;
    private final htl contextProvider;
    private final htl controllerProvider;
    private final htl migrationApiProvider;

    public MigrationTaskProvider(htl schedulerProvider, htl contextProvider, htl controllerProvider, htl migrationApiProvider)
    {
        this.schedulerProvider = schedulerProvider;
        this.contextProvider = contextProvider;
        this.controllerProvider = controllerProvider;
        this.migrationApiProvider = migrationApiProvider;
    }

    @Override
    public final CategoryHolder b()
    {
        MigrationWorkerScheduler migrationWorkerScheduler = ((MigrationWorkerSchedulerFactory)schedulerProvider).b();
        Context context = ((hsw)contextProvider).a();
        MigrationInfoActivityController migrationInfoActivityController = ((MigrationInfoActivityControllerFactory)controllerProvider).b();
        MigrationApiImpl migrationApiImpl = ((MigrationApiImplProvider)migrationApiProvider).b();
        return new CategoryHolder(migrationWorkerScheduler, context, migrationInfoActivityController, migrationApiImpl);
    }
}
