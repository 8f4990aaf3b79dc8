package unnamed;

public final class EntityTypesProvider implements htg {
  private final htl readTaskProvider;
  private final htl handlerProvider;
  private final htl updateTaskProvider;
  private final htl writeTaskProvider;
  private final htl coordinatorProvider;
  private final htl chunkTaskProvider;
  private final htl capabilityExecutorProvider;
  private final htl additionalHandlerProvider;

  public EntityTypesProvider(
      htl readTaskProvider,
      htl handlerProvider,
      htl updateTaskProvider,
      htl writeTaskProvider,
      htl coordinatorProvider,
      htl chunkTaskProvider,
      htl capabilityExecutorProvider,
      htl additionalHandlerProvider) {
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
  public gtu b() {
    // Each field is cast to its concrete provider class; any other htl fails with
    // ClassCastException.
    return combine(((ReadTaskProvider) readTaskProvider).b(), ((HandlerProvider) handlerProvider).b(), ((UpdateTaskProvider) updateTaskProvider).b(), ((WriteTaskProvider) writeTaskProvider).b(), ((CoordinatorProvider) coordinatorProvider).b(), ((ChunkTaskProvider) chunkTaskProvider).b(), ((CapabilityExecutorProvider) capabilityExecutorProvider).b(), ((AdditionalHandlerProvider) additionalHandlerProvider).b());
  }

  /**
   * The list keeps argument order exactly, so positions follow the order used by b(), whatever
   * these parameter names say.
   */
  public static gtu combine(Object readTask, Object write, Object updateTask, Object writeTask, Object migrationEntityCoordinator, Object migrationEntityHandler, Object metadataMigrationHandler, Object update) {
    gtu immutableList = gtu.t(readTask, write, updateTask, writeTask, migrationEntityCoordinator, migrationEntityHandler, metadataMigrationHandler, update);
    // Only a null check on the result.
    immutableList.getClass();
    return immutableList;
  }
}
