/*
 * Holds the three futures whose results PermissionsDataCallable reads: all apps that declare
 * permissions, the seen denied apps, and a map of apps with data. The constructor rejects a null
 * seenDeniedAppsFuture with a NullPointerException.
 */
package unnamed;

public final class ConnectedAppsDataServiceFutures {
    public final FutureResult allAppsWithPermissionsDeclaredFuture;
    public final FutureResult seenDeniedAppsFuture;
    public final FutureResult appsWithDataMapFuture;

    public ConnectedAppsDataServiceFutures(FutureResult allAppsWithPermissionsDeclaredFuture,
            FutureResult seenDeniedAppsFuture, FutureResult appsWithDataMapFuture) {
        this.allAppsWithPermissionsDeclaredFuture = allAppsWithPermissionsDeclaredFuture;
        if (seenDeniedAppsFuture == null) {
            throw new NullPointerException("Null seenDeniedAppsFuture");
        }
        this.seenDeniedAppsFuture = seenDeniedAppsFuture;
        this.appsWithDataMapFuture = appsWithDataMapFuture;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ConnectedAppsDataServiceFutures) {
            ConnectedAppsDataServiceFutures other = (ConnectedAppsDataServiceFutures) o;
            if (allAppsWithPermissionsDeclaredFuture.equals(other.allAppsWithPermissionsDeclaredFuture)
                    && seenDeniedAppsFuture.equals(other.seenDeniedAppsFuture)
                    && appsWithDataMapFuture.equals(other.appsWithDataMapFuture)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The standard fold: the first hash XOR 1000003, then for each further field multiply by
        // 1000003 and XOR its hash.
        return ((allAppsWithPermissionsDeclaredFuture.hashCode() ^ 0xf4243) * 1000003 ^ seenDeniedAppsFuture.hashCode())
                * 1000003 ^ appsWithDataMapFuture.hashCode();
    }

    @Override
    public final String toString() {
        FutureResult appsWithDataMapFuture = this.appsWithDataMapFuture;
        FutureResult seenDeniedAppsFuture = this.seenDeniedAppsFuture;
        // Concatenation prints a null future as the text null. seenDeniedAppsFuture is non-null by
        // construction, so its explicit toString call cannot hit null.
        return "ConnectedAppsDataServiceFutures{allAppsWithPermissionsDeclaredFuture="
                + allAppsWithPermissionsDeclaredFuture + ", seenDeniedAppsFuture=" + seenDeniedAppsFuture.toString()
                + ", appsWithDataMapFuture=" + appsWithDataMapFuture + "}";
    }

    public ConnectedAppsDataServiceFutures() {
        throw null;
    }
}
