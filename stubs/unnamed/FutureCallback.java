// Stand-in for the peer framework's futures-mixin callback: hears, on the main thread, how a future a fragment listens to ends.
package unnamed;

/**
 * The pending hook has a different name in almost every implementation; {@link #onPending} runs
 * whichever one the implementation overrides.
 */
public interface FutureCallback {
    /** The future was still running when listened to. */
    default void onPending() { onStarted(); }

    // Spellings some callbacks use for onPending.
    default void onStarted() { onCancel(); }
    default void onCancel() { onCancelled(); }
    default void onCancelled() { onComplete(); }
    default void onComplete() {}

    void onSuccess(Object param, Object result);

    void onFailure(Object param, Throwable t);
}
