package unnamed;

/** Tells one listener about a change: applies the request to the listener. The int only picks
 * the kind of call, and this is the only kind. */
public final class ListenerCall implements FutureCallable {
    private final AsyncFunction request;
    private final Object listener;

    public ListenerCall(AsyncFunction request, Object listener, int kind) {
        this.request = request;
        this.listener = listener;
    }

    @Override
    public FutureResult call() throws Exception {
        return request.apply(listener);
    }
}
