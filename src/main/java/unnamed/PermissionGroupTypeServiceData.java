/*
 * Immutable value holding permission group types, a flag for showing the app-priority button, and
 * the highest-priority app name. Both reference fields are required, and equals, hashCode and
 * toString cover all three fields.
 */
package unnamed;

public final class PermissionGroupTypeServiceData {
    public final ImmutableList permissionGroupTypes;
    public final boolean showAppPriorityButton;

    /**
     * Always throws NullPointerException, so this constructor never yields an instance.
     */
    public PermissionGroupTypeServiceData() {
        throw null;
    }

    public PermissionGroupTypeServiceData(ImmutableList permissionGroupTypes, boolean z, String str) {
        // The types are checked first, so when both arguments are null the error names
        // permissionGroupTypes.
        if (permissionGroupTypes != null) {
            this.permissionGroupTypes = permissionGroupTypes;
            this.showAppPriorityButton = z;
            if (str != null) {
                this.highestPriorityAppName = str;
                return;
            }
            throw new NullPointerException("Null highestPriorityAppName");
        }
        throw new NullPointerException("Null permissionGroupTypes");
    }

    public final String highestPriorityAppName;

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof PermissionGroupTypeServiceData) {
            PermissionGroupTypeServiceData permissionGroupTypeServiceData = (PermissionGroupTypeServiceData) obj;
            // Only another PermissionGroupTypeServiceData can be equal; the name is compared with
            // equals because the constructor rejects null.
            if (Preconditions2.equal(this.permissionGroupTypes, permissionGroupTypeServiceData.permissionGroupTypes) && this.showAppPriorityButton == permissionGroupTypeServiceData.showAppPriorityButton && this.highestPriorityAppName.equals(permissionGroupTypeServiceData.highestPriorityAppName)) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        // 1231 and 1237 are the Boolean.hashCode values for true and false. The result is
        // ((typesHash ^ 1000003) * 1000003 ^ flagHash) * 1000003 ^ nameHash.
        return ((((this.permissionGroupTypes.hashCode() ^ 1000003) * 1000003) ^ (true != this.showAppPriorityButton ? 1237 : 1231)) * 1000003) ^ this.highestPriorityAppName.hashCode();
    }

    public final String toString() {
        String typesText = this.permissionGroupTypes.toString();
        boolean z = this.showAppPriorityButton;
        String appName = this.highestPriorityAppName;
        // The capacity is the fixed label text plus both variable lengths, which avoids resizing
        // in the common case.
        StringBuilder sb = new StringBuilder(appName.length() + 99 + typesText.length());
        sb.append("PermissionGroupTypeServiceData{permissionGroupTypes=");
        sb.append(typesText);
        sb.append(", showAppPriorityButton=");
        sb.append(z);
        sb.append(", highestPriorityAppName=");
        sb.append(appName);
        sb.append("}");
        return sb.toString();
    }
}
