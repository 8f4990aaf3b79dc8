// Stand-in for the listenable future interface: a Future that runs listeners when it completes.
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public interface FutureResult<V> extends Future<V> {

    /** Runs {@code listener} on {@code executor} once this future is done (at once if it already is). */
    void addListener(Runnable listener, Executor executor);
}
