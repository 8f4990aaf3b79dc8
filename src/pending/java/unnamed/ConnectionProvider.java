package unnamed;

public final class ConnectionProvider
    implements htg {
  private final htl handleProvider;
  private final htl storageProvider;

  public ConnectionProvider(
      htl handleProvider, htl storageProvider) {
    this.handleProvider = handleProvider;
    this.storageProvider = storageProvider;
  }

  @Override
  public final EventLogger b() {
    HealthDataAccessManager accessManager =
        ((HealthDataAccessManagerFactory) handleProvider).b();
    AsyncDatabase database = (AsyncDatabase) storageProvider.b();
    return new EventLogger(accessManager, database);
  }
}
