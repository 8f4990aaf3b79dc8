/*
 * Worker entry point for the hourly migration check. startWork makes sure migration is enabled,
 * passes that result to MigrationFlowFunction(20), and then records a check-in through
 * MigrationFunction2 kind 1. Any throwable raised along the chain is caught by kind 0, which
 * records the check-in with that failure instead. Every step runs on the thread that completes the
 * previous one via InlineExecutor.
 */
package unnamed;

import androidx.work.WorkerParameters;

/** An hourly worker that checks on migration. */
public final class MigrationWorker implements WorkerFactory {

  private final MigrationInfoActivityController migrationRunner;
  public final WorkScheduler scheduler;
  public final MigrationApiImpl coordinator;
  public final MigrationLogger progressTracker;

  public MigrationWorker(
          MigrationInfoActivityController migrationRunner,
          WorkScheduler scheduler,
          MigrationApiImpl coordinator,
          MigrationLogger progressTracker) {
    this.migrationRunner = migrationRunner;
    this.scheduler = scheduler;
    this.coordinator = coordinator;
    this.progressTracker = progressTracker;
  }

  @Override
  public FutureResult getForegroundInfo(WorkerParameters workerParameters) {
    // Uses the shared default foreground info; the parameters are not read.
    return Preconditions2.defaultForegroundInfo();
  }

  @Override
  public void onStopped() {

  }

  @Override
  public FutureResult startWork(WorkerParameters workerParameters) {
    FluentFuture enabledFuture = migrationRunner.ensureEnabled();
    MigrationFlowFunction stateFunction = new MigrationFlowFunction(this, 20);
    InlineExecutor directExecutor = InlineExecutor.INSTANCE;
    // The catching stage comes last, so it covers failures from ensureEnabled, the flow step and
    // the success check-in alike.
    return enabledFuture.transformAsync(stateFunction, directExecutor)
            .transformAsync(new MigrationFunction2(this, 1), directExecutor)
            .catchingAsync(Throwable.class, new MigrationFunction2(this, 0), directExecutor);
  }
}
