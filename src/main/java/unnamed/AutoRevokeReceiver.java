/*
 * Handles a broadcast by logging and then enqueueing the auto-revoke work request, using the delay
 * bounds given at construction. The request comes from AutoRevokeWorker.buildWorkRequest, so
 * receiver-triggered and worker-triggered scheduling share the same unique work name, delay range
 * and constraints.
 */
package unnamed;

import android.content.Intent;

/** Broadcast receiver for automatically enqueueing the auto-revoke WorkManager worker. */
public final class AutoRevokeReceiver implements BroadcastHandler {

    private static final ClassLookup LOGGER =
            ClassLookup.forClassName(
                    "com/google/android/apps/healthdata/permissions/autorevoke/AutoRevokePermissionsReceiver");

    private final WorkScheduler workManager;
    private final long minDelay;
    private final long maxDelay;

    public AutoRevokeReceiver(WorkScheduler workManager, long minDelay, long maxDelay) {
        this.workManager = workManager;
        this.minDelay = minDelay;
        this.maxDelay = maxDelay;
    }

    @Override
    public final FutureResult onReceive(Intent intent) {
        ((LogApi) ((LogApi) LOGGER.atInfo())
                .withInjectedLogSite(
                        "com/google/android/apps/healthdata/permissions/autorevoke/AutoRevokePermissionsReceiver",
                        "onReceive",
                        43,
                        "AutoRevokePermissionsReceiver.java"))
                .log("Enqueueing worker: auto_revoke_permissions_worker");
        // The returned future is the scheduler's enqueue future, so the caller sees the outcome of
        // the enqueue itself.
        return workManager.enqueue(AutoRevokeWorker.buildWorkRequest(minDelay, maxDelay));
    }
}
