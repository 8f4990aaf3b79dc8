// Stand-in for an asynchronous request handler: only the members this app calls.
package unnamed;

public interface RequestHandler {
    FutureResult handle(EventRequest request);
}
