package unnamed;

import java.util.concurrent.Executor;

public final class ChunkTaskProvider implements htg {
  private final htl contextProvider;
  private final htl priorityReaderProvider;
  private final htl executorProvider;

  public ChunkTaskProvider(
      htl contextProvider,
      htl priorityReaderProvider,
      htl executorProvider) {
    this.contextProvider = contextProvider;
    this.priorityReaderProvider = priorityReaderProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public MigrationEntityHandler b() {
    // Same handler class as the other task providers, but built with a priority reader instead of
    // a database and tagged 3.
    return new MigrationEntityHandler(
        ((HandlerMigrationContextFactory) contextProvider).b(),
        ((PriorityReaderFactory) priorityReaderProvider).b(),
        (Executor) executorProvider.b(),
        3);
  }
}
