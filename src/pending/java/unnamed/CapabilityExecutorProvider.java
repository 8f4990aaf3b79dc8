package unnamed;

import java.util.concurrent.Executor;

/**
 * contextProvider must be a MigrationContextFactory or this throws; every call builds a new
 * handler.
 */
public final class CapabilityExecutorProvider implements htg {
  private final htl contextProvider;
  private final htl executorProvider;

  public CapabilityExecutorProvider(
      htl contextProvider,
      htl executorProvider) {
    this.contextProvider = contextProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public MetadataMigrationHandler b() {
    return new MetadataMigrationHandler(
        ((MigrationContextFactory) contextProvider).b(), (Executor) executorProvider.b());
  }
}
