// Stand-in for the flags service's configuration snapshot result: only the member this app reads.
package unnamed;

public final class SnapshotResult {
    /** The token that commits this snapshot; empty when there is nothing to commit. */
    public final String snapshotToken;

    public SnapshotResult(String snapshotToken) {
        this.snapshotToken = snapshotToken == null ? "" : snapshotToken;
    }
}
