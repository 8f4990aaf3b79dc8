// Stand-in for a coordinator that waits for a set of syncs: only the members this app calls.
package unnamed;

public final class SyncCoordinator {
    /** Provides the futures to wait for. */
    public final Object source;

    public SyncCoordinator(Object source) {
        this.source = source;
    }

    /** A combiner over the futures in {@code futures} (an Iterable of futures). */
    public static FutureCombiner combine(Object futures) {
        return Futures.whenAllSucceed((Iterable) futures);
    }
}
