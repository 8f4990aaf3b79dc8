/*
 * Handles a broadcast by logging, then enqueueing DataAccessLogCleanupWorker as unique periodic
 * work with the worker's one-day and six-hour spans, requiring charging and idle, and returns the
 * scheduler's enqueue future.
 */
package unnamed;

import android.content.Intent;

/** Broadcast receiver which enqueues a {@link DataAccessLogCleanupWorker} job. */
public final class DataAccessLogCleanupRefreshReceiver implements BroadcastHandler {

  private static final ClassLookup LOGGER = ClassLookup.forName("com/google/android/apps/healthdata/storage/workers/DataAccessLogCleanupRefreshReceiver");

  private final WorkScheduler workScheduler;

  public DataAccessLogCleanupRefreshReceiver(WorkScheduler workScheduler) {
    this.workScheduler = workScheduler;
  }

  @Override
  public FutureResult onReceive(Intent intent) {
    ((LogApi) ((LogApi) LOGGER.atInfo()).withInjectedLogSite("com/google/android/apps/healthdata/storage/workers/DataAccessLogCleanupRefreshReceiver", "onReceive", 29, "DataAccessLogCleanupRefreshReceiver.java")).log("Enqueueing DataAccessLogCleanupWorker");
    TimeSpan dailyInterval = DataAccessLogCleanupWorker.DAILY_INTERVAL;
    WorkRequestBuilder builder = WorkRequest.builder(DataAccessLogCleanupWorker.class);
    // This is the same name DataAccessLogCleanupWorker cancels on newer SDKs, so keep the two
    // strings equal.
    builder.setUniqueWork(new UniqueWork("data_access_log_cleanup_worker", 3));
    // Both spans are read from the worker class, so the schedule follows any change to those
    // constants.
    builder.setSchedule(Schedule.periodic(DataAccessLogCleanupWorker.DAILY_INTERVAL, DataAccessLogCleanupWorker.SIX_HOUR_INTERVAL));
    ConstraintsBuilder constraints = new ConstraintsBuilder();
    constraints.requireCharging();
    constraints.requireIdle();
    builder.setConstraints(constraints.build());
    WorkRequest request = builder.build();
    return workScheduler.enqueue(request);
  }
}
