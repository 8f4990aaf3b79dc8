/*
 * Dependency factory that, on each get, pulls a migration worker scheduler, a Context, a migration
 * info activity controller and the migration API implementation from its four providers, then
 * wraps them in a new CategoryHolder. Each provider is cast to one specific provider class, so
 * wiring in any other provider type fails with ClassCastException only when get runs, not at
 * construction.
 */
package unnamed;

import android.content.Context;

public final class MigrationTaskProvider
    implements Factory
{
    private final Provider schedulerProvider;
    private final Provider contextProvider;
    private final Provider controllerProvider;
    private final Provider migrationApiProvider;

    public MigrationTaskProvider(Provider schedulerProvider, Provider contextProvider, Provider controllerProvider, Provider migrationApiProvider)
    {
        this.schedulerProvider = schedulerProvider;
        this.contextProvider = contextProvider;
        this.controllerProvider = controllerProvider;
        this.migrationApiProvider = migrationApiProvider;
    }

    @Override
    public final CategoryHolder get()
    {
        // Fetch order follows the CategoryHolder constructor's argument order.
        DefaultMigrationWorkerScheduler migrationWorkerScheduler = ((MigrationWorkerSchedulerFactory)schedulerProvider).get();
        Context context = ((ContextProvider2)contextProvider).get();
        MigrationInfoActivityController migrationInfoActivityController = ((MigrationInfoActivityControllerFactory)controllerProvider).get();
        MigrationApiImpl migrationApiImpl = ((MigrationApiImplProvider)migrationApiProvider).get();
        return new CategoryHolder(migrationWorkerScheduler, context, migrationInfoActivityController, migrationApiImpl);
    }
}
