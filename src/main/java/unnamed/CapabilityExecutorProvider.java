/*
 * Builds a new MetadataMigrationHandler on each get() call from the context provider's task chain
 * and the executor provider's Executor.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class CapabilityExecutorProvider implements Factory {
  private final Provider contextProvider;
  private final Provider executorProvider;

  public CapabilityExecutorProvider(
      Provider contextProvider,
      Provider executorProvider) {
    this.contextProvider = contextProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public MetadataMigrationHandler get() {
    // The context provider must be a TaskChainProvider, or this cast throws ClassCastException.
    return new MetadataMigrationHandler(
        ((TaskChainProvider) contextProvider).get(), (Executor) executorProvider.get());
  }
}
