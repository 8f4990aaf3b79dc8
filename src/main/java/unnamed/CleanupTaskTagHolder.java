package unnamed;

/** Holds a shared {@link ServiceNameSupplier}. */
public final class CleanupTaskTagHolder {
  /**
   * Uses argument 13; the sibling holders each use a different argument.
   */
  public static final ServiceNameSupplier CLEANUP_TASK_TAG = new ServiceNameSupplier(13);
}
