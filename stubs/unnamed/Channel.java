// Stand-in for a request channel to a remote service: only the members this app calls.
package unnamed;

/** Sends requests to a service; no such service runs here, so each send fails. */
public class Channel {
    public FutureResult send(Object request) {
        return Futures.immediateFailedFuture(new UnsupportedOperationException("No service to send " + request + " to"));
    }
}
