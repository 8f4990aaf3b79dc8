/*
 * Immutable value pairing app info with whether allow-all is checked, compared, hashed and printed
 * over both fields.
 */
package unnamed;

public final class HeaderItem2 {
    public final PermissionAccessInfoMessage appInfo;
    public final boolean allowAllChecked;

    public HeaderItem2(PermissionAccessInfoMessage permissionAccessInfoMessage, boolean z) {
        if (permissionAccessInfoMessage == null) {
            throw new NullPointerException("Null appInfo");
        }
        this.appInfo = permissionAccessInfoMessage;
        this.allowAllChecked = z;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof HeaderItem2) {
            HeaderItem2 headerItem = (HeaderItem2) obj;
            if (this.appInfo.equals(headerItem.appInfo) && this.allowAllChecked == headerItem.allowAllChecked) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        // Reuses the message's cached hash when the message is immutable, filling the cache on
        // first use while it holds 0. The flag is then folded in as 1231 or 1237 after multiplying
        // by 1000003.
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
        return ((i ^ 1000003) * 1000003) ^ (true != this.allowAllChecked ? 1237 : 1231);
    }

    public final String toString() {
        PermissionAccessInfoMessage permissionAccessInfoMessage = this.appInfo;
        // The printed type name is HeaderItem, without the 2.
        return "HeaderItem{appInfo=" + permissionAccessInfoMessage.toString() + ", isAllowAllChecked=" + this.allowAllChecked + "}";
    }

    /**
     * Always throws NullPointerException; instances come from the two-argument constructor.
     */
    public HeaderItem2() {
        throw null;
    }
}
