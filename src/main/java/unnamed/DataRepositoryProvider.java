/*
 * Assembles a new DataRepository on each get() from the access manager, the database, the device
 * info store and a fresh ResultSink, with null as the last constructor argument. Providers cast to
 * HealthDataAccessManagerProvider, DispatcherFactory, ConfigFactory and ReadOptionsProvider are
 * called through those types directly, so the injected objects must be of those classes. Every
 * provider is called in the same fixed order on each get(), so any side effects of their get()
 * methods happen every time.
 */
package unnamed;

public final class DataRepositoryProvider implements Factory {
  private final Provider clientProvider;

  private final Provider dataProvider;

  private final Provider dispatcherProvider;

  private final Provider settingsProvider;

  private final Provider keyProvider;

  private final Provider settingsProvider2;

  private final Provider readOptionsProvider;

  public DataRepositoryProvider(
      Provider clientProvider,
      Provider dataProvider,
      Provider dispatcherProvider,
      Provider settingsProvider,
      Provider keyProvider,
      Provider settingsProvider2,
      Provider readOptionsProvider) {
    this.clientProvider = clientProvider;
    this.dataProvider = dataProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.settingsProvider = settingsProvider;
    this.keyProvider = keyProvider;
    this.settingsProvider2 = settingsProvider2;
    this.readOptionsProvider = readOptionsProvider;
  }

  @Override
  public final DataRepository get() {
    HealthDataAccessManager accessManager = ((HealthDataAccessManagerProvider) clientProvider).get();
    AsyncDatabase database = (AsyncDatabase) dataProvider.get();
    ((DispatcherFactory) dispatcherProvider).get();
    ClientContext client = (ClientContext) settingsProvider.get();
    ((ConfigFactory) keyProvider).get();
    DeviceInfoStore deviceInfoStore = (DeviceInfoStore) settingsProvider2.get();
    ResultSink readOptions = ((ReadOptionsProvider) readOptionsProvider).get();
    return new DataRepository(accessManager, database, deviceInfoStore, readOptions, null);
  }
}
