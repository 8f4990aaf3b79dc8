/*
 * Handles a broadcast by scheduling the cleanup worker as unique periodic work, ignoring the
 * intent's contents. Each broadcast logs, then builds a request that runs CleanupWorker on a
 * periodic schedule built from its two interval constants. The work requires the device to be
 * charging and the battery not to be low. The scheduler's enqueue result is returned.
 */
package unnamed;

import android.content.Intent;

public final class CleanupRefreshReceiver implements BroadcastHandler {
  private static final ClassLookup logger =
      ClassLookup.forName(
          "com/google/android/apps/healthdata/storage/workers/CleanupRefreshReceiver");
  private final WorkScheduler workManager;

  public CleanupRefreshReceiver(WorkScheduler workManager) {
    this.workManager = workManager;
  }

  @Override
  public FutureResult onReceive(Intent intent) {
    ((LogApi)
            ((LogApi) CleanupRefreshReceiver.logger.atInfo())
                .withInjectedLogSite(
                    "com/google/android/apps/healthdata/storage/workers/CleanupRefreshReceiver",
                    "onReceive",
                    27,
                    "CleanupRefreshReceiver.java"))
        .log("Enqueueing CleanupWorker");
    ((LogApi)
            ((LogApi) CleanupWorker.LOGGER.atInfo())
                .withInjectedLogSite(
                    "com/google/android/apps/healthdata/storage/workers/CleanupWorker",
                    "workSpec",
                    101,
                    "CleanupWorker.java"))
        .log("Running CleanupWorker");
    WorkRequestBuilder requestBuilder = WorkRequest.builder(CleanupWorker.class);
    // The fixed name cleanup_worker makes repeated broadcasts target the same unique work; the
    // second argument decides how an existing entry is treated.
    requestBuilder.setUniqueWork(new UniqueWork("cleanup_worker", 3));
    requestBuilder.setSchedule(Schedule.periodic(CleanupWorker.DAILY_INTERVAL, CleanupWorker.SIX_HOUR_INTERVAL));
    ConstraintsBuilder constraintsBuilder = new ConstraintsBuilder();
    constraintsBuilder.setRequiresCharging();
    constraintsBuilder.setRequiresBatteryNotLow();
    requestBuilder.setConstraints(constraintsBuilder.build());
    WorkRequest request = requestBuilder.build();
    // The returned result comes straight from the scheduler, so the broadcast finishes when
    // enqueueing does.
    return workManager.enqueue(request);
  }
}
