/*
 * Builds a new DataRepository on each get() the same way DataRepositoryProvider does, except that
 * no dispatcher factory is among its inputs. The access manager, config factory and read options
 * providers are cast to their concrete types and called directly, so the injected objects must be
 * of those classes. The repository gets the access manager, database, device info store and a
 * fresh ResultSink, with null as the last argument.
 */
package unnamed;

public final class SampleDataSourceProvider implements Factory {
  private final Provider clientProvider;

  private final Provider dataProvider;

  private final Provider sessionProvider;

  private final Provider keyProvider;

  private final Provider settingsProvider;

  private final Provider readOptionsProvider;

  public SampleDataSourceProvider(
      Provider clientProvider,
      Provider dataProvider,
      Provider sessionProvider,
      Provider keyProvider,
      Provider settingsProvider,
      Provider readOptionsProvider) {
    this.clientProvider = clientProvider;
    this.dataProvider = dataProvider;
    this.sessionProvider = sessionProvider;
    this.keyProvider = keyProvider;
    this.settingsProvider = settingsProvider;
    this.readOptionsProvider = readOptionsProvider;
  }

  @Override
  public final DataRepository get() {
    HealthDataAccessManager accessManager = ((HealthDataAccessManagerProvider) clientProvider).get();
    AsyncDatabase database = (AsyncDatabase) dataProvider.get();
    ClientContext session = (ClientContext) sessionProvider.get();
    ((ConfigFactory) keyProvider).get();
    DeviceInfoStore deviceInfoStore = (DeviceInfoStore) settingsProvider.get();
    // A new ResultSink is built per call, reading the flag at that moment.
    ResultSink readOptions = ((ReadOptionsProvider) readOptionsProvider).get();
    return new DataRepository(accessManager, database, deviceInfoStore, readOptions, null);
  }
}
