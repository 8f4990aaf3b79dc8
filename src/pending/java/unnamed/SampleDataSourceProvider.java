package unnamed;

/**
 * Builds a new DataRepository on each call, like DataRepositoryProvider but without a dispatcher
 * factory.
 */
public final class SampleDataSourceProvider implements InstanceFactory {
  private final InstanceProvider clientProvider;

  private final InstanceProvider dataProvider;

  private final InstanceProvider sessionProvider;

  private final InstanceProvider keyProvider;

  private final InstanceProvider settingsProvider;

  private final InstanceProvider readOptionsProvider;

  public SampleDataSourceProvider(
      InstanceProvider clientProvider,
      InstanceProvider dataProvider,
      InstanceProvider sessionProvider,
      InstanceProvider keyProvider,
      InstanceProvider settingsProvider,
      InstanceProvider readOptionsProvider) {
    this.clientProvider = clientProvider;
    this.dataProvider = dataProvider;
    this.sessionProvider = sessionProvider;
    this.keyProvider = keyProvider;
    this.settingsProvider = settingsProvider;
    this.readOptionsProvider = readOptionsProvider;
  }

  @Override
  public final DataRepository get() {
    // clientProvider, keyProvider and readOptionsProvider must themselves be the factory types
    // they are cast to.
    HealthDataAccessManager accessManager = ((AccessManagerFactory) clientProvider).get();
    AsyncDatabase database = (AsyncDatabase) dataProvider.get();
    ClientContext session = (ClientContext) sessionProvider.get();
    ((ConfigFactory) keyProvider).get();
    DeviceInfoStore deviceInfoStore = (DeviceInfoStore) settingsProvider.get();
    ResultSink readOptions = ((ReadOptionsProvider) readOptionsProvider).get();
    // The last argument is always null.
    return new DataRepository(accessManager, database, deviceInfoStore, readOptions, null);
  }
}
