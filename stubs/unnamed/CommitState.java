// Stand-in for the flags library's process-wide commit state.
package unnamed;

public final class CommitState {
    /** The registry of committed snapshots (null only where a caller has cleared it). */
    public static volatile CommitRegistry committed = new CommitRegistry();

    private CommitState() {
    }
}
