package unnamed;

/**
 * Builds a PermissionedAggregator from an access manager, the database, fresh read options and a
 * flag.
 */
public final class ReadRequestProvider implements InstanceFactory {
  private final InstanceProvider dispatcherProvider;

  private final InstanceProvider clientProvider;

  private final InstanceProvider dataProvider;

  private final InstanceProvider sessionProvider;

  private final InstanceProvider readOptionsProvider;

  private final InstanceProvider flagProvider;

  public ReadRequestProvider(
      InstanceProvider dispatcherProvider,
      InstanceProvider clientProvider,
      InstanceProvider dataProvider,
      InstanceProvider sessionProvider,
      InstanceProvider readOptionsProvider,
      InstanceProvider flagProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.clientProvider = clientProvider;
    this.dataProvider = dataProvider;
    this.sessionProvider = sessionProvider;
    this.readOptionsProvider = readOptionsProvider;
    this.flagProvider = flagProvider;
  }

  /**
   * The flag is read at each call, so only aggregators built after a flag change see the new
   * value.
   */
  @Override
  public final PermissionedAggregator get() {
    ((DispatcherFactory) dispatcherProvider).get();
    HealthDataAccessManager accessManager = ((AccessManagerFactory) clientProvider).get();
    AsyncDatabase database = (AsyncDatabase) dataProvider.get();
    ClientContext session = (ClientContext) sessionProvider.get();
    // readOptionsProvider must itself be a ReadOptionsProvider; each aggregator gets its own new
    // ResultSink.
    ResultSink readOptions = ((ReadOptionsProvider) readOptionsProvider).get();
    boolean flagEnabled = ((FlagQueryProvider) flagProvider).isEnabled();
    return new PermissionedAggregator(accessManager, database, readOptions, flagEnabled);
  }
}
