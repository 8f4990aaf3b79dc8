/*
 * Maps individual data type definitions to the permission category that covers them, using a
 * single table built when the class loads. Several definitions can share a category; nine map to
 * HEART_RATE_VARIABILITY. Lookups run both ways. Definition to category (groupOf, fromDataType,
 * fromPermission) falls back to UNKNOWN for keys not in the table. Category to definitions
 * (dataTypesOf) scans every entry. expandToPermissions turns groups into one Permission per
 * definition, and toPermissionGroups folds Permission objects back into groups.
 */
package unnamed;

import com.google.android.apps.healthdata.client.permission.Permission;

import java.util.stream.Stream;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class PermissionGroupMapper {
  /**
   * Definition-to-category table. No entry maps to UNKNOWN, EXERCISE_ROUTE, EXERCISE_ROUTES,
   * HEALTH_DATA_HISTORY or HEALTH_DATA_IN_BACKGROUND, so reverse lookups for those categories find
   * nothing.
   */
  public static final ImmutableMap PERMISSION_GROUPS;

  /**
   * Keeps the permission's own access mode. Only the category comes from the table, becoming
   * UNKNOWN when the data type is not a key.
   */
  public static PermissionGroup fromPermission(Permission permission) {
    return new AccessRequest(
        (HealthDataType) PERMISSION_GROUPS.getOrDefault(permission.dataType, HealthDataType.UNKNOWN),
        permission.accessMode);
  }

  /**
   * Always builds a READ group, whatever mode the caller intends to use.
   */
  public static PermissionGroup fromDataType(DataTypeDefinition dataType) {
    return new AccessRequest(
        (HealthDataType) PERMISSION_GROUPS.getOrDefault(dataType, HealthDataType.UNKNOWN),
        DataAccessMode.READ);
  }

  /** The permission groups of the data types (a set of data type definitions), without repeats. */
  public static ImmutableIntSet groupsOf(Object dataTypes) {
    // The argument is cast to Collection, so anything else throws ClassCastException. Definitions
    // missing from the table contribute UNKNOWN.
    PermissionSetBuilder groups = new PermissionSetBuilder();
    for (Object dataType : (java.util.Collection) dataTypes) {
      groups.add(groupOf((DataTypeDefinition) dataType));
    }
    return groups.build();
  }

  /**
   * Single table lookup returning UNKNOWN, never null, for definitions not in the table.
   */
  public static HealthDataType groupOf(DataTypeDefinition dataType) {
    return (HealthDataType) PERMISSION_GROUPS.getOrDefault(dataType, HealthDataType.UNKNOWN);
  }

  /**
   * Full scan of the table on each call, collecting every key whose value equals the category.
   * SLEEP yields two definitions (TYPE_L and TYPE_Z), while EXERCISE_ROUTES or UNKNOWN yields an
   * empty list.
   */
  public static ImmutableList dataTypesOf(HealthDataType healthDataType) {
    ImmListBuilder builder = new ImmListBuilder();
    Iterator iterator = PERMISSION_GROUPS.entrySet().iterator();
    while (iterator.hasNext()) {
      Map.Entry entry = (Map.Entry) iterator.next();
      if (((HealthDataType) entry.getValue()).equals(healthDataType)) {
        builder.add((DataTypeDefinition) entry.getKey());
      }
    }
    return builder.build();
  }

  /**
   * Narrows dataTypesOf with rule 0 of PermissionFilter. ACTIVE_CALORIES_BURNED maps to TYPE_P and
   * TYPE_T; TYPE_T is always excluded, and TYPE_P remains only if its isValid() returns false.
   */
  public static ImmutableList userReadableTypesOf(HealthDataType healthDataType) {
    Stream stream =
        dataTypesOf(healthDataType).stream().filter(new PermissionFilter(0));
    return (ImmutableList) stream.collect(ImmutableSetCollector.TO_LIST);
  }

  /**
   * Each group becomes one Permission per definition of its category, with the group's access
   * mode. A WRITE SLEEP group gives two WRITE permissions, one for TYPE_L and one for TYPE_Z.
   * Categories with no definitions add nothing, and a group repeated in the input is expanded
   * again each time.
   */
  public static ImmutableList expandToPermissions(Collection permissionGroups) {
    ImmListBuilder permissions = new ImmListBuilder();
    Iterator it = permissionGroups.iterator();
    while (it.hasNext()) {
      PermissionGroup group = (PermissionGroup) it.next();
      ImmListBuilder groupPermissions = new ImmListBuilder();
      List dataTypes = dataTypesOf(group.groupType);
      DataAccessMode accessMode = group.accessType;
      int i = 0;
      int size = dataTypes.size();
      while (i < size) {
        groupPermissions.h(
            Permission.create((DataTypeDefinition) dataTypes.get(i), accessMode));
        i++;
      }
      permissions.addAll(groupPermissions.build());
    }
    return permissions.build();
  }

  /** The granted groups as the Jetpack permissions they cover (one per mapped data type). */
  public static ImmutableList toJetpackPermissions(java.util.Set permissionGroups) {
    // Delegates to expandToPermissions. Because the input is a Set, each distinct group is
    // expanded once.
    return expandToPermissions(permissionGroups);
  }

  /**
   * Each Permission becomes a group through fromPermission. Permissions for different definitions
   * of one category produce equal groups, e.g. TYPE_L and TYPE_Z read permissions both give
   * (SLEEP, READ).
   */
  public static ImmutableIntSet toPermissionGroups(Iterable permissions) {
    PermissionSetBuilder builder = new PermissionSetBuilder();
    Iterator it = permissions.iterator();
    while (it.hasNext()) {
      builder.j(fromPermission((Permission) it.next()));
    }
    return builder.build();
  }

  static {
    // Registers each definition with its category once, at class load. A definition added here
    // appears in every lookup and expansion above; a definition left out maps to UNKNOWN.
    ImmutableMapBuilder builder = new ImmutableMapBuilder();
    builder.f(IntervalDataTypes.TYPE_P, HealthDataType.ACTIVE_CALORIES_BURNED);
    builder.f(IntervalDataTypes.TYPE_T, HealthDataType.ACTIVE_CALORIES_BURNED);
    builder.f(IntervalDataTypes.TYPE_A, HealthDataType.EXERCISE);
    builder.f(IntervalDataTypes.TYPE_U, HealthDataType.EXERCISE);
    builder.f(IntervalDataTypes.TYPE_V, HealthDataType.ACTIVITY_INTENSITY);
    builder.f(IntervalDataTypes.TYPE_B, HealthDataType.EXERCISE);
    builder.f(IntervalDataTypes.TYPE_J, HealthDataType.EXERCISE);
    builder.f(IntervalDataTypes.TYPE_C, HealthDataType.EXERCISE);
    builder.put(SeriesDataTypes.intType, HealthDataType.EXERCISE);
    builder.f(IntervalDataTypes.TYPE_F, HealthDataType.DISTANCE);
    builder.f(IntervalDataTypes.TYPE_W, HealthDataType.ELEVATION_GAINED);
    builder.f(IntervalDataTypes.TYPE_X, HealthDataType.FLOORS_CLIMBED);
    builder.put(SeriesDataTypes.stringType, HealthDataType.POWER);
    builder.put(SeriesDataTypes.longType, HealthDataType.SPEED);
    builder.f(IntervalDataTypes.TYPE_Q, HealthDataType.STEPS);
    builder.put(SeriesDataTypes.shortType, HealthDataType.STEPS);
    builder.f(IntervalDataTypes.TYPE_M, HealthDataType.EXERCISE);
    builder.f(IntervalDataTypes.TYPE_R, HealthDataType.TOTAL_CALORIES_BURNED);
    builder.f(IntervalDataTypes.TYPE_N, HealthDataType.TOTAL_CALORIES_BURNED);
    builder.put(SampleDataTypes.SHORT_SCALAR_TYPE, HealthDataType.VO2_MAX);
    builder.f(IntervalDataTypes.TYPE_S, HealthDataType.WHEELCHAIR_PUSHES);
    builder.f(IntervalDataTypes.TYPE_D, HealthDataType.BASAL_METABOLIC_RATE);
    builder.f(IntervalDataTypes.TYPE_E, HealthDataType.BASAL_METABOLIC_RATE);
    builder.put(SampleDataTypes.BYTE_ARRAY_TYPE, HealthDataType.BASAL_METABOLIC_RATE);
    builder.put(SampleDataTypes.BOOLEAN_GRID_TYPE, HealthDataType.BODY_FAT);
    builder.put(SampleDataTypes.INT_GRID_TYPE, HealthDataType.BODY_WATER_MASS);
    builder.put(SampleDataTypes.BYTE_SHORT_TYPE, HealthDataType.BONE_MASS);
    builder.put(SampleDataTypes.EMPTY_ARRAY_TYPE, HealthDataType.HEIGHT);
    builder.put(SampleDataTypes.SHORT_GRID_TYPE, HealthDataType.HIP_CIRCUMFERENCE);
    builder.put(SampleDataTypes.CHAR_PAIR_TYPE, HealthDataType.LEAN_BODY_MASS);
    builder.put(SampleDataTypes.BYTE_CHAR_TYPE, HealthDataType.WAIST_CIRCUMFERENCE);
    builder.put(SampleDataTypes.FLOAT_ARRAY_TYPE, HealthDataType.WEIGHT);
    builder.put(SampleDataTypes.CHAR_SCALAR_TYPE, HealthDataType.CERVICAL_MUCUS);
    builder.put(SampleDataTypes.CHAR_ARRAY_TYPE, HealthDataType.MENSTRUATION);
    builder.f(IntervalDataTypes.TYPE_G, HealthDataType.MENSTRUATION);
    builder.put(SampleDataTypes.SHORT_ARRAY_TYPE, HealthDataType.OVULATION_TEST);
    builder.put(SampleDataTypes.BOOLEAN_ARRAY_TYPE, HealthDataType.SEXUAL_ACTIVITY);
    builder.put(SampleDataTypes.DEFAULT_MAP_TYPE, HealthDataType.INTERMENSTRUAL_BLEEDING);
    builder.f(IntervalDataTypes.TYPE_H, HealthDataType.MINDFULNESS);
    builder.f(IntervalDataTypes.TYPE_Y, HealthDataType.HYDRATION);
    builder.f(IntervalDataTypes.TYPE_I, HealthDataType.NUTRITION);
    builder.f(IntervalDataTypes.TYPE_L, HealthDataType.SLEEP);
    builder.f(IntervalDataTypes.TYPE_Z, HealthDataType.SLEEP);
    builder.put(SampleDataTypes.BYTE_SCALAR_TYPE, HealthDataType.BASAL_BODY_TEMPERATURE);
    builder.put(SampleDataTypes.NULL_INTERVAL_TYPE, HealthDataType.BLOOD_GLUCOSE);
    builder.put(SampleDataTypes.INTERVAL_TYPE, HealthDataType.BLOOD_PRESSURE);
    builder.put(SampleDataTypes.SCALAR_TYPE, HealthDataType.BODY_TEMPERATURE);
    builder.put(SeriesDataTypes.floatType, HealthDataType.HEART_RATE);
    builder.put(SampleDataTypes.BYTE_GRID_TYPE, HealthDataType.HEART_RATE_VARIABILITY);
    builder.put(SampleDataTypes.BYTE_PAIR_TYPE, HealthDataType.HEART_RATE_VARIABILITY);
    builder.put(SampleDataTypes.CHAR_BYTE_TYPE, HealthDataType.HEART_RATE_VARIABILITY);
    builder.put(SampleDataTypes.FLOAT_BYTE_TYPE, HealthDataType.HEART_RATE_VARIABILITY);
    builder.put(SampleDataTypes.INT_BYTE_TYPE, HealthDataType.HEART_RATE_VARIABILITY);
    builder.put(SampleDataTypes.SHORT_BYTE_TYPE, HealthDataType.HEART_RATE_VARIABILITY);
    builder.put(SampleDataTypes.BOOLEAN_BYTE_TYPE, HealthDataType.HEART_RATE_VARIABILITY);
    builder.put(SampleDataTypes.BYTE_GRID_BYTE_TYPE, HealthDataType.HEART_RATE_VARIABILITY);
    builder.put(SampleDataTypes.CHAR_GRID_TYPE, HealthDataType.HEART_RATE_VARIABILITY);
    builder.put(SampleDataTypes.BYTE_INT_TYPE, HealthDataType.OXYGEN_SATURATION);
    builder.put(SampleDataTypes.INT_ARRAY_TYPE, HealthDataType.RESPIRATORY_RATE);
    builder.put(SampleDataTypes.DEFAULT_LIST_TYPE, HealthDataType.RESTING_HEART_RATE);
    builder.f(IntervalDataTypes.TYPE_K, HealthDataType.SKIN_TEMPERATURE);
    PERMISSION_GROUPS = builder.build();
  }
}
