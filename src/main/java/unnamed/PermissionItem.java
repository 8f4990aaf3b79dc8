/*
 * Immutable value for one permission group with granted and connected flags. connected has no
 * accessor and shows only through equals, hashCode and toString.
 */
package unnamed;

public final class PermissionItem {
    public final PermissionGroup permissionGroup;
    public final boolean granted;
    private final boolean connected;

    public PermissionItem(PermissionGroup permissionGroup, boolean z, boolean z2) {
        if (permissionGroup == null) {
            throw new NullPointerException("Null permissionGroup");
        }
        this.permissionGroup = permissionGroup;
        this.granted = z;
        this.connected = z2;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof PermissionItem) {
            PermissionItem permissionItem = (PermissionItem) obj;
            if (this.permissionGroup.equals(permissionItem.permissionGroup) && this.granted == permissionItem.granted && this.connected == permissionItem.connected) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        // Multiplies by 1000003 and XORs in each field in turn, with true adding 1231 and false
        // 1237. Because multiplying by an odd number is one-to-one, items differing in just one
        // flag always hash differently.
        return ((((this.permissionGroup.hashCode() ^ 1000003) * 1000003) ^ (true != this.granted ? 1237 : 1231)) * 1000003) ^ (true != this.connected ? 1237 : 1231);
    }

    public final String toString() {
        PermissionGroup permissionGroup = this.permissionGroup;
        boolean z = this.granted;
        return "PermissionItem{permissionGroup=" + permissionGroup.toString() + ", isGranted=" + z + ", isConnected=" + this.connected + "}";
    }

    /**
     * Always throws NullPointerException; instances come from the three-argument constructor.
     */
    public PermissionItem() {
        throw null;
    }
}
