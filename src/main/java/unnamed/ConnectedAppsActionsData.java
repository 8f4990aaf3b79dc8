/*
 * Immutable wrapper around the connected-apps list, added as one element of the list that
 * PermissionsDataCallable builds; the constructor rejects a null list.
 */
package unnamed;

public final class ConnectedAppsActionsData {
    public final ImmutableList connectedApps;

    public ConnectedAppsActionsData(ImmutableList connectedApps) {
        if (connectedApps == null) {
            throw new NullPointerException("Null connectedApps");
        }
        this.connectedApps = connectedApps;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ConnectedAppsActionsData) {
            ConnectedAppsActionsData other = (ConnectedAppsActionsData) o;
            // Equality depends only on the list, compared through Preconditions2.elementsEqual.
            return Preconditions2.elementsEqual(connectedApps, other.connectedApps);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Single field, so there is no multiply step: the list hash XOR 1000003.
        return connectedApps.hashCode() ^ 0xf4243;
    }

    @Override
    public final String toString() {
        return "ConnectedAppsActionsData{connectedApps=" + connectedApps.toString() + "}";
    }

    public ConnectedAppsActionsData() {
        throw null;
    }
}
