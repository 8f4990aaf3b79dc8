/*
 * Builds a PermissionComponent on each get() call from three injected providers: a store, a
 * TripleEntry config and an Executor. Each provider's result is cast to the type the component's
 * constructor takes.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ChangeProcessorProvider implements Factory {
  private final Provider storeProvider;
  private final Provider configProvider;
  private final Provider executorProvider;

  public ChangeProcessorProvider(
      Provider storeProvider,
      Provider configProvider,
      Provider executorProvider) {
    this.storeProvider = storeProvider;
    this.configProvider = configProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public final PermissionComponent get() {
    // A provider that yields any other type fails here with ClassCastException, before the
    // component is built.
    AsyncDatabase store = (AsyncDatabase) storeProvider.get();
    // configProvider provides the TripleEntry (store, context, executor) the component reads.
    TripleEntry config = (TripleEntry) configProvider.get();
    Executor executor = (Executor) executorProvider.get();
    return new PermissionComponent(store, config, executor);
  }
}
