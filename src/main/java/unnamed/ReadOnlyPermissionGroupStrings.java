/*
 * Maps the two read-only types, HEALTH_DATA_HISTORY and HEALTH_DATA_IN_BACKGROUND, to a label id
 * and a description id. forGroup looks entries up and throws IllegalArgumentException for any
 * other type, such as STEPS. Instances are value objects compared by the two ids.
 */
package unnamed;

public final class ReadOnlyPermissionGroupStrings {
  private static final ImmutableMap STRINGS_BY_GROUP;
  public final int labelResId;
  public final int readDescriptionResId;
  /** Spelling some callers use for readDescriptionResId. */
  public final int descriptionResId;
  static {
    ImmutableMapBuilder builder = new ImmutableMapBuilder();
    builder.put(HealthDataType.HEALTH_DATA_HISTORY, new ReadOnlyPermissionGroupStrings(2132017608, 2132017607));
    builder.put(HealthDataType.HEALTH_DATA_IN_BACKGROUND, new ReadOnlyPermissionGroupStrings(2132017606, 2132017605));
    STRINGS_BY_GROUP = builder.build();
  }

  public ReadOnlyPermissionGroupStrings(int label, int readDesc) {
    labelResId = label;
    readDescriptionResId = readDesc;
    descriptionResId = readDesc;
  }

  /**
   * For example, forGroup(HealthDataType.STEPS) throws with the message "No strings for permission
   * group STEPS", because only the two read-only types are registered here.
   */
  public static ReadOnlyPermissionGroupStrings forGroup(HealthDataType group) {
    ReadOnlyPermissionGroupStrings strings = (ReadOnlyPermissionGroupStrings) STRINGS_BY_GROUP.get(group);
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
    if (obj instanceof ReadOnlyPermissionGroupStrings) {
      ReadOnlyPermissionGroupStrings other = (ReadOnlyPermissionGroupStrings) obj;
      if (labelResId == other.labelResId &&
          readDescriptionResId == other.readDescriptionResId) {
        return true;
      }
    }
    return false;
  }

  @Override
	public final int hashCode() {
    // Uses the same XOR-and-1000003 fold as PermissionGroupStrings over the two compared ids,
    // which keeps it consistent with equals.
    return (labelResId ^ 1000003) * 1000003 ^ readDescriptionResId;
  }

  @Override
	public final String toString() {
    return "ReadOnlyPermissionTypeStrings{label=" + labelResId + ", readContentDescription=" + readDescriptionResId + "}";
  }

  /**
   * Always throws NullPointerException, so instances come only from the two-argument constructor.
   */
  public ReadOnlyPermissionGroupStrings() {
    throw null;
  }
}
