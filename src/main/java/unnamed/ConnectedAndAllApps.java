/*
 * Immutable pair of two app counts that compares and hashes by both fields, so two instances with
 * the same counts are equal and share a hash code.
 */
package unnamed;

public final class ConnectedAndAllApps {
    public final int connectedApps;
    public final int allApps;

    public ConnectedAndAllApps(int connectedApps, int allApps) {
        this.connectedApps = connectedApps;
        this.allApps = allApps;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof ConnectedAndAllApps) {
            ConnectedAndAllApps other = (ConnectedAndAllApps) obj;
            if (connectedApps == other.connectedApps && allApps == other.allApps) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Applies the usual XOR-and-multiply chain: the first count is XORed with 0xf4243 (1000003
        // in hex), multiplied by 1000003, then XORed with the second count; for example (1, 2)
        // hashes as (1 ^ 1000003) * 1000003 ^ 2, with int overflow allowed.
        return (connectedApps ^ 0xf4243) * 1000003 ^ allApps;
    }

    @Override
    public final String toString() {
        return "ConnectedAndAllApps{connectedApps=" + this.connectedApps + ", allApps=" + this.allApps + "}";
    }

    public ConnectedAndAllApps() {
        throw null;
    }
}
