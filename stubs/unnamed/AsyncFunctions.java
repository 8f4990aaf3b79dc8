// Stand-in for the async-function adapter: wraps a plain function as an AsyncFunction.
package unnamed;

import java.util.function.Function;

public final class AsyncFunctions {
    private AsyncFunctions() {
    }

    /** An AsyncFunction whose future holds {@code function}'s value (or fails with what it throws). */
    public static <I, O> AsyncFunction<I, O> of(Function<? super I, ? extends O> function) {
        return input -> Futures.immediateFuture(function.apply(input));
    }
}
