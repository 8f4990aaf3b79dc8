// Stand-in for the first step of the request-scoped transform chain (built only by AsyncStep case 7, which nothing in this app makes).
package unnamed;

/**
 * Kind 0 starts a chain that runs a function for one request (AsyncStep case 7): the input value
 * passes on unchanged, so the next step receives it as it came.
 */
public final class RequestFunction implements AsyncFunction {
    private final int kind;
    public final Object request;

    public RequestFunction(Object request, int kind) {
        this.kind = kind;
        this.request = request;
    }

    @Override
    public FutureResult apply(Object input) {
        if (kind != 0) {
            throw new IllegalArgumentException("Unknown kind " + kind);
        }
        return Futures.immediateFuture(input);
    }
}
