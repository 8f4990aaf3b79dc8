/*
 * String codes for body temperature measurement sites; each constant's value is its name in lower
 * case.
 */
package unnamed;

public @interface TemperatureSite {
   String ARMPIT = "armpit";
   String EAR = "ear";
   String FINGER = "finger";
   String FOREHEAD = "forehead";
   String MOUTH = "mouth";
   String RECTUM = "rectum";
   String TEMPORAL_ARTERY = "temporal_artery";
   String TOE = "toe";
   String VAGINA = "vagina";
   String WRIST = "wrist";
}
