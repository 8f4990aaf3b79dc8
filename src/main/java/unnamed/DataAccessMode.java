package unnamed;

/*
 * Modes of access for a data type: {@link #UNKNOWN}, {@link #READ} or {@link #WRITE}.
 */
public enum DataAccessMode {
    /**
     * Unknown access right.
     */
    UNKNOWN,
    /**
     * Read access.
     */
    READ,
    /**
     * Write access.
     */
    WRITE;

  /**
   * The name must match a constant exactly, including case; any other name throws
   * IllegalArgumentException.
   */
  public static DataAccessMode fromName(String aString) {
     return Enum.valueOf(DataAccessMode.class, aString);
  }
}
