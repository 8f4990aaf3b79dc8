// Stand-in for the flags service client: only the members this app calls.
package unnamed;

/**
 * The flags service cannot run here, so there is no server side to confirm a snapshot: committing
 * records the token as the last committed one and succeeds.
 */
public class FlagClient {
    private volatile String committedToken = "";

    public FutureResult<Void> commit(String snapshotToken) {
        committedToken = snapshotToken;
        return Futures.immediateVoidFuture();
    }

    public String committedToken() {
        return committedToken;
    }
}
