/*
 * Factory that builds a new DataRepository on each get, from an access manager, an async database,
 * a device info store and a result sink drawn from its providers.
 */
package unnamed;

public final class StoreProvider
    implements Factory {
  private final Provider handleProvider;
  private final Provider storageProvider;
  private final Provider timeProvider;
  private final Provider configProvider;
  private final Provider settingsProvider;
  private final Provider cacheProvider;

  public StoreProvider(
      Provider handleProvider,
      Provider storageProvider,
      Provider timeProvider,
      Provider configProvider,
      Provider settingsProvider,
      Provider cacheProvider) {
    this.handleProvider = handleProvider;
    this.storageProvider = storageProvider;
    this.timeProvider = timeProvider;
    this.configProvider = configProvider;
    this.settingsProvider = settingsProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public final DataRepository get() {
    // The handle, config and cache providers are cast to their concrete provider types, so a
    // provider of any other type fails here with ClassCastException.
    HealthDataAccessManager accessManager =
        ((HealthDataAccessManagerProvider) handleProvider).get();
    AsyncDatabase database = (AsyncDatabase) storageProvider.get();
    // The repository is built only after all six providers have been asked, in constructor order.
    timeProvider.get();
    ((PermissionManagerFactory) configProvider).get();
    DeviceInfoStore deviceInfoStore = (DeviceInfoStore) settingsProvider.get();
    ResultSink resultSink = ((ReadOptionsProvider) cacheProvider).get();
    return new DataRepository(accessManager, database, deviceInfoStore, resultSink);
  }
}
