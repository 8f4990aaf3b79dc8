package unnamed;

import android.content.Context;

public final class MigrationTask2
    implements FutureCallable
{
    public final String packageName;
    public final DefaultMigrationWorkerScheduler workerScheduler;
    public final Context context;
    public final PlayServicesClient request;
    private final MigrationInfoActivityController infoController;
    public final MigrationApiImpl migrationApi;

    public MigrationTask2(Context context, String packageName, DefaultMigrationWorkerScheduler workerScheduler, PlayServicesClient request, MigrationInfoActivityController infoController, MigrationApiImpl migrationApi)
    {
        this.packageName = packageName;
        this.workerScheduler = workerScheduler;
        this.context = context;
        this.request = request;
        this.infoController = infoController;
        this.migrationApi = migrationApi;
    }

    @Override
    public final FutureResult call()
    {
        FluentFuture enabledFuture = infoController.ensureEnabled();
        MigrationFlowFunction migrationFlowFunction = new MigrationFlowFunction(this, 9);
        InlineExecutor directExecutor = InlineExecutor.INSTANCE;
        return FutureCallbacks.logOnFailure(enabledFuture.transformAsync(migrationFlowFunction, directExecutor), "Error starting migration").transformAsync(new MigrationFlowFunction(this, 10), directExecutor)
                .transformAsync(new MigrationFlowFunction(this, 11), directExecutor);
    }
}
