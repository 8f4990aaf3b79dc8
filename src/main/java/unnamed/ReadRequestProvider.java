/*
 * Assembles a PermissionedAggregator on each get() from the access manager, the database, a fresh
 * ResultSink and the flag's current state. Several providers are cast to their concrete factory
 * types and called directly, so the injected objects must be of those classes. The flag is read
 * once per call, so each aggregator keeps the value seen when it was built.
 */
package unnamed;

public final class ReadRequestProvider implements Factory {
  private final Provider dispatcherProvider;

  private final Provider clientProvider;

  private final Provider dataProvider;

  private final Provider sessionProvider;

  private final Provider readOptionsProvider;

  private final Provider flagProvider;

  public ReadRequestProvider(
      Provider dispatcherProvider,
      Provider clientProvider,
      Provider dataProvider,
      Provider sessionProvider,
      Provider readOptionsProvider,
      Provider flagProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.clientProvider = clientProvider;
    this.dataProvider = dataProvider;
    this.sessionProvider = sessionProvider;
    this.readOptionsProvider = readOptionsProvider;
    this.flagProvider = flagProvider;
  }

  @Override
  public final PermissionedAggregator get() {
    ((DispatcherFactory) dispatcherProvider).get();
    HealthDataAccessManager accessManager = ((HealthDataAccessManagerProvider) clientProvider).get();
    AsyncDatabase database = (AsyncDatabase) dataProvider.get();
    ClientContext session = (ClientContext) sessionProvider.get();
    // ReadOptionsProvider.get reads the flag again and builds a new ResultSink, so the sink's flag
    // and the aggregator's flag come from separate reads.
    ResultSink readOptions = ((ReadOptionsProvider) readOptionsProvider).get();
    boolean flagEnabled = ((FlagQueryProvider) flagProvider).isEnabled();
    return new PermissionedAggregator(accessManager, database, readOptions, flagEnabled);
  }
}
