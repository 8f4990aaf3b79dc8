/*
 * Refreshes display data when the job starts, loading it from the database in refreshSource and
 * continuing in TaskDispatcher variant 5. On UPSIDE_DOWN_CAKE or later the worker does no refresh
 * and instead cancels its own unique work. Results, and any Exception, are mapped through
 * ErrorMapperDispatch variants on the worker's executor.
 */
package unnamed;

import android.os.Build;

import androidx.work.WorkerParameters;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

/** A job that refreshes display data. */
public final class DailyRefreshDisplayDataWorker implements WorkerFactory {
  public static final ClassLookup LOGGER = ClassLookup.forName("com/google/android/apps/healthdata/storage/workers/DailyRefreshDisplayDataWorker");

  /** Used when scheduling this worker. */
  public static final TimeSpan DAILY_INTERVAL = new TimeSpan(1, TimeUnit.DAYS);

  /** Used when scheduling this worker. */
  public static final TimeSpan SIX_HOUR_INTERVAL = new TimeSpan(6, TimeUnit.HOURS);

  private final PermissionConfig refreshSource;
  private final Executor executor;
  private final WorkScheduler workScheduler;

  public DailyRefreshDisplayDataWorker(
      PermissionConfig refreshSource,
      Executor executor,
      WorkScheduler workScheduler) {
    this.refreshSource = refreshSource;
    this.executor = executor;
    this.workScheduler = workScheduler;
  }

  @Override
  public FutureResult startWork(WorkerParameters parameters) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
      // The name must match the unique work name the receiver enqueues, or the cancel leaves the
      // periodic job in place.
      return Futures.transform(workScheduler.cancelWork("daily_refresh_display_data_worker"), ErrorMapper.wrap(new ErrorMapperDispatch(7)), executor);
    }

    // The load chain runs on refreshSource's own executor; only the result mapping below uses this
    // worker's executor.
    FutureResult refreshTask = DisplayDataQueries.load(refreshSource.database).transformAsync(new TaskDispatcher(refreshSource, 5), refreshSource.executor);
    return FluentFuture.from(refreshTask)
        .transform(new ErrorMapperDispatch(8), executor)
        .catching(
            Exception.class,
            new ErrorMapperDispatch(9),
            executor);
  }

  @Override
  public void onStopped() {}

  @Override
  public FutureResult getForegroundInfo(WorkerParameters parameters) {
    return Preconditions2.noForegroundInfo();
  }
}
