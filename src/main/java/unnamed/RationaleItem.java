/*
 * Immutable value holding a data-access time frame, a connected flag and app info, compared,
 * hashed and printed over all three fields.
 */
package unnamed;

import java.time.Instant;

public final class RationaleItem {
    public final Instant dataAccessTimeFrame;
    public final boolean connected;
    public final PermissionAccessInfoMessage appInfo;

    public RationaleItem(Instant instant, boolean z, PermissionAccessInfoMessage permissionAccessInfoMessage) {
        // Both references are required: a null time frame or null app info throws
        // NullPointerException, and no object is produced.
        if (instant == null) {
            throw new NullPointerException("Null dataAccessTimeFrame");
        }
        this.dataAccessTimeFrame = instant;
        this.connected = z;
        if (permissionAccessInfoMessage == null) {
            throw new NullPointerException("Null appInfo");
        }
        this.appInfo = permissionAccessInfoMessage;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof RationaleItem) {
            RationaleItem rationaleItem = (RationaleItem) obj;
            if (this.dataAccessTimeFrame.equals(rationaleItem.dataAccessTimeFrame) && this.connected == rationaleItem.connected && this.appInfo.equals(rationaleItem.appInfo)) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        int i;
        // Folds in the time-frame hash first, then the flag as 1231 or 1237, then the app-info
        // hash, multiplying by 1000003 at each step. The app-info hash is cached on an immutable
        // message and recomputed on a mutable one.
        int timeFrameHash = this.dataAccessTimeFrame.hashCode() ^ 1000003;
        GeneratedMessageLite message = this.appInfo;
        if (message.isMutable()) {
            i = message.computeHashCode();
        } else {
            i = message.memoizedHashCode;
            if (i == 0) {
                i = message.computeHashCode();
                message.memoizedHashCode = i;
            }
        }
        return (timeFrameHash * 1000003 ^ (true != this.connected ? 1237 : 1231)) * 1000003 ^ i;
    }

    public final String toString() {
        PermissionAccessInfoMessage permissionAccessInfoMessage = this.appInfo;
        String instant = this.dataAccessTimeFrame.toString();
        String permissionAccessInfoMessage2 = permissionAccessInfoMessage.toString();
        return "RationaleItem{dataAccessTimeFrame=" + instant + ", isConnected=" + this.connected + ", appInfo=" + permissionAccessInfoMessage2 + "}";
    }

    /**
     * Always throws NullPointerException; instances come from the three-argument constructor.
     */
    public RationaleItem() {
        throw null;
    }
}
