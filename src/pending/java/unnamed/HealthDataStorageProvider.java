/*
 * Supplies a storage client on each get call by taking the application Context from the wrapped
 * provider and passing it to StorageClient.create.
 */
package unnamed;

import android.content.Context;

public final class HealthDataStorageProvider implements Factory {
  private final Provider clientProvider;

  public HealthDataStorageProvider(Provider clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public DataSource get() {
    Context appContext = ((ContextProvider2) clientProvider).get();
    return StorageClient.create(appContext);
  }
}
