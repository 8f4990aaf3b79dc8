// Stand-in for a Play services client's connection manager: only the members this app calls.
package unnamed;

/** Keeps one API client connected while it has users; {@link #release} ends the connection. */
public final class ClientConnection {
    public final ApiClient session;
    private boolean released;

    public ClientConnection(ApiClient session) {
        this.session = session;
    }

    public synchronized void release() {
        if (!released) {
            released = true;
            session.disconnect("released");
        }
    }

    public synchronized boolean isReleased() {
        return released;
    }
}
