/*
 * Immutable value for a standard permission row: a permission group and whether its switch is on,
 * with equality and hashing over both.
 */
package unnamed;

public final class PermissionItem2 {

    public final PermissionGroup permissionGroup;

    /**
     * Whether the toggle switch should be turned "on".
     */
    public final boolean isChecked;

    /**
     * A null group is rejected at construction, so equals and hashCode can dereference it without
     * checks.
     */
    public PermissionItem2(PermissionGroup permissionGroup, boolean isChecked) {
        if (permissionGroup == null) {
            throw new NullPointerException("Null permissionGroup");
        }
        this.permissionGroup = permissionGroup;
        this.isChecked = isChecked;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof PermissionItem2) {
            PermissionItem2 other = (PermissionItem2) o;
            if (permissionGroup.equals(other.permissionGroup) && isChecked == other.isChecked) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // For a checked item the result is (groupHash ^ 0xf4243) * 1000003 ^ 1231; an unchecked
        // one xors 1237 instead.
        return (permissionGroup.hashCode() ^ 0xf4243) * 1000003 ^ (true != isChecked ? 1237 : 1231);
    }

    @Override
    public final String toString() {
        return "PermissionItem{permissionGroup=" + permissionGroup.toString() + ", isChecked=" + isChecked + "}";
    }

    public PermissionItem2() {
        throw null;
    }
}
