// Stand-in for the async-callable adapter: wraps a plain Callable as a FutureCallable.
package unnamed;

import java.util.concurrent.Callable;

public final class AsyncCallables {
    private AsyncCallables() {
    }

    /** A FutureCallable whose future holds {@code callable}'s value (or fails with what it throws). */
    public static <V> FutureCallable<V> create(Callable<V> callable) {
        return () -> Futures.immediateFuture(callable.call());
    }
}
