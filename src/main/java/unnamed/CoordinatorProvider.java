/*
 * Builds a new MigrationEntityHandler on each get() call from five providers: the task chain, an
 * AsyncDatabase, a permission manager, a permission reader and an executor, with 2 as the final
 * argument. Each call constructs a fresh handler, so a caller that needs one shared instance must
 * keep it.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class CoordinatorProvider implements Factory {
  private final Provider contextProvider;
  private final Provider databaseProvider;
  private final Provider permissionManagerProvider;
  private final Provider permissionReaderProvider;
  private final Provider executorProvider;

  public CoordinatorProvider(
      Provider contextProvider,
      Provider databaseProvider,
      Provider permissionManagerProvider,
      Provider permissionReaderProvider,
      Provider executorProvider) {
    this.contextProvider = contextProvider;
    this.databaseProvider = databaseProvider;
    this.permissionManagerProvider = permissionManagerProvider;
    this.permissionReaderProvider = permissionReaderProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public MigrationEntityHandler get() {
    // Three providers are cast to their concrete factory types before get(): the context,
    // permission manager and permission reader providers. Wiring any other Provider there throws
    // ClassCastException.
    return new MigrationEntityHandler(
        ((TaskChainProvider) contextProvider).get(),
        (AsyncDatabase) databaseProvider.get(),
        ((PermissionManagerFactory) permissionManagerProvider).get(),
        ((PermissionReaderFactory) permissionReaderProvider).get(),
        (Executor) executorProvider.get(),
        2);
  }
}
