/*
 * Immutable value pairing a permission group with granted and enabled flags, each also exposed
 * under a second field name that holds the same value.
 */
package unnamed;

public final class BackgroundReadPermissionItem {
    public final PermissionGroup permissionGroup;
    public final boolean isGranted;
    public final boolean isEnabled;
    // Spellings some callers use for permissionGroup, isGranted and isEnabled.
    public final PermissionGroup permission;
    public final boolean checked;
    public final boolean enabled;

    public BackgroundReadPermissionItem(PermissionGroup permissionGroup, boolean isGranted, boolean isEnabled) {
        if (permissionGroup == null) {
            throw new NullPointerException("Null permissionGroup");
        }
        this.permissionGroup = permissionGroup;
        this.isGranted = isGranted;
        this.isEnabled = isEnabled;
        // The alias fields are assigned from the same three arguments and are final, so they never
        // differ from the primary fields; equals, hashCode and toString read only the primaries.
        this.permission = permissionGroup;
        this.checked = isGranted;
        this.enabled = isEnabled;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof BackgroundReadPermissionItem) {
            BackgroundReadPermissionItem other = (BackgroundReadPermissionItem) o;
            if (permissionGroup.equals(other.permissionGroup) && isGranted == other.isGranted
                    && isEnabled == other.isEnabled) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Fields fold in order: group hash XOR 1000003, times 1000003, XOR 1231 if granted else
        // 1237, times 1000003, then XOR the same choice for enabled.
        return ((permissionGroup.hashCode() ^ 0xf4243) * 1000003 ^ (isGranted ? 1231 : 1237)) * 1000003
                ^ (isEnabled ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        return "BackgroundReadPermissionItem{permissionGroup=" + permissionGroup.toString() + ", isGranted=" + isGranted
                + ", isEnabled=" + isEnabled + "}";
    }

    public BackgroundReadPermissionItem() {
        throw null;
    }
}
