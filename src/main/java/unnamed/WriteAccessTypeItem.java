/*
 * An immutable value wrapper around one PermissionAccessInfoMessage that refuses null and
 * compares, hashes and prints by that message.
 */
package unnamed;

public final class WriteAccessTypeItem {

    public final PermissionAccessInfoMessage appInfo;

    public WriteAccessTypeItem(final PermissionAccessInfoMessage appInfo) {
        if (appInfo == null) {
            throw new NullPointerException("Null appInfo");
        } else {
            this.appInfo = appInfo;
        }
    }

    @Override
    public final boolean equals(final Object o) {
        return o == this || (o instanceof WriteAccessTypeItem && appInfo.equals(((WriteAccessTypeItem) o).appInfo));
    }

    @Override
    public final int hashCode() {
        GeneratedMessageLite message = this.appInfo;
        int hash;
        // A mutable message is hashed fresh on every call; an immutable one stores its hash in
        // memoizedHashCode, where 0 means not yet computed, so a message whose hash is 0 is
        // recomputed each time.
        if (message.isMutable()) {
            hash = message.computeHashCode();
        } else {
            int memoized = message.memoizedHashCode;
            if (memoized == 0) {
                memoized = message.computeHashCode();
                message.memoizedHashCode = memoized;
            }

            hash = memoized;
        }

        return 1000003 ^ hash;
    }

    @Override
    public final String toString() {
        return "WriteAccessTypeItem{appInfo=" + this.appInfo.toString() + "}";
    }

    public WriteAccessTypeItem() {
        throw null;
    }
}
