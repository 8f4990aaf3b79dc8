/*
 * Schedules and runs the recurring auto-revoke job. buildWorkRequest describes a delayed,
 * constrained unique request, and both the receiver and startWork enqueue it, so every run
 * schedules the next one. For the system user only, startWork then loads permission state and
 * passes it through a chain of asynchronous steps on the peer's executor, which clear permissions
 * and post a notification.
 */
package unnamed;

import android.content.Context;

import androidx.work.WorkerParameters;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

/** {@link WorkerFactory} for auto-revoking permissions. */
public final class AutoRevokeWorker implements WorkerFactory {
    private final Context context;
    private final WorkScheduler workManager;
    private final long minDelay;
    private final long maxDelay;
    private final DataEntryDetailViewPeer components;

    public AutoRevokeWorker(Context context, WorkScheduler workManager, long minDelay, long maxDelay, DataEntryDetailViewPeer components) {
        this.context = context;
        this.workManager = workManager;
        this.minDelay = minDelay;
        this.maxDelay = maxDelay;
        this.components = components;
    }

    /**
     * Both bounds are in seconds. For example, minDelay 3600 and maxDelay 7200 give an initial
     * delay between one and two hours.
     */
    static WorkRequest buildWorkRequest(long minDelay, long maxDelay) {
        WorkRequestBuilder builder = WorkRequest.forWorker(AutoRevokeWorker.class);
        builder.setUniqueWork(new UniqueWork("auto_revoke_permissions_worker", 3));
        builder.setInitialDelay(DelayRange.between(
            new TimeSpan(minDelay, TimeUnit.SECONDS), new TimeSpan(maxDelay, TimeUnit.SECONDS)));
        ConstraintsBuilder constraints = new ConstraintsBuilder();
        // The job runs only while the device is charging and the battery is not low.
        constraints.requiresCharging = true;
        constraints.requireBatteryNotLow();
        builder.setConstraints(constraints.build());
        return builder.build();
    }

    @Override
    public final FutureResult getForegroundInfo(WorkerParameters workerParameters) {
        // No foreground information is supplied, and the future completes immediately with no
        // value.
        FutureResult result = Futures.immediateVoidFuture();
        return result;
    }

    @Override
    public final FutureResult startWork(WorkerParameters workerParameters) {
        int errorCode = 123;
        String format = "Failed to enqueue work: %s";
        String popular = "auto_revoke_permissions_worker";
        long maxDelay0 = minDelay;
        long maxDelay1 = maxDelay;
        // The next run is enqueued before this run does any work, so the job keeps recurring even
        // if the revocation chain below fails. A failed enqueue is only reported through
        // ErrorReporter and is not returned.
        FutureResult workResult = workManager.enqueue(buildWorkRequest(maxDelay0, maxDelay1));
        ErrorReporter.logOnFailure(errorCode, workResult, format, popular);
        Object ctx = context;
        boolean isTopUser = Converters.isSystemUser((Context) ctx);
        // Unless the context belongs to the system user, the worker reports success at once and
        // leaves permissions untouched.
        if (!isTopUser) {
            return Futures.immediateFuture(new SuccessResult());
        } else {
            DataEntryDetailViewPeer peer = components;
            PermissionManager manager = (PermissionManager) peer.permissionManager;
            // The steps run in this order on the peer's executor: map the loaded state, apply the
            // migration step and the migration function, clear permissions for the resulting set
            // (kind 1), notify about the set passed on (kind 0), and then map the final result.
            FutureResult permissionState = manager.loadPermissionState();
            FluentFuture fu = FluentFuture.from(permissionState);
            MigrationResultMapper mapper = new MigrationResultMapper(14);
            Object executor = peer.executor;
            FluentFuture fs = fu.transform(mapper, (Executor) executor);
            MigrationStepFunction gActions = new MigrationStepFunction(peer, 20);
            FluentFuture chain = fs.transform(gActions, (Executor) executor);
            MigrationFunction2 transform = new MigrationFunction2(peer, 20);
            chain = chain.transformAsync(transform, (Executor) executor);
            TaskDispatcher dispatcher2 = new TaskDispatcher(peer, 1);
            chain = chain.transformAsync(dispatcher2, (Executor) executor);
            TaskDispatcher dispatcher1 = new TaskDispatcher(peer, 0);
            chain = chain.transformAsync(dispatcher1, (Executor) executor);
            MigrationResultMapper mapper1 = new MigrationResultMapper(15);
            chain = chain.transform(mapper1, (Executor) executor);
            MigrationResultMapper mapper2 = new MigrationResultMapper(13);
            // An Exception from any step, including the initial load, is turned into a normal
            // result by the kind 13 mapper, so the returned future does not fail with an
            // Exception.
            FutureResult done = chain.catching(Exception.class, mapper2, (Executor) executor);
            return done;
        }
    }

    @Override
    public final void onStopped() {
        return;
    }

}
