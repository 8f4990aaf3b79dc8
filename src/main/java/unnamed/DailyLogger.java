/*
 * Gathers the daily maintenance job's collaborators and settings into final fields, set once in
 * the constructor and never changed. Two settings are turned into a more usable form on the way
 * in: the batch size becomes an int and the window length in days becomes a Duration. perDayValue
 * scales an amount measured over a span of time to a daily rate.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

import java.time.Duration;

import java.util.Random;
import java.util.concurrent.Executor;

/** Dependencies and settings for {@link DailyMaintenanceWorker}. */
public final class DailyLogger {
  public static final ClassLookup logger = ClassLookup.forName("com/google/android/apps/healthdata/maintenance/DailyLogger");

  public final Context context;
  public final AsyncDatabase dataStore;
  /** Spelling some callers use for dataStore. */
  public final AsyncDatabase store;
  public final DataSyncManager prefs;
  public final int batchSize;
  public final boolean enabled;
  public final Random random;
  public final Executor executor;
  public final OnboardingDataService scheduler;
  public final DataEntryDetailViewPeer jobQueue;
  public final PackageManager packageManager;
  public final boolean dryRun;
  public final Dispatcher metrics;
  public final Duration window;
  public final AnalyticsLogger config;
  public final DataTypeTitleHolder storage;
  public final boolean verbose;

  public DailyLogger(
      Context context,
      AsyncDatabase dataStore,
      DataSyncManager prefs,
      Long batchSize,
      boolean enabled,
      long windowDays,
      Random random,
      Executor executor,
      OnboardingDataService scheduler,
      DataEntryDetailViewPeer jobQueue,
      PackageManager packageManager,
      boolean dryRun,
      Dispatcher metrics,
      AnalyticsLogger config,
      DataTypeTitleHolder storage,
      boolean verbose) {
    this.context = context;
    this.dataStore = dataStore;
    // store holds the same object as dataStore, so either name reaches one database.
    this.store = dataStore;
    this.prefs = prefs;
    // Unboxing here means a null batchSize throws NullPointerException at construction.
    this.batchSize = batchSize.intValue();
    this.enabled = enabled;
    this.random = random;
    this.executor = executor;
    this.scheduler = scheduler;
    this.jobQueue = jobQueue;
    this.packageManager = packageManager;
    this.dryRun = dryRun;
    this.metrics = metrics;
    // For example, a windowDays of 30 gives a window of 30 days.
    this.window = Duration.ofDays(windowDays);
    this.config = config;
    this.storage = storage;
    this.verbose = verbose;
  }

  /**
   * Converts an amount spread over {@code duration} into an amount per day.
   *
   * <p>Returns {@code amount * 24 / duration.toHours()}.
   */
  public static long perDayValue(long amount, Duration duration) {
    Preconditions2.checkArgument(duration.compareTo(Duration.ZERO) > 0);
    // The multiplication comes before the integer division, so 10 over 36 hours gives 240 / 36 =
    // 6, with the fraction dropped.
    return AggregateUtils.convert((amount * 24L) / duration.toHours());
  }
}
