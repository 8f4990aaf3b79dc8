// Stand-in for an asynchronous request handler: only the members this app calls.
package unnamed;

public interface RequestHandler {
    FutureResult handle(EventRequest request);

    /** Handles a service call: the call's context is the request's payload. */
    default FutureResult handle(RequestContext context) {
        return handle(new EventRequest(context));
    }
}
