package unnamed;

/** Holds a shared {@link ServiceNameSupplier}. */
public final class DataAccessLogTaskTagHolder {

  /**
   * Uses argument 16; the sibling holders each use a different argument.
   */
  public static final ServiceNameSupplier DATA_ACCESS_LOG_TASK_TAG = new ServiceNameSupplier(16);
}
