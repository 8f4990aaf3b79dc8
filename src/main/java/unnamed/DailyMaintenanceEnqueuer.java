/*
 * Answers a broadcast by enqueueing DailyMaintenanceWorker as unique periodic work. onReceive
 * logs, builds a WorkRequest under the unique name daily_maintenance_worker, and schedules it with
 * the worker's dailyInterval and backoffInterval. It requires both charging and device idle, then
 * returns the future from WorkScheduler.enqueue.
 */
package unnamed;

import android.content.Intent;

/** An implementation of {@link IntentHandler} that schedules a {@link DailyMaintenanceWorker}. */
public final class DailyMaintenanceEnqueuer implements BroadcastHandler {

  private static final ClassLookup logger = ClassLookup.forName("com/google/android/apps/healthdata/maintenance/DailyMaintenanceReceiver");

  private final WorkScheduler workScheduler;

  public DailyMaintenanceEnqueuer(WorkScheduler workScheduler) {
    this.workScheduler = workScheduler;
  }

  @Override
  public final FutureResult onReceive(Intent intent) {
    ((LogApi) ((LogApi) logger.atInfo())
            .withLogSite("com/google/android/apps/healthdata/maintenance/DailyMaintenanceReceiver", "onReceive", 27, "DailyMaintenanceReceiver.java"))
            .log("Enqueueing DailyMaintenanceWorker");
    ((LogApi) ((LogApi) DailyMaintenanceWorker.logger.atInfo())
            .withLogSite("com/google/android/apps/healthdata/maintenance/DailyMaintenanceWorker", "workSpec", 132, "DailyMaintenanceWorker.java"))
            .log("Creating spec for %s", "daily_maintenance_worker");
    WorkRequestBuilder specBuilder = WorkRequest.builder(DailyMaintenanceWorker.class);
    // This unique name is the same string DailyMaintenanceWorker passes to cancelWork on API 34
    // and above, so both sides address the same work.
    specBuilder.setUniqueWork(new UniqueWork("daily_maintenance_worker", 3));
    specBuilder.setPeriodic(
        Schedule.periodic(DailyMaintenanceWorker.dailyInterval, DailyMaintenanceWorker.backoffInterval));
    ConstraintsBuilder constraints = new ConstraintsBuilder();
    // Both constraints must hold together, so the work is eligible only while the device is
    // charging and idle.
    constraints.requireCharging();
    constraints.requireDeviceIdle();
    specBuilder.setConstraints(constraints.build());
    WorkRequest workSpec = specBuilder.build();
    // The scheduler's future is returned as is; this handler adds no waiting or error handling of
    // its own.
    return this.workScheduler.enqueue(workSpec);
  }
}
