/*
 * Immutable value holding a package name, its display name, a connection flag and an Optional
 * denied identifier. Equality, hashing and text form are all derived from those four fields.
 */
package unnamed;

import java.util.Optional;

public final class AppPermissionStatus {
    public final String packageName;
    public final String appName;
    public final boolean isConnected;
    public final Optional deniedAppIdentifier;

    /**
     * Each reference field is checked in declaration order, and a null one throws a
     * NullPointerException naming it. An absent identifier must therefore be passed as an empty
     * Optional, never as null.
     */
    public AppPermissionStatus(String packageName, String appName, boolean isConnected, Optional deniedAppIdentifier) {
        if (packageName == null) {
            throw new NullPointerException("Null packageName");
        }
        this.packageName = packageName;
        if (appName == null) {
            throw new NullPointerException("Null appName");
        }
        this.appName = appName;
        this.isConnected = isConnected;
        if (deniedAppIdentifier == null) {
            throw new NullPointerException("Null deniedAppIdentifier");
        }
        this.deniedAppIdentifier = deniedAppIdentifier;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof AppPermissionStatus) {
            AppPermissionStatus other = (AppPermissionStatus) o;
            if (packageName.equals(other.packageName) && appName.equals(other.appName)
                    && isConnected == other.isConnected && deniedAppIdentifier.equals(other.deniedAppIdentifier)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashes the fields in a fixed order. Each step multiplies the running value by 1000003
        // and XORs in the next field's hash. The boolean adds 1231 when true and 1237 when false,
        // the same values Boolean.hashCode uses.
        return (((packageName.hashCode() ^ 0xf4243) * 1000003 ^ appName.hashCode()) * 1000003 ^ (true != isConnected ? 1237 : 1231)) * 1000003
                ^ deniedAppIdentifier.hashCode();
    }

    @Override
    public final String toString() {
        String identifier = deniedAppIdentifier.toString();
        return "AppWithPermissionsDeclared{packageName=" + packageName + ", appName=" + appName + ", isConnected=" + isConnected
                + ", deniedAppIdentifier=" + identifier + "}";
    }

    /**
     * This no-argument constructor always throws a NullPointerException, so instances come only
     * from the checking constructor.
     */
    public AppPermissionStatus() {
        throw null;
    }
}
