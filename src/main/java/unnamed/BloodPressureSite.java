/*
 * Groups the string codes for blood pressure measurement sites as constants.
 */
package unnamed;

public @interface BloodPressureSite {
   String LEFT_UPPER_ARM = "left_upper_arm";
   String LEFT_WRIST = "left_wrist";
   String RIGHT_UPPER_ARM = "right_upper_arm";
   String RIGHT_WRIST = "right_wrist";
}
