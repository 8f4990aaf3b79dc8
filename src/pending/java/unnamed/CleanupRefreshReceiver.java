package unnamed;

import android.content.Intent;

public final class CleanupRefreshReceiver implements IntentReceiver {
  private static final ClassLookup logger =
      ClassLookup.forName(
          "com/google/android/apps/healthdata/storage/workers/CleanupRefreshReceiver");
  private final EventLogger workManager;

  public CleanupRefreshReceiver(EventLogger workManager) {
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
    RequestBuilder requestBuilder = Request.builder(CleanupWorker.class);
    requestBuilder.setTag(new RequestTag("cleanup_worker", 3));
    requestBuilder.setSchedule(Schedule.of(CleanupWorker.PERIOD, CleanupWorker.FLEX_PERIOD));
    ConstraintsBuilder constraintsBuilder = new ConstraintsBuilder();
    constraintsBuilder.setRequiresCharging();
    constraintsBuilder.setRequiresBatteryNotLow();
    requestBuilder.setConstraints(constraintsBuilder.build());
    Request request = requestBuilder.build();
    return workManager.enqueue(request);
  }
}
