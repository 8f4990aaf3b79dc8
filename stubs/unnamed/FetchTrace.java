// Stand-in for the trace captured when a subscription fetch starts: only the members this app calls.
package unnamed;

/** Where and when a fetch was requested, kept to attribute its later work. */
public final class FetchTrace {
    public final String threadName = Thread.currentThread().getName();
    public final long startNanos = System.nanoTime();
}
