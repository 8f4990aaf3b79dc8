package unnamed;

/**
 * The site of the body measured on.
 */
public @interface MeasurementSite {
  /**
   * Plain lowercase string constants. The annotation only groups the allowed values.
   */
  public static final String FINGER = "finger";
  public static final String TOE = "toe";
  public static final String WRIST = "wrist";
}
