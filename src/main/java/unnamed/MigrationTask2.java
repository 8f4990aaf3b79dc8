package unnamed;

import android.content.Context;
import android.content.Intent;

public final class MigrationTask2
    implements FutureCallable
{
    public final String packageName;
    public final DefaultMigrationWorkerScheduler workerScheduler;
    public final Context context;
    public final PlayServicesClient request;
    private final MigrationInfoActivityController infoController;
    public final MigrationApiImpl migrationApi;
    /** The migration APIs (the same as migrationApi), under the name the readiness step starts the migration by. */
    public final MigrationApiImpl migrationHelper;
    /** The action of the intent the activity was launched with; null when it had none. */
    public final String migrationId;
    /** The launch request (the same as request); its pendingResult is the package waiting for the activity's result. */
    public final PlayServicesClient requestState;

    public MigrationTask2(Context context, String packageName, DefaultMigrationWorkerScheduler workerScheduler, PlayServicesClient request, MigrationInfoActivityController infoController, MigrationApiImpl migrationApi)
    {
        this.packageName = packageName;
        this.workerScheduler = workerScheduler;
        this.context = context;
        this.request = request;
        this.infoController = infoController;
        this.migrationApi = migrationApi;
        this.migrationHelper = migrationApi;
        this.requestState = request;
        this.migrationId = request.intent instanceof Intent ? ((Intent) request.intent).getAction() : null;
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
