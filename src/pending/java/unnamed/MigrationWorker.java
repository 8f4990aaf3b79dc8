package unnamed;

import androidx.work.WorkerParameters;

/** An hourly worker that checks on migration. */
public final class MigrationWorker implements WorkerFactory {

  private final MigrationInfoActivityController migrationRunner;
  public final EventLogger scheduler;
  public final MigrationApiImpl coordinator;
  public final MigrationLogger progressTracker;

  public MigrationWorker(
          MigrationInfoActivityController migrationRunner,
          EventLogger scheduler,
          MigrationApiImpl coordinator,
          MigrationLogger progressTracker) {
    this.migrationRunner = migrationRunner;
    this.scheduler = scheduler;
    this.coordinator = coordinator;
    this.progressTracker = progressTracker;
  }

  @Override
  public hie getForegroundInfo(WorkerParameters workerParameters) {
    // The worker uses the default foreground info for every request.
    return Preconditions2.defaultForegroundInfo();
  }

  @Override
  public void onStopped() {

  }

  @Override
  public hie startWork(WorkerParameters workerParameters) {
    gnw enabledFuture = migrationRunner.ensureEnabled();
    MigrationFlowFunction stateFunction = new MigrationFlowFunction(this, 20);
    hhf directExecutor = hhf.INSTANCE;
    // The steps run in order: ensure enabled, then flow step 20, then log the check-in. A
    // Throwable from any earlier step goes to kind 0, which logs the check-in with that error.
    return enabledFuture.i(stateFunction, directExecutor)
            .i(new MigrationFunction2(this, 1), directExecutor)
            .e(Throwable.class, new MigrationFunction2(this, 0), directExecutor);
  }
}
