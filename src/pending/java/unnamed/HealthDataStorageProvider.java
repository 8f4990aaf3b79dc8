package unnamed;

import android.content.Context;

public final class HealthDataStorageProvider implements ProviderFactory {
  private final ValueProvider clientProvider;

  public HealthDataStorageProvider(ValueProvider clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public DataSource get() {
    // Each call creates a new client from the provider's application context.
    Context appContext = ((ContextProvider2) clientProvider).context();
    return StorageClient.create(appContext);
  }
}
