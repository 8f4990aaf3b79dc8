/*
 * Holds three feature switches that gate three specific health data types. isAllowed answers true
 * for every other type and returns the matching switch for the gated ones.
 */
package unnamed;

public final class PermissionFlags {
  private final boolean skinTemperature;
  private final boolean mindfulness;
  private final boolean activityIntensity;

  public PermissionFlags(boolean skinTemperature, boolean mindfulness, boolean activityIntensity) {
    this.skinTemperature = skinTemperature;
    this.mindfulness = mindfulness;
    this.activityIntensity = activityIntensity;
  }

  /**
   * The checks use declaration positions, not codes. MINDFULNESS has code 44 but ordinal 31, so
   * adding or moving a HealthDataType constant ahead of these three changes which types are gated.
   * A null type throws NullPointerException.
   */
  public final boolean isAllowed(HealthDataType type) {
    // Ordinals 14, 31 and 44 are ACTIVITY_INTENSITY, MINDFULNESS and SKIN_TEMPERATURE.
    int ordinal = type.ordinal();
    if (ordinal != 14) {
      if (ordinal != 31) {
        if (ordinal != 44) {
          return true;
        }
        return this.skinTemperature;
      }
      return this.mindfulness;
    }
    return this.activityIntensity;
  }

  // Spelling some callers use.
  public final boolean isSupported(HealthDataType type) {
    return isAllowed(type);
  }
}
