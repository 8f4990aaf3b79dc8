/*
 * Immutable wrapper around one PermissionAccessInfoMessage, which the constructor requires to be
 * non-null. equals delegates to the message, and hashCode uses the message's cached hash.
 */
package unnamed;

public final class HeaderItem {
    public final PermissionAccessInfoMessage appInfo;

    public HeaderItem(PermissionAccessInfoMessage appInfo) {
        if (appInfo == null) {
            throw new NullPointerException("Null appInfo");
        }
        this.appInfo = appInfo;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof HeaderItem) {
            HeaderItem other = (HeaderItem) o;
            return appInfo.equals(other.appInfo);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        GeneratedMessageLite appInfo = this.appInfo;
        int hash;
        // Mutable messages are hashed each time; immutable ones cache their hash.
        if (appInfo.isMutable()) {
            hash = appInfo.computeHashCode();
        } else {
            hash = appInfo.memoizedHashCode;
            // A stored 0 means not computed yet. The computed value is saved on the message
            // itself, so any later call on the same message reuses it.
            if (hash == 0) {
                hash = appInfo.computeHashCode();
                appInfo.memoizedHashCode = hash;
            }
        }
        // XOR with 1000003, the same single-field pattern the other value classes use.
        return hash ^ 0xf4243;
    }

    @Override
    public final String toString() {
        return "HeaderItem{appInfo=" + appInfo.toString() + "}";
    }

    public HeaderItem() {
        throw null;
    }
}
