/*
 * Immutable wrapper around the denied-apps list. PermissionsDataCallable adds it to its output
 * only when the list is non-empty, and the constructor rejects a null list.
 */
package unnamed;

public final class DeniedAppsBanner {
    public final ImmutableList deniedApps;

    public DeniedAppsBanner(ImmutableList deniedApps) {
        if (deniedApps == null) {
            throw new NullPointerException("Null deniedApps");
        }
        this.deniedApps = deniedApps;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof DeniedAppsBanner) {
            DeniedAppsBanner other = (DeniedAppsBanner) o;
            return Preconditions2.elementsEqual(deniedApps, other.deniedApps);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Single-field hash: the list hash XOR 1000003.
        return deniedApps.hashCode() ^ 0xf4243;
    }

    @Override
    public final String toString() {
        return "DeniedAppsBanner{deniedApps=" + deniedApps.toString() + "}";
    }

    public DeniedAppsBanner() {
        throw null;
    }
}
