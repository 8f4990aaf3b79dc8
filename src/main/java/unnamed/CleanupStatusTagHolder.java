package unnamed;

/** Holds a shared {@link ServiceNameSupplier}. */
public final class CleanupStatusTagHolder {

  /**
   * Uses argument 18; the sibling holders each use a different argument.
   */
  public static final ServiceNameSupplier CLEANUP_STATUS_TAG = new ServiceNameSupplier(18);
}
