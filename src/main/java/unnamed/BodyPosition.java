/*
 * String codes for body positions; each value is the constant's name in lower case.
 */
package unnamed;

public @interface BodyPosition {
   String LYING_DOWN = "lying_down";
   String RECLINING = "reclining";
   String SITTING_DOWN = "sitting_down";
   String STANDING_UP = "standing_up";
}
