package unnamed;

import android.content.Context;
import android.os.Build;

import androidx.work.WorkerParameters;

import java.time.Duration;
import java.time.Instant;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

/** A job which cleans up stored health data. */
public final class CleanupWorker implements WorkerFactory {
  public static final ClassLookup LOGGER = ClassLookup.forName("com/google/android/apps/healthdata/storage/workers/CleanupWorker");

  /** The maximum age of data that should be retained. All data older than this timestamp should be deleted. */
  static final Duration RETENTION_WINDOW = Duration.ofDays(7);

  public static final Duration LONG_RETENTION_WINDOW = Duration.ofDays(120);

  public static final TimeSpan DAILY_INTERVAL = new TimeSpan(1, TimeUnit.DAYS);

  public static final TimeSpan SIX_HOUR_INTERVAL = new TimeSpan(6, TimeUnit.HOURS);

  public final AsyncDatabase storage;
  public final Context context;
  public final Executor executor;
  private final WorkScheduler workScheduler;
  public final Duration interval;

  public CleanupWorker(
      AsyncDatabase storage,
      Context context,
      Executor executor,
      ProtoMessageOne config,
      WorkScheduler workScheduler) {
    this.storage = storage;
    this.context = context;
    this.executor = executor;
    // The config value is in seconds; 86,400 gives one day. It is used only off an automotive
    // device.
    this.interval = Duration.ofSeconds(config.b);
    this.workScheduler = workScheduler;
  }

  @Override
  public FutureResult startWork(WorkerParameters parameters) {
    // On Android 14 and later, cancels its own unique work instead of cleaning. The name must
    // match the one it was enqueued under.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
      return Futures.transform(workScheduler.cancelWork("cleanup_worker"), ErrorMapper.wrap(new ErrorMapperDispatch(4)), executor);
    }

    // Captured once so every cleanup step measures its cutoffs from the same instant.
    Instant start = Instant.now();
    // Steps run strictly in order: this task, then variant 1, then variant 0. Each step starts
    // only after the previous one completes.
    FluentFuture storageInfoFuture = FluentFuture.from(storage.execute(new DatabaseCleanupTask(start, 7)));
    // Runs the retention cleanup, then a follow-up storage task.
    FluentFuture task7 = storageInfoFuture.transformAsync(new HealthDataAsyncFunction(this, start, 1), executor);
    FutureResult combinedCleanup = task7.transformAsync(new HealthDataAsyncFunction(this, start, 0), executor);
    // Success is mapped by dispatch 5 and any Exception by dispatch 6, both on this worker's
    // executor.
    return FluentFuture.from(combinedCleanup)
        .transform(new ErrorMapperDispatch(5), executor)
        .catching(
            Exception.class,
            new ErrorMapperDispatch(6),
            executor);
  }

  /** Runs the storage cleanup task for {@code startTime} and {@code duration}. */
  public FutureResult cleanupBefore(Instant startTime, Duration duration) {
    // Delegates to storage; duration is measured back from startTime.
    return storage.execute(new DeletionAction(startTime, duration, 3, null));
  }

  @Override
  public void onStopped() {
    // No cleanup needed on stop
  }

  @Override
  public FutureResult getForegroundInfo(WorkerParameters parameters) {
    return Preconditions2.noForegroundInfo();
  }
}
