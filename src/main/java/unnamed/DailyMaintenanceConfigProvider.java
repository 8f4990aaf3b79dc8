/*
 * Builds a DailyLogger on each get call by resolving its injected providers in a fixed order and
 * passing the results to the DailyLogger constructor. The Random comes from the shared
 * RandomHolder instead of a provider. Nothing is cached: every call resolves each provider again
 * and returns a new DailyLogger. Most providers are cast to a specific provider type before use,
 * so a provider of another type fails with ClassCastException on the line that reads it.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.Random;
import java.util.concurrent.Executor;

/** Factory for {@link DailyLogger}. */
public final class DailyMaintenanceConfigProvider implements Factory {
  /**
   * Each field is set once through the constructor and read only inside get. The casts in get fix
   * which concrete provider type each field must hold.
   */
  private final Provider contextProvider;
  private final Provider dataStoreProvider;
  private final Provider prefsProvider;
  private final Provider batchSizeProvider;
  private final Provider enabledProvider;
  private final Provider windowDaysProvider;
  private final Provider executorProvider;
  private final Provider schedulerProvider;
  private final Provider jobQueueProvider;
  private final Provider packageManagerProvider;
  private final Provider dryRunProvider;
  private final Provider metricsProvider;
  private final Provider fileProvider;
  private final Provider configProvider;
  private final Provider storageProvider;
  private final Provider verboseProvider;

  public DailyMaintenanceConfigProvider(
      Provider contextProvider,
      Provider dataStoreProvider,
      Provider prefsProvider,
      Provider batchSizeProvider,
      Provider enabledProvider,
      Provider windowDaysProvider,
      Provider executorProvider,
      Provider schedulerProvider,
      Provider jobQueueProvider,
      Provider packageManagerProvider,
      Provider dryRunProvider,
      Provider metricsProvider,
      Provider fileProvider,
      Provider configProvider,
      Provider storageProvider,
      Provider verboseProvider) {
    this.contextProvider = contextProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.prefsProvider = prefsProvider;
    this.batchSizeProvider = batchSizeProvider;
    this.enabledProvider = enabledProvider;
    this.windowDaysProvider = windowDaysProvider;
    this.executorProvider = executorProvider;
    this.schedulerProvider = schedulerProvider;
    this.jobQueueProvider = jobQueueProvider;
    this.packageManagerProvider = packageManagerProvider;
    this.dryRunProvider = dryRunProvider;
    this.metricsProvider = metricsProvider;
    this.fileProvider = fileProvider;
    this.configProvider = configProvider;
    this.storageProvider = storageProvider;
    this.verboseProvider = verboseProvider;
  }

  @Override
  public final DailyLogger get() {
    // The typed providers are read through their own get or value methods. dataStore, executor,
    // metrics and file come from the plain Provider.get, and the cast is applied to the returned
    // value.
    Context context = ((ContextProvider2) contextProvider).get();
    AsyncDatabase dataStore = (AsyncDatabase) dataStoreProvider.get();
    DataSyncManager prefs = ((DataSyncManagerProvider) prefsProvider).get();
    Long batchSize = ((LongFlagProvider) batchSizeProvider).value();
    boolean enabled = ((BooleanValueProvider) enabledProvider).value();
    long windowDays = ((LongFlagProvider) windowDaysProvider).value();
    // The Random is a shared static instance, so every DailyLogger built here draws from the same
    // generator. getClass throws NullPointerException if the holder's field is null.
    Random random = RandomHolder.random;
    random.getClass();
    Executor executor = (Executor) executorProvider.get();
    OnboardingDataService scheduler = ((PeerProvider) schedulerProvider).get();
    DataEntryDetailViewPeer jobQueue = ((AutoRevokeDependenciesProvider) jobQueueProvider).get();
    PackageManager packageManager = ((PackageManagerHolder) packageManagerProvider).get();
    boolean dryRun = ((BooleanFlagProvider) dryRunProvider).value();
    Dispatcher metrics = (Dispatcher) metricsProvider.get();
    FileSource file = (FileSource) fileProvider.get();
    AnalyticsLogger config = ((AnalyticsLoggerProvider) configProvider).get();
    DataTypeTitleHolder storage = ((DataTypeTitleHolderProvider) storageProvider).get();
    boolean verbose = ((BooleanFlagProvider) verboseProvider).value();
    // The values are passed positionally, so their order here must match the DailyLogger
    // constructor's parameter order exactly.
    return new DailyLogger(
        context,
        dataStore,
        prefs,
        batchSize,
        enabled,
        windowDays,
        random,
        executor,
        scheduler,
        jobQueue,
        packageManager,
        dryRun,
        metrics,
        config,
        storage,
        verbose);
  }
}
