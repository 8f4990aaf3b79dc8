/*
 * Groups the lowercase string codes for consistency values as constants.
 */
package unnamed;

public @interface Consistency {
   String CLEAR = "clear";
   String CREAMY = "creamy";
   String DRY = "dry";
   String STICKY = "sticky";
   String UNUSUAL = "unusual";
   String WATERY = "watery";
}
