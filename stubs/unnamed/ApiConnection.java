// Stand-in for a Play services client connection: only the members this app calls.
package unnamed;

/** Play services cannot run here: connecting never succeeds, so the connection stays down. */
public final class ApiConnection {
    private volatile int attempts;

    public boolean isConnected() {
        return false;
    }

    public void connect() {
        attempts++;
    }

    public int attempts() {
        return attempts;
    }
}
