/*
 * Deletes old access-log rows in one storage call. It computes two cutoffs from the current time,
 * a 24-hour one for data access logs and one from ReadAccessLogWriter's retention for read access
 * logs, and passes both to a DeletionAction. On UPSIDE_DOWN_CAKE or later it only cancels its own
 * unique work. Success, and any Exception, are mapped by ErrorMapperDispatch variants on the given
 * executor.
 */
package unnamed;

import android.os.Build;

import androidx.work.WorkerParameters;

import java.time.Duration;
import java.time.Instant;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

/** Job that cleans up data access logs that are older than 24 hours. */
public final class DataAccessLogCleanupWorker implements WorkerFactory {

  // DataAccessLog will be cleaned up if it is older than 24 hours
  static final Duration LOG_RETENTION = Duration.ofHours(24);

  public static final TimeSpan DAILY_INTERVAL = new TimeSpan(1, TimeUnit.DAYS);
  public static final TimeSpan SIX_HOUR_INTERVAL = new TimeSpan(6, TimeUnit.HOURS);

  private final AsyncDatabase storage;
  private final Executor executor;
  private final WorkScheduler workScheduler;

  public DataAccessLogCleanupWorker(
      Executor executor, AsyncDatabase storage, WorkScheduler workScheduler) {
    this.executor = executor;
    this.storage = storage;
    this.workScheduler = workScheduler;
  }

  @Override
  public FutureResult startWork(WorkerParameters parameters) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
      return Futures.transform(workScheduler.cancelWork("data_access_log_cleanup_worker"), ErrorMapper.wrap(new ErrorMapperDispatch(10)), executor);
    }

    // Example: a time of 100,000,000 epoch ms gives a cutoff of 13,600,000, since 24 hours is
    // 86,400,000 ms.
    Instant cleanUpDataAccessLogBeforeTimestamp = Instant.now().minus(LOG_RETENTION);
    // Instant.now is read a second time, so the two cutoffs can rest on slightly different clock
    // readings.
    Instant cleanUpReadAccessLogBeforeTimestamp = Instant.now().minus(ReadAccessLogWriter.READ_LOG_RETENTION);
    FluentFuture storageInfoFuture = FluentFuture.from(storage.execute(new DeletionAction(cleanUpDataAccessLogBeforeTimestamp, cleanUpReadAccessLogBeforeTimestamp, 4)));
    return storageInfoFuture.transform(new ErrorMapperDispatch(11), executor).catching(Exception.class, new ErrorMapperDispatch(12), executor);
  }

  @Override
  public void onStopped() {}

  @Override
  public FutureResult getForegroundInfo(WorkerParameters parameters) {
    return Preconditions2.noForegroundInfo();
  }
}
