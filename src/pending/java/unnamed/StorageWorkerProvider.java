/*
 * Supplies a StorageWorker built from the storage client, Context and Executor that three wrapped
 * providers produce.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class StorageWorkerProvider implements Factory {

  private final Provider clientProvider;
  private final Provider contextProvider;
  private final Provider executorProvider;

  public StorageWorkerProvider(Provider clientProvider, Provider contextProvider, Provider executorProvider) {
    this.clientProvider = clientProvider;
    this.contextProvider = contextProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public StorageWorker get() {
    // The client provider is cast to HealthDataStorageProvider, so each call also runs
    // StorageClient.create; any other Provider type fails the cast.
    return new StorageWorker(((HealthDataStorageProvider) clientProvider).get(),
                              ((ContextProvider2) contextProvider).get(),
                              (Executor) executorProvider.get());
  }
}
