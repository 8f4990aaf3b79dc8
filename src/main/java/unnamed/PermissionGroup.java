/*
 * A value pairing a HealthDataType category with a DataAccessMode, convertible to and from Android
 * health permission strings of the form "android.permission.health.READ_<NAME>" or
 * "...WRITE_<NAME>". equals and hashCode use only those two fields, so any two instances of any
 * subclass are equal when both agree. The alias fields (types, dataType, accessMode) always hold
 * the same references as groupType and accessType. The static constants are AccessRequest
 * instances built in the static initializer, and the later aliases point to those same objects.
 */
package unnamed;

import android.os.Parcelable;

public abstract class PermissionGroup implements Parcelable {
  public static final PermissionGroup HEALTH_DATA_IN_BACKGROUND_READ;
  public static final PermissionGroup EXERCISE_ROUTES_READ;
  public final HealthDataType groupType;
  public final DataAccessMode accessType;
  /** Spelling some callers use for accessType. */
  public final DataAccessMode accessMode;
  /** Spelling some callers use for groupType. */
  public final HealthDataType types;
  /** Spelling some callers use for groupType. */
  public final HealthDataType dataType;

  /**
   * Both arguments are required. A null for either throws NullPointerException with a message
   * naming the field, so no instance ever has null category or mode.
   */
  public PermissionGroup(HealthDataType groupType, DataAccessMode accessType) {
    if (groupType == null) {
      throw new NullPointerException("Null permissionGroupType");
    }
    this.groupType = groupType;
    this.types = groupType;
    this.dataType = groupType;
    if (accessType == null) {
      throw new NullPointerException("Null accessType");
    }
    this.accessType = accessType;
    this.accessMode = accessType;
  }

  /**
   * Parses the text after the prefix as a constant name: 31 is the length of the READ_ prefix and
   * 32 of the WRITE_ prefix. "android.permission.health.READ_STEPS" gives (STEPS, READ). Unknown
   * names, lowercase names, UNKNOWN and other prefixes give null. READ_EXERCISE_ROUTE also gives
   * null, while WRITE_EXERCISE_ROUTE yields a group. A null argument throws NullPointerException.
   */
  public static PermissionGroup fromPermissionString(String perm) {
    if (perm.startsWith("android.permission.health.READ_")) {
      try {
        HealthDataType name = HealthDataType.fromName(perm.substring(31));
        if (name != HealthDataType.UNKNOWN) {
          if (name.equals(HealthDataType.EXERCISE_ROUTE)) {
            return null;
          }
          return new AccessRequest(name, DataAccessMode.READ);
        }
        return null;
      } catch (IllegalArgumentException e) {
        // Not a known group name; falls through to null.
      }
    } else if (perm.startsWith("android.permission.health.WRITE_")) {
      try {
        HealthDataType name = HealthDataType.fromName(perm.substring(32));
        if (name == HealthDataType.UNKNOWN) {
          return null;
        }
        return new AccessRequest(name, DataAccessMode.WRITE);
      } catch (IllegalArgumentException e) {
        return null;
      }
    }
    return null;
  }

  /**
   * Inverse of fromPermissionString using name(). (STEPS, READ) gives
   * "android.permission.health.READ_STEPS", and any mode other than READ or UNKNOWN produces a
   * WRITE_ string. It returns null when either field is UNKNOWN. (EXERCISE_ROUTE, READ) produces a
   * string that fromPermissionString maps back to null.
   */
  public final String toPermissionString() {
    DataAccessMode accessType = this.accessType;
    if (accessType != DataAccessMode.UNKNOWN) {
      HealthDataType healthDataType = this.groupType;
      if (healthDataType != HealthDataType.UNKNOWN) {
        if (accessType == DataAccessMode.READ) {
          return "android.permission.health.READ_".concat(String.valueOf(healthDataType.name()));
        }
        return "android.permission.health.WRITE_".concat(String.valueOf(healthDataType.name()));
      }
    }
    return null;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (other instanceof PermissionGroup) {
      PermissionGroup that = (PermissionGroup) other;
      if (groupType.equals(that.groupType) && accessType.equals(that.accessType)) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Mixes the same two fields that equals compares, so equal groups always hash alike.
    return (groupType.hashCode() ^ 0xf4243) * 1000003 ^ accessType.hashCode();
  }

  @Override
  public final String toString() {
    // The category prints as its numeric code because of HealthDataType.toString, e.g.
    // permissionGroupType=6 for STEPS.
    return "PermissionGroup{permissionGroupType=" + groupType.toString()
        + ", accessType=" + accessType.toString() + "}";
  }

  /**
   * throw null raises NullPointerException, so this constructor can never complete; only the
   * two-argument form creates instances.
   */
  public PermissionGroup() {
    throw null;
  }

  static {
    // Static initializers run in textual order. This block runs before the alias fields declared
    // below it, so those aliases receive these objects rather than null.
    HealthDataType healthDataType = HealthDataType.HEALTH_DATA_IN_BACKGROUND;
    DataAccessMode dataAccessMode = DataAccessMode.READ;
    HEALTH_DATA_IN_BACKGROUND_READ = new AccessRequest(healthDataType, dataAccessMode);
    HealthDataType healthDataType2 = HealthDataType.EXERCISE_ROUTES;
    DataAccessMode dataAccessMode2 = DataAccessMode.READ;
    EXERCISE_ROUTES_READ =
        new AccessRequest(healthDataType2, dataAccessMode2);
  }
  // Spellings some callers use: the exercise-routes read group (routes access levels, route loading).
  public static final PermissionGroup EXERCISE_ROUTES = EXERCISE_ROUTES_READ;
  public static final PermissionGroup DEFAULT_GROUP = EXERCISE_ROUTES_READ;
  public static final PermissionGroup DEFAULT = DEFAULT_GROUP; // Spelling some callers use.
  // Spelling some callers use: background read, the additional permission that needs usage access.
  public static final PermissionGroup USAGE_ACCESS = HEALTH_DATA_IN_BACKGROUND_READ;
}
