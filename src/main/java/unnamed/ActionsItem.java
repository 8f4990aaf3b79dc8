/*
 * Immutable value holding app info, an auto-revoke flag, a count of granted permissions and an
 * additional-access flag. equals, hashCode and toString cover all four fields, so two items built
 * from equal data compare equal and hash alike.
 */
package unnamed;

public final class ActionsItem {
    public final PermissionAccessInfoMessage appInfo;
    public final boolean autoRevokeEnabled;
    public final int permissionsGrantedCount;
    public final boolean additionalAccessRequested;

    public ActionsItem(PermissionAccessInfoMessage permissionAccessInfoMessage, boolean z, int i, boolean z2) {
        if (permissionAccessInfoMessage == null) {
            throw new NullPointerException("Null appInfo");
        }
        this.appInfo = permissionAccessInfoMessage;
        this.autoRevokeEnabled = z;
        this.permissionsGrantedCount = i;
        this.additionalAccessRequested = z2;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof ActionsItem) {
            ActionsItem actionsItem = (ActionsItem) obj;
            if (this.appInfo.equals(actionsItem.appInfo) && this.autoRevokeEnabled == actionsItem.autoRevokeEnabled && this.permissionsGrantedCount == actionsItem.permissionsGrantedCount && this.additionalAccessRequested == actionsItem.additionalAccessRequested) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        // An immutable message's cached hash is reused, and is computed and stored when the cache
        // still holds 0. A mutable message is hashed afresh on every call.
        GeneratedMessageLite message = this.appInfo;
        int i;
        if (message.isMutable()) {
            i = message.computeHashCode();
        } else {
            i = message.memoizedHashCode;
            if (i == 0) {
                i = message.computeHashCode();
                message.memoizedHashCode = i;
            }
        }
        // Each step multiplies the running value by 1000003 and XORs in the next field. Booleans
        // enter as 1231 for true and 1237 for false, the values Boolean.hashCode uses.
        return (((i ^ 1000003) * 1000003 ^ (true != this.autoRevokeEnabled ? 1237 : 1231)) * 1000003 ^ this.permissionsGrantedCount) * 1000003 ^ (true == this.additionalAccessRequested ? 1231 : 1237);
    }

    public final String toString() {
        PermissionAccessInfoMessage permissionAccessInfoMessage = this.appInfo;
        return "ActionsItem{appInfo=" + permissionAccessInfoMessage.toString() + ", getAutoRevokePermissionEnabled=" + this.autoRevokeEnabled + ", getNumberOfPermissionsGranted=" + this.permissionsGrantedCount + ", additionalAccessPermissionRequested=" + this.additionalAccessRequested + "}";
    }

    /**
     * Always throws NullPointerException, so instances come only from the four-argument
     * constructor.
     */
    public ActionsItem() {
        throw null;
    }
}
