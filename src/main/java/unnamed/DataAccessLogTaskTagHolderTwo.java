package unnamed;

/** Holds a shared {@link ServiceNameSupplier}. */
public final class DataAccessLogTaskTagHolderTwo {

  /**
   * Uses argument 17; the sibling holders each use a different argument.
   */
  public static final ServiceNameSupplier DATA_ACCESS_LOG_TAG_TWO = new ServiceNameSupplier(17);
}
