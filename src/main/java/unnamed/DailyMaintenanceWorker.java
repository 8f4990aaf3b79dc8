/*
 * Runs daily maintenance as a WorkerFactory. On API 34 and above, startWork only cancels the
 * unique work named daily_maintenance_worker and chains a MappingFunction on the result. Below
 * that it starts three jobs in parallel: a MigrationFlowFunction on cacheManager's holder result,
 * a DatabaseCleanupTask written with a cutoff seven days before now, and, when allowed, a
 * background-read permission task. After all three succeed, a SwitchingCallable on this worker
 * continues on the executor.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import androidx.work.WorkerParameters;

import java.time.Duration;
import java.time.Instant;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

/** Performs daily background maintenance. */
public final class DailyMaintenanceWorker implements WorkerFactory {
  public static final ClassLookup logger =
      ClassLookup.forName("com/google/android/apps/healthdata/maintenance/DailyMaintenanceWorker");

  /** The interval between periodic worker runs. */
  public static final TimeSpan dailyInterval = new TimeSpan(1L, TimeUnit.DAYS);

  /** The second interval given to the periodic schedule. */
  public static final TimeSpan backoffInterval = new TimeSpan(6L, TimeUnit.HOURS);

  private final Context context;
  public final DailyLogger config;
  private final DeletionParameters dataCleaner;
  private final RecordSource cacheManager;
  public final DefaultMigrationWorkerScheduler stats;
  public final Executor executor;
  private final PermissionManager syncManager;
  private final boolean isEnabled;
  private final WorkScheduler workScheduler;

  public DailyMaintenanceWorker(
    Context context,
    DailyLogger config,
    DeletionParameters dataCleaner,
    RecordSource cacheManager,
    DefaultMigrationWorkerScheduler stats,
    ListeningExecutor executor,
    PermissionManager syncManager,
    boolean isEnabled,
    WorkScheduler workScheduler) {
    this.context = context;
    this.config = config;
    this.dataCleaner = dataCleaner;
    this.cacheManager = cacheManager;
    this.stats = stats;
    this.executor = executor;
    this.syncManager = syncManager;
    this.isEnabled = isEnabled;
    this.workScheduler = workScheduler;
  }

  @Override
  public final FutureResult getForegroundInfo(WorkerParameters params) {
    // Returns an already completed void future without reading params.
    return Futures.immediateVoidFuture();
  }

  @Override
  public final FutureResult startWork(WorkerParameters params) {

    // For Android API 34 or above
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
      // The cancellation future is the whole result here, so none of the maintenance steps below
      // run on these versions.
      return Futures.transformAsync(
          workScheduler.cancelWork("daily_maintenance_worker"),
          AsyncFunctions.of(new MappingFunction(19)),
          executor);
    }

    // cacheManager.value must be a Holder. Its async result feeds MigrationFlowFunction on
    // cacheManager's own executor, not on this worker's executor.
    Object value = this.cacheManager.value;

    FutureResult cacheResult =
        Futures.transformAsync(
            ((Holder) value).getAsyncResult(),
            new MigrationFlowFunction(this.cacheManager, 1),
            (Executor) this.cacheManager.executor);

    DeletionParameters dataCleaner = this.dataCleaner;

    // The cutoff is taken from the clock at call time: a run at 12:00 on the 10th gives a cutoff
    // of 12:00 on the 3rd.
    Instant instant =
        Instant.now().minus(Duration.ofDays(7L));

    DatabaseCleanupTask cleanupTask = new DatabaseCleanupTask(instant, 2);

    FutureResult cleanupResult =
        ((AsyncDatabase) dataCleaner.data).writeRecords(cleanupTask);

    FutureResult permissionResult;

    // The permission step runs only when isEnabled is true and AggregateUtils.isRestricted reports
    // false for the context. Otherwise the slot is filled with an already completed null future,
    // so whenAllSucceed still receives three inputs.
    if (this.isEnabled
        && !AggregateUtils.isRestricted(this.context)) {
      PermissionManager permissionManager = this.syncManager;

      ImmutableList permList =
          ImmutableList.of(PermissionGroup.HEALTH_DATA_IN_BACKGROUND_READ);

      DataMigrationTask migrationTask = new DataMigrationTask(
          permissionManager, permList, 9);

      // MultiFunction2 is chained on this execute future with transformAsync, so it runs only
      // after the database step completes, on the permission manager's executor.
      FutureResult executeResult =
          permissionManager.database.execute(migrationTask);

      MultiFunction2 multiFn = new MultiFunction2(
          permissionManager, permList, 5);

      permissionResult =
          Futures.transformAsync(executeResult, multiFn, permissionManager.executor);
    } else {
      permissionResult = ImmediateFuture.NULL;
    }

    // If any one of the three futures fails, the combined future fails. The SwitchingCallable
    // therefore runs only after the cache, cleanup and permission work all succeed.
    FutureCombiner allResults = Futures.whenAllSucceed(cacheResult, cleanupResult, permissionResult);

    return allResults.callAsync(new SwitchingCallable(this, 1), this.executor);
  }

  @Override
  public final void onStopped() {}

}
