/*
 * Factory that, on each get, pulls the access manager and async database from its two providers
 * and wraps them in a new EventCallbacks.
 */
package unnamed;

public final class ConnectionProvider
    implements Factory {
  private final Provider handleProvider;
  private final Provider storageProvider;

  public ConnectionProvider(
      Provider handleProvider, Provider storageProvider) {
    this.handleProvider = handleProvider;
    this.storageProvider = storageProvider;
  }

  @Override
  public final EventCallbacks get() {
    HealthDataAccessManager accessManager =
        ((HealthDataAccessManagerProvider) handleProvider).get();
    AsyncDatabase database = (AsyncDatabase) storageProvider.get();
    return new EventCallbacks(accessManager, database);
  }
}
