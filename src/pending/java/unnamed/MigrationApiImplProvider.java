package unnamed;

import java.util.concurrent.Executor;

/**
 * Each call to b() builds a new MigrationApiImpl from whatever the four providers return at that
 * moment.
 */
public final class MigrationApiImplProvider implements htg {
  private final htl storeProvider;
  private final htl executorProvider;
  private final htl trackerProvider;
  private final htl entityTypesProvider;

  public MigrationApiImplProvider(
          htl storeProvider,
          htl executorProvider,
          htl progressTrackerProvider,
          htl entityTypesProvider) {
    this.storeProvider = storeProvider;
    this.executorProvider = executorProvider;
    this.trackerProvider = progressTrackerProvider;
    this.entityTypesProvider = entityTypesProvider;
  }

  @Override
  public final MigrationApiImpl b() {
    // The providers must be these concrete types, or b() throws ClassCastException.
    ActionsController store = ((ActionsControllerProvider) storeProvider).b();
    Executor executor = (Executor) executorProvider.b();
    MigrationLogger progressTracker = ((MigrationLoggerProvider) trackerProvider).b();
    gtu entityTypes = ((EntityTypesProvider) entityTypesProvider).b();
    return new MigrationApiImpl(store, executor, progressTracker, entityTypes);
  }
}
