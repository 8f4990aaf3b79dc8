package unnamed;

/** Holds a shared {@link ServiceNameSupplier}. */
public final class RefreshTaskTagHolder {

  /**
   * Uses argument 14; the sibling holders each use a different argument.
   */
  public static final ServiceNameSupplier REFRESH_TASK_TAG = new ServiceNameSupplier(14);
}
