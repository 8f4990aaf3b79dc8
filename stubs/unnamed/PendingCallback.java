// Stand-in for the peer framework's futures-mixin record of one listened future.
package unnamed;

public final class PendingCallback {
    /** The id of the callback in {@link Repository#callbacks}. */
    public final int callbackId;
    /** What the callback gets as its first argument. */
    public final Object params;
    public final FutureResult future;

    public PendingCallback(int callbackId, Object params, FutureResult future) {
        this.callbackId = callbackId;
        this.params = params;
        this.future = future;
    }
}
