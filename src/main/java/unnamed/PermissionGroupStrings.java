/*
 * Maps each health data type that has both read and write permissions to three int resource ids: a
 * label, a read description and a write description. The table is built once in the static block.
 * forGroup looks entries up and throws for any type that is not listed. Instances are value
 * objects compared by all three ids.
 */
package unnamed;

public final class PermissionGroupStrings {
  private static final ImmutableMap STRINGS_BY_GROUP;
  public final int labelResId;
  public final int readDescriptionResId;
  public final int writeDescriptionResId;
  static {
    // Registers forty-one types. The two read-only types kept by ReadOnlyPermissionGroupStrings
    // are not among them, so forGroup rejects them. A new data type needs a line here, or every
    // forGroup call for it throws IllegalArgumentException.
    ImmutableMapBuilder builder = new ImmutableMapBuilder();
    builder.put(HealthDataType.ACTIVE_CALORIES_BURNED, new PermissionGroupStrings(2132017181, 2132017182, 2132017183));
    builder.put(HealthDataType.ACTIVITY_INTENSITY, new PermissionGroupStrings(2132017191, 2132017192, 2132017195));
    builder.put(HealthDataType.DISTANCE, new PermissionGroupStrings(2132017483, 2132017484, 2132017488));
    builder.put(HealthDataType.ELEVATION_GAINED, new PermissionGroupStrings(2132017503, 2132017504, 2132017505));
    builder.put(HealthDataType.EXERCISE, new PermissionGroupStrings(2132017527, 2132017529, 2132017539));
    builder.put(HealthDataType.EXERCISE_ROUTE, new PermissionGroupStrings(2132017530, 2132017531, 2132017532));
    builder.put(HealthDataType.SPEED, new PermissionGroupStrings(2132018119, 2132018120, 2132018121));
    builder.put(HealthDataType.POWER, new PermissionGroupStrings(2132017962, 2132017963, 2132017964));
    builder.put(HealthDataType.FLOORS_CLIMBED, new PermissionGroupStrings(2132017559, 2132017560, 2132017561));
    builder.put(HealthDataType.INTERMENSTRUAL_BLEEDING, new PermissionGroupStrings(2132018123, 2132018124, 2132018125));
    builder.put(HealthDataType.STEPS, new PermissionGroupStrings(2132018132, 2132018135, 2132018137));
    builder.put(HealthDataType.TOTAL_CALORIES_BURNED, new PermissionGroupStrings(2132018207, 2132018208, 2132018209));
    builder.put(HealthDataType.VO2_MAX, new PermissionGroupStrings(2132018251, 2132018253, 2132018254));
    builder.put(HealthDataType.WHEELCHAIR_PUSHES, new PermissionGroupStrings(2132018278, 2132018279, 2132018280));
    builder.put(HealthDataType.BASAL_METABOLIC_RATE, new PermissionGroupStrings(2132017243, 2132017244, 2132017245));
    builder.put(HealthDataType.BODY_FAT, new PermissionGroupStrings(2132017269, 2132017270, 2132017271));
    builder.put(HealthDataType.BODY_WATER_MASS, new PermissionGroupStrings(2132017280, 2132017281, 2132017282));
    builder.put(HealthDataType.BONE_MASS, new PermissionGroupStrings(2132017283, 2132017284, 2132017285));
    builder.put(HealthDataType.HEIGHT, new PermissionGroupStrings(2132017630, 2132017631, 2132017635));
    builder.put(HealthDataType.HIP_CIRCUMFERENCE, new PermissionGroupStrings(2132017640, 2132017641, 2132017642));
    builder.put(HealthDataType.LEAN_BODY_MASS, new PermissionGroupStrings(2132017683, 2132017684, 2132017685));
    builder.put(HealthDataType.WAIST_CIRCUMFERENCE, new PermissionGroupStrings(2132018260, 2132018261, 2132018262));
    builder.put(HealthDataType.WEIGHT, new PermissionGroupStrings(2132018267, 2132018268, 2132018273));
    builder.put(HealthDataType.CERVICAL_MUCUS, new PermissionGroupStrings(2132017322, 2132017323, 2132017324));
    builder.put(HealthDataType.MENSTRUATION, new PermissionGroupStrings(2132017766, 2132017768, 2132017769));
    builder.put(HealthDataType.OVULATION_TEST, new PermissionGroupStrings(2132017920, 2132017921, 2132017922));
    builder.put(HealthDataType.SEXUAL_ACTIVITY, new PermissionGroupStrings(2132018070, 2132018072, 2132018074));
    builder.put(HealthDataType.HYDRATION, new PermissionGroupStrings(2132017656, 2132017657, 2132017658));
    builder.put(HealthDataType.NUTRITION, new PermissionGroupStrings(2132017895, 2132017896, 2132017897));
    builder.put(HealthDataType.SLEEP, new PermissionGroupStrings(2132018091, 2132018092, 2132018107));
    builder.put(HealthDataType.BASAL_BODY_TEMPERATURE, new PermissionGroupStrings(2132017239, 2132017240, 2132017241));
    builder.put(HealthDataType.BLOOD_GLUCOSE, new PermissionGroupStrings(2132017257, 2132017258, 2132017259));
    builder.put(HealthDataType.BLOOD_PRESSURE, new PermissionGroupStrings(2132017261, 2132017265, 2132017268));
    builder.put(HealthDataType.BODY_TEMPERATURE, new PermissionGroupStrings(2132017277, 2132017278, 2132017279));
    builder.put(HealthDataType.HEART_RATE, new PermissionGroupStrings(2132017611, 2132017613, 2132017629));
    builder.put(HealthDataType.HEART_RATE_VARIABILITY, new PermissionGroupStrings(2132017618, 2132017619, 2132017628));
    builder.put(HealthDataType.MINDFULNESS, new PermissionGroupStrings(2132017779, 2132017780, 2132017787));
    builder.put(HealthDataType.OXYGEN_SATURATION, new PermissionGroupStrings(2132017923, 2132017924, 2132017925));
    builder.put(HealthDataType.RESPIRATORY_RATE, new PermissionGroupStrings(2132018017, 2132018018, 2132018021));
    builder.put(HealthDataType.RESTING_HEART_RATE, new PermissionGroupStrings(2132018022, 2132018023, 2132018024));
    builder.put(HealthDataType.SKIN_TEMPERATURE, new PermissionGroupStrings(2132018085, 2132018087, 2132018088));
    STRINGS_BY_GROUP = builder.build();
  }

  /**
   * The arguments are label, read description and write description, in that order. Because all
   * three are int, swapping two of them still compiles and silently shows the wrong text.
   */
  public PermissionGroupStrings(int label, int readDesc, int writeDesc) {
    labelResId = label;
    readDescriptionResId = readDesc;
    writeDescriptionResId = writeDesc;
  }

  /**
   * For example, forGroup(HealthDataType.STEPS) returns the entry whose label id is 2132018132.
   * forGroup(HealthDataType.HEALTH_DATA_HISTORY) finds no entry and throws
   * IllegalArgumentException with the message "No strings for permission group
   * HEALTH_DATA_HISTORY".
   */
  public static PermissionGroupStrings forGroup(HealthDataType group) {
    PermissionGroupStrings strings = (PermissionGroupStrings) STRINGS_BY_GROUP.get(group);
    if (strings == null) {
      String name = group.name();
      throw new IllegalArgumentException("No strings for permission group ".concat(String.valueOf(name)));
    }
    return strings;
  }

  @Override
	public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (obj instanceof PermissionGroupStrings) {
      PermissionGroupStrings other = (PermissionGroupStrings) obj;
      if (labelResId == other.labelResId &&
          readDescriptionResId == other.readDescriptionResId &&
          writeDescriptionResId == other.writeDescriptionResId) {
        return true;
      }
    }
    return false;
  }

  @Override
	public final int hashCode() {
    // Folds the ids with XOR and the multiplier 1000003, in the same order that equals compares
    // them, so equal objects always hash alike. Int overflow in the multiplications simply wraps
    // around.
    return ((labelResId ^ 1000003) * 1000003 ^ readDescriptionResId) * 1000003 ^ writeDescriptionResId;
  }

  @Override
	public final String toString() {
    // The text uses the prefix PermissionTypeStrings and calls the two description ids content
    // descriptions.
    return "PermissionTypeStrings{label=" + labelResId + ", readContentDescription=" + readDescriptionResId + ", writeContentDescription=" + writeDescriptionResId + "}";
  }

  /**
   * Always throws NullPointerException through throw null, so every usable instance comes from the
   * three-argument constructor.
   */
  public PermissionGroupStrings() {
    throw null;
  }
}
