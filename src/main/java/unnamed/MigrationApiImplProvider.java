/*
 * Builds a new MigrationApiImpl on each get() by pulling one value from each of four injected
 * providers and passing them to the constructor in store, executor, tracker, entity-list order.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class MigrationApiImplProvider implements Factory {
  private final Provider storeProvider;
  private final Provider executorProvider;
  private final Provider trackerProvider;
  private final Provider entityTypesProvider;

  public MigrationApiImplProvider(
          Provider storeProvider,
          Provider executorProvider,
          Provider progressTrackerProvider,
          Provider entityTypesProvider) {
    this.storeProvider = storeProvider;
    this.executorProvider = executorProvider;
    this.trackerProvider = progressTrackerProvider;
    this.entityTypesProvider = entityTypesProvider;
  }

  @Override
  public final MigrationApiImpl get() {
    // The casts require these exact provider classes; any other Provider implementation fails with
    // ClassCastException when get() runs, not at construction.
    ActionsController store = ((HealthDataStoreProvider) storeProvider).get();
    Executor executor = (Executor) executorProvider.get();
    MigrationLogger progressTracker = ((MigrationLoggerProvider) trackerProvider).get();
    ImmutableList entityTypes = ((EntityTypesProvider) entityTypesProvider).get();
    // No caching here: every call yields a separate instance.
    return new MigrationApiImpl(store, executor, progressTracker, entityTypes);
  }
}
