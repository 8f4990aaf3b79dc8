package unnamed;

import java.util.concurrent.Executor;

public final class StorageWorkerProvider implements ProviderFactory {

  private final ValueProvider clientProvider;
  private final ValueProvider contextProvider;
  private final ValueProvider executorProvider;

  public StorageWorkerProvider(ValueProvider clientProvider, ValueProvider contextProvider, ValueProvider executorProvider) {
    this.clientProvider = clientProvider;
    this.contextProvider = contextProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public StorageWorker get() {
    // Builds a new worker on every call. clientProvider must be a HealthDataStorageProvider and
    // contextProvider a ContextProvider2, or the cast fails.
    return new StorageWorker(((HealthDataStorageProvider) clientProvider).get(),
                              ((ContextProvider2) contextProvider).context(),
                              (Executor) executorProvider.get());
  }
}
