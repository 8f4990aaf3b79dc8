/*
 * Wraps one non-null AppPermissionStatus as a value object whose equality, hash and text form come
 * only from that status, with both public fields holding the same reference.
 */
package unnamed;

public final class InactiveAppInfo {
    public final AppPermissionStatus appInfo;
    /** Spelling some callers use for appInfo. */
    public final AppPermissionStatus app;

    /**
     * Null is rejected here, so equals, hashCode and toString can dereference appInfo without
     * their own checks.
     */
    public InactiveAppInfo(AppPermissionStatus appInfo) {
        if (appInfo == null) {
            throw new NullPointerException("Null appInfo");
        }
        this.appInfo = appInfo;
        this.app = appInfo;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof InactiveAppInfo) {
            InactiveAppInfo inactiveAppInfo = (InactiveAppInfo) obj;
            // Two wrappers are equal exactly when their statuses are equal, which keeps equals
            // consistent with hashCode below.
            return this.appInfo.equals(inactiveAppInfo.appInfo);
        }
        return false;
    }

    public final int hashCode() {
        return this.appInfo.hashCode() ^ 1000003;
    }

    public final String toString() {
        return "InactiveAppInfo{appInfo=" + this.appInfo.toString() + "}";
    }

    /**
     * The no-argument constructor always throws NullPointerException through throw null, so usable
     * instances only come from the one-argument form.
     */
    public InactiveAppInfo() {
        throw null;
    }
}
