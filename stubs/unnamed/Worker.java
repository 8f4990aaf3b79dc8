// Stand-in for a logger's background worker: only the members this app calls.
package unnamed;

import java.io.Flushable;

/** Writes through {@link #delegate}; flushing the worker flushes it. */
public final class Worker {
    public final Flushable delegate;

    public Worker(Flushable delegate) {
        this.delegate = delegate;
    }
}
