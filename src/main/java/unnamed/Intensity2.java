package unnamed;

/**
 * The intensity levels of an activity intensity record; each value is the constant name in lowercase.
 */
public @interface Intensity2 {
   String MODERATE = "moderate";
   String VIGOROUS = "vigorous";
}
