// Stand-in for a request handed to a request handler: only the members this app calls.
package unnamed;

public final class EventRequest {
    public final Object payload;

    public EventRequest(Object payload) {
        this.payload = payload;
    }
}
