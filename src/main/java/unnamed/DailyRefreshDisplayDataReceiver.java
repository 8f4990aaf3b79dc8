/*
 * Handles a broadcast by logging, then enqueueing the display-data refresh worker as named
 * periodic work built from that worker's own interval constants, and returns the scheduler's
 * enqueue future. The work runs only while the device is charging and idle.
 */
package unnamed;

import android.content.Intent;

/** Broadcast receiver which enqueues a {@link DailyRefreshDisplayDataWorker} job. */
public final class DailyRefreshDisplayDataReceiver implements BroadcastHandler {

  private static final ClassLookup LOGGER = ClassLookup.forName("com/google/android/apps/healthdata/storage/workers/DailyRefreshDisplayDataReceiver");

  private final WorkScheduler workScheduler;

  public DailyRefreshDisplayDataReceiver(WorkScheduler workScheduler) {
    this.workScheduler = workScheduler;
  }

  @Override
  public FutureResult onReceive(Intent intent) {
    ((LogApi) ((LogApi) LOGGER.atInfo()).withInjectedLogSite("com/google/android/apps/healthdata/storage/workers/DailyRefreshDisplayDataReceiver", "onReceive", 29, "DailyRefreshDisplayDataReceiver.java")).log("Enqueueing DailyRefreshDisplayDataWorker");
    ((LogApi) ((LogApi) DailyRefreshDisplayDataWorker.LOGGER.atInfo()).withInjectedLogSite("com/google/android/apps/healthdata/storage/workers/DailyRefreshDisplayDataWorker", "workSpec", 74, "DailyRefreshDisplayDataWorker.java")).log("Creating spec for %s", "daily_refresh_display_data_worker");
    WorkRequestBuilder builder = WorkRequest.builder(DailyRefreshDisplayDataWorker.class);
    // This unique name must stay equal to the one DailyRefreshDisplayDataWorker cancels on newer
    // SDKs, so both refer to the same work entry.
    builder.setUniqueWork(new UniqueWork("daily_refresh_display_data_worker", 3));
    // One day goes first and six hours second; editing the worker's constants changes this
    // schedule too.
    builder.setSchedule(Schedule.periodic(DailyRefreshDisplayDataWorker.DAILY_INTERVAL, DailyRefreshDisplayDataWorker.SIX_HOUR_INTERVAL));
    ConstraintsBuilder constraints = new ConstraintsBuilder();
    constraints.requireCharging();
    constraints.requireIdle();
    builder.setConstraints(constraints.build());
    WorkRequest request = builder.build();
    return workScheduler.enqueue(request);
  }
}
