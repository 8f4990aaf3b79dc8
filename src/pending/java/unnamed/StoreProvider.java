package unnamed;

/**
 * Builds a QueryCompiler from its providers. Each call resolves all six providers in field order
 * and returns a new instance.
 */
public final class StoreProvider
    implements htg {
  private final htl handleProvider;
  private final htl storageProvider;
  private final htl timeProvider;
  private final htl configProvider;
  private final htl settingsProvider;
  private final htl cacheProvider;

  public StoreProvider(
      htl handleProvider,
      htl storageProvider,
      htl timeProvider,
      htl configProvider,
      htl settingsProvider,
      htl cacheProvider) {
    this.handleProvider = handleProvider;
    this.storageProvider = storageProvider;
    this.timeProvider = timeProvider;
    this.configProvider = configProvider;
    this.settingsProvider = settingsProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public final QueryCompiler b() {
    HealthDataAccessManager accessManager =
        ((HealthDataAccessManagerFactory) handleProvider).b();
    AsyncDatabase database = (AsyncDatabase) storageProvider.b();
    timeProvider.b();
    ((PermissionManagerFactoryProvider) configProvider).b();
    DeviceInfoStore deviceInfoStore = (DeviceInfoStore) settingsProvider.b();
    ResultSink resultSink = ((ResultSinkFactory) cacheProvider).b();
    return new QueryCompiler(accessManager, database, deviceInfoStore, resultSink);
  }
}
