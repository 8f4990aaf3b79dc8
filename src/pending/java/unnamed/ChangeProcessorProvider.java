package unnamed;

import java.util.concurrent.Executor;

/**
 * Builds a new PermissionComponent on every call, resolving each provider again each time.
 */
public final class ChangeProcessorProvider implements htg {
  private final htl storeProvider;
  private final htl configProvider;
  private final htl executorProvider;

  public ChangeProcessorProvider(
      htl storeProvider,
      htl configProvider,
      htl executorProvider) {
    this.storeProvider = storeProvider;
    this.configProvider = configProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public final PermissionComponent b() {
    AsyncDatabase store = (AsyncDatabase) storeProvider.b();
    // configProvider must be a StorageWorkerFactory, or the cast throws ClassCastException.
    StorageWorkerProvider config = ((StorageWorkerFactory) configProvider).b();
    Executor executor = (Executor) executorProvider.b();
    return new PermissionComponent(store, config, executor);
  }
}
