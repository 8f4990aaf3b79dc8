/*
 * String codes for the heavy, light and medium intensity levels.
 */
package unnamed;

public @interface Intensity {
   String HEAVY = "heavy";
   String LIGHT = "light";
   String MEDIUM = "medium";
}
