package unnamed;

/**
 * Represents what kind of specimen was used to perform a measurement.
 */
public @interface SpecimenType {
  /**
   * Plain lowercase string constants. Multi-word values use underscores, as in "whole_blood".
   */
  public static final String CAPILLARY_BLOOD = "capillary_blood";
  public static final String INTERSTITIAL_FLUID = "interstitial_fluid";
  public static final String PLASMA = "plasma";
  public static final String SERUM = "serum";
  public static final String TEARS = "tears";
  public static final String WHOLE_BLOOD = "whole_blood";
}
