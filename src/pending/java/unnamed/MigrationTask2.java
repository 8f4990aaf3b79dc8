package unnamed;

import android.content.Context;

public final class MigrationTask2
    implements gii
{
    public final String packageName;
    public final MigrationWorkerScheduler workerScheduler;
    public final Context context;
    public final PlayServicesClient request;
    private final MigrationInfoActivityController infoController;
    public final MigrationApiImpl migrationApi;

    public MigrationTask2(Context context, String packageName, MigrationWorkerScheduler workerScheduler, PlayServicesClient request, MigrationInfoActivityController infoController, MigrationApiImpl migrationApi)
    {
        this.packageName = packageName;
        this.workerScheduler = workerScheduler;
        this.context = context;
        this.request = request;
        this.infoController = infoController;
        this.migrationApi = migrationApi;
    }

    @Override
    public final hie a()
    {
        gnw enabledFuture = infoController.ensureEnabled();
        MigrationFlowFunction migrationFlowFunction = new MigrationFlowFunction(this, 9);
        hhf directExecutor = hhf.INSTANCE;
        return FutureCallbacks.logOnFailure(enabledFuture.i(migrationFlowFunction, directExecutor), "Error starting migration").i(new MigrationFlowFunction(this, 10), directExecutor)
                .i(new MigrationFlowFunction(this, 11), directExecutor);
    }
}
