/*
 * Marks three categories, history, background read and exercise routes, as restricted.
 * PermissionFilter uses isRestricted to split them from ordinary permission groups.
 */
package unnamed;

public final class RestrictedTypes {
  public static final int DEFAULT_VALUE;
  private static final ImmutableIntSet RESTRICTED_TYPES;

  public static boolean isRestricted(HealthDataType dataType) {
    return RESTRICTED_TYPES.contains(dataType);
  }

  static {
    DEFAULT_VALUE = 0;
    RESTRICTED_TYPES =
        ImmutableIntSet.of(
            HealthDataType.HEALTH_DATA_HISTORY,
            HealthDataType.HEALTH_DATA_IN_BACKGROUND,
            HealthDataType.EXERCISE_ROUTES);
  }
}
