package unnamed;

import java.util.concurrent.Executor;

public final class CoordinatorProvider implements htg {
  private final htl contextProvider;
  private final htl databaseProvider;
  private final htl permissionManagerProvider;
  private final htl permissionReaderProvider;
  private final htl executorProvider;

  public CoordinatorProvider(
      htl contextProvider,
      htl databaseProvider,
      htl permissionManagerProvider,
      htl permissionReaderProvider,
      htl executorProvider) {
    this.contextProvider = contextProvider;
    this.databaseProvider = databaseProvider;
    this.permissionManagerProvider = permissionManagerProvider;
    this.permissionReaderProvider = permissionReaderProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public MigrationEntityHandler b() {
    // Each call builds a new handler with a trailing 2. The casts need these exact provider
    // classes, and any other htl fails with ClassCastException.
    return new MigrationEntityHandler(
        ((HandlerMigrationContextFactory) contextProvider).b(),
        (Database) databaseProvider.b(),
        ((PermissionManagerFactory) permissionManagerProvider).b(),
        ((PermissionReaderFactory) permissionReaderProvider).b(),
        (Executor) executorProvider.b(),
        2);
  }
}
