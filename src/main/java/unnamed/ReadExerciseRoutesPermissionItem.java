/*
 * Immutable value for the exercise-routes read permission: a group, an AccessLevel state and an
 * enabled flag. The constructor requires the group and the state to be non-null.
 */
package unnamed;

public final class ReadExerciseRoutesPermissionItem {
    public final PermissionGroup permissionGroup;
    public final AccessLevel permissionState;
    /**
     * Private, so it is visible outside only through equals, hashCode and toString.
     */
    private final boolean isEnabled;

    public ReadExerciseRoutesPermissionItem(PermissionGroup permissionGroup, AccessLevel permissionState,
            boolean isEnabled) {
        if (permissionGroup == null) {
            throw new NullPointerException("Null permissionGroup");
        }
        this.permissionGroup = permissionGroup;
        if (permissionState == null) {
            throw new NullPointerException("Null permissionState");
        }
        this.permissionState = permissionState;
        this.isEnabled = isEnabled;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ReadExerciseRoutesPermissionItem) {
            ReadExerciseRoutesPermissionItem other = (ReadExerciseRoutesPermissionItem) o;
            if (permissionGroup.equals(other.permissionGroup) && permissionState.equals(other.permissionState)
                    && isEnabled == other.isEnabled) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Fold: group hash XOR 1000003, times 1000003 XOR the permissionState hash, times 1000003
        // XOR 1231 if enabled, else 1237.
        return ((permissionGroup.hashCode() ^ 0xf4243) * 1000003 ^ permissionState.hashCode()) * 1000003
                ^ (isEnabled ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        AccessLevel permissionState = this.permissionState;
        // Both objects are non-null by construction, so the explicit toString calls cannot hit
        // null.
        return "ReadExerciseRoutesPermissionItem{permissionGroup=" + permissionGroup.toString() + ", permissionState="
                + permissionState.toString() + ", isEnabled=" + isEnabled + "}";
    }

    public ReadExerciseRoutesPermissionItem() {
        throw null;
    }
}
