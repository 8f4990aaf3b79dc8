// Stand-in for the last steps of the request-scoped transform chain (AsyncStep cases 7 and 8).
package unnamed;

import java.util.concurrent.Executor;

/**
 * Kind 2 ends a chain: first is the future of the first step and second that of the function;
 * both are done, and the function's result is the chain's result. Kind 3 hands the value to the
 * function held in first, run on the executor held in second.
 */
public final class DelegatingTask implements AsyncFunction {
    private final int kind;
    public final Object request;
    public final Object first;
    public final Object second;

    /** The byte[] only selects this overload. */
    public DelegatingTask(Object request, Object first, Object second, int kind, byte[] unused) {
        this.kind = kind;
        this.request = request;
        this.first = first;
        this.second = second;
    }

    @Override
    public FutureResult apply(Object input) {
        switch (kind) {
            case 2:
                return Futures.immediateFuture(input);
            case 3: {
                AsyncFunction function = (AsyncFunction) first;
                return Futures.submitAsync(() -> function.apply(input), (Executor) second);
            }
            default:
                throw new IllegalArgumentException("Unknown kind " + kind);
        }
    }
}
