/*
 * Collects the eight migration handlers built by its providers into one ImmutableList in a fixed
 * order. get() calls each provider's get() once, casting the provider to its concrete type, and
 * hands the results to combine. The argument order of combine sets the list order.
 */
package unnamed;

public final class EntityTypesProvider implements Factory {
  private final Provider readTaskProvider;
  private final Provider handlerProvider;
  private final Provider updateTaskProvider;
  private final Provider writeTaskProvider;
  private final Provider coordinatorProvider;
  private final Provider chunkTaskProvider;
  private final Provider capabilityExecutorProvider;
  private final Provider additionalHandlerProvider;

  public EntityTypesProvider(
      Provider readTaskProvider,
      Provider handlerProvider,
      Provider updateTaskProvider,
      Provider writeTaskProvider,
      Provider coordinatorProvider,
      Provider chunkTaskProvider,
      Provider capabilityExecutorProvider,
      Provider additionalHandlerProvider) {
    this.readTaskProvider = readTaskProvider;
    this.handlerProvider = handlerProvider;
    this.updateTaskProvider = updateTaskProvider;
    this.writeTaskProvider = writeTaskProvider;
    this.coordinatorProvider = coordinatorProvider;
    this.chunkTaskProvider = chunkTaskProvider;
    this.capabilityExecutorProvider = capabilityExecutorProvider;
    this.additionalHandlerProvider = additionalHandlerProvider;
  }

  @Override
  public ImmutableList get() {
    // The casts fix which provider fills which slot. For example, the CoordinatorProvider's
    // handler lands fifth. Wiring a provider of another type into a slot throws
    // ClassCastException.
    return combine(((ReadTaskProvider) readTaskProvider).get(), ((MigrationEntityHandlerProvider2) handlerProvider).get(), ((UpdateTaskProvider) updateTaskProvider).get(), ((WriteTaskProvider) writeTaskProvider).get(), ((CoordinatorProvider) coordinatorProvider).get(), ((ChunkTaskProvider) chunkTaskProvider).get(), ((CapabilityExecutorProvider) capabilityExecutorProvider).get(), ((MigrationEntityHandlerProvider) additionalHandlerProvider).get());
  }

  /**
   * Only argument position matters here: the list keeps the eight values in the order given, with
   * the read task first and the additional handler last.
   */
  public static ImmutableList combine(Object readTask, Object write, Object updateTask, Object writeTask, Object migrationEntityCoordinator, Object migrationEntityHandler, Object metadataMigrationHandler, Object update) {
    ImmutableList immutableList = ImmutableList.of(readTask, write, updateTask, writeTask, migrationEntityCoordinator, migrationEntityHandler, metadataMigrationHandler, update);
    // The getClass() result is discarded; the call only throws if the list were null.
    immutableList.getClass();
    return immutableList;
  }
}
