// Stand-in for a status message of a client connection: only the members this app calls.
package unnamed;

/** Status 0 carries {@link #payload}; any other status stands alone. */
public final class EventMessage {
    public final int status;
    public final Object payload;

    public EventMessage(int status, Object payload) {
        this.status = status;
        this.payload = payload;
    }
}
