package unnamed;

/** Holds a shared {@link ServiceNameSupplier}. */
public final class DailyRefreshTaskTagHolder {

  /**
   * Uses argument 15; the sibling holders each use a different argument.
   */
  public static final ServiceNameSupplier DAILY_REFRESH_TASK_TAG = new ServiceNameSupplier(15);
}
