/*
 * Builds a new MigrationEntityHandler on each get() call from a task chain, a priority reader and
 * an executor, with 3 as the final argument.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ChunkTaskProvider implements Factory {
  private final Provider contextProvider;
  private final Provider priorityReaderProvider;
  private final Provider executorProvider;

  public ChunkTaskProvider(
      Provider contextProvider,
      Provider priorityReaderProvider,
      Provider executorProvider) {
    this.contextProvider = contextProvider;
    this.priorityReaderProvider = priorityReaderProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public MigrationEntityHandler get() {
    // The trailing 3 is the only non-dependency argument. The sibling providers in this package
    // pass 2, 4, 5 and 6 in the same position.
    return new MigrationEntityHandler(
        ((TaskChainProvider) contextProvider).get(),
        ((PriorityReaderProvider) priorityReaderProvider).get(),
        (Executor) executorProvider.get(),
        3);
  }
}
