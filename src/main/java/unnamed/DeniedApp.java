/*
 * Immutable value for an app shown as denied: its name, package name and a Record3 identifier
 * message. hashCode reuses the identifier's cached hash when it can.
 */
package unnamed;

public final class DeniedApp {
    public final String appName;
    public final String packageName;
    /**
     * hashCode handles this as a GeneratedMessageLite, reading and writing its cached hash field.
     */
    public final Record3 deniedAppIdentifier;

    public DeniedApp(String appName, String packageName, Record3 deniedAppIdentifier) {
        this.appName = appName;
        this.packageName = packageName;
        this.deniedAppIdentifier = deniedAppIdentifier;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof DeniedApp) {
            DeniedApp other = (DeniedApp) o;
            if (appName.equals(other.appName) && packageName.equals(other.packageName)
                    && deniedAppIdentifier.equals(other.deniedAppIdentifier)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hashCode = (appName.hashCode() ^ 0xf4243) * 1000003 ^ packageName.hashCode();
        GeneratedMessageLite identifier = this.deniedAppIdentifier;
        int identifierHash;
        // Mutable messages are hashed each time; immutable ones cache their hash.
        if (identifier.isMutable()) {
            identifierHash = identifier.computeHashCode();
        } else {
            identifierHash = identifier.memoizedHashCode;
            // Zero doubles as not yet computed, so an identifier whose real hash is 0 is
            // recomputed on every call. Any other value is stored, and later calls skip
            // computeHashCode.
            if (identifierHash == 0) {
                identifierHash = identifier.computeHashCode();
                identifier.memoizedHashCode = identifierHash;
            }
        }
        // The identifier's hash is folded in last, after appName and then packageName.
        return hashCode * 1000003 ^ identifierHash;
    }

    @Override
    public final String toString() {
        String identifier = deniedAppIdentifier.toString();
        return "DeniedApp{appName=" + appName + ", packageName=" + packageName + ", deniedAppIdentifier=" + identifier
                + "}";
    }

    public DeniedApp() {
        throw null;
    }
}
