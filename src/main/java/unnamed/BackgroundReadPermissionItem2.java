/*
 * Immutable value for a background-read permission row: a permission group plus whether its switch
 * is on, with value equality over both.
 */
package unnamed;

public final class BackgroundReadPermissionItem2 {

    public final PermissionGroup permissionGroup;
    public final boolean isChecked;

    /**
     * permissionGroup is required and fails fast with a NullPointerException; isChecked has no
     * constraint.
     */
    public BackgroundReadPermissionItem2(PermissionGroup permissionGroup, boolean isChecked) {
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
        if (o instanceof BackgroundReadPermissionItem2) {
            BackgroundReadPermissionItem2 other = (BackgroundReadPermissionItem2) o;
            if (permissionGroup.equals(other.permissionGroup) && isChecked == other.isChecked) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The boolean contributes 1231 when true and 1237 when false, the values Boolean.hashCode
        // uses; the group hash is first xored with a constant and multiplied by 1000003.
        return (permissionGroup.hashCode() ^ 0xf4243) * 1000003 ^ (true != isChecked ? 1237 : 1231);
    }

    @Override
    public final String toString() {
        return "BackgroundReadPermissionItem{permissionGroup=" + permissionGroup.toString() + ", isChecked=" + isChecked + "}";
    }

    public BackgroundReadPermissionItem2() {
        throw null;
    }
}
