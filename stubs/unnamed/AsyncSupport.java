// Stand-in for async helpers of the storage library: only the members this app calls.
package unnamed;

public final class AsyncSupport {
    /** Bumped when the helpers are first used; read to force class initialisation. */
    public static int state;

    private AsyncSupport() {
    }

    /** Runs {@code step} against {@code source}. */
    public static FutureResult runWith(Object source, AsyncFunction step) {
        try {
            return step.apply(source);
        } catch (Exception e) {
            return Futures.immediateFailedFuture(e);
        }
    }
}
