// Stand-in for the peer framework's subscription callback (the data, the error and the pending hook of a fragment's data source).
package unnamed;

/**
 * Each implementation names its methods its own way; the subscription calls {@link #onStateChanged},
 * {@link #onLoadError} and {@link #onPending}, which run whichever spelling the implementation overrides.
 */
public interface ResultCallback3 extends EventSink {
    @Override
    default void onStateChanged(Object data) { onSuccess(data); }

    @Override
    default void onLoadError(Throwable error) { onError(error); }

    /** The source is loading and no data has come yet. */
    default void onPending() { onStart(); }

    // Spellings some callbacks use.
    default void onSuccess(Object data) { onResult(data); }
    default void onResult(Object data) { onAdapterLoaded(data); }
    default void onAdapterLoaded(Object data) {}
    default void onError(Throwable error) { onFailure(error); }
    default void onFailure(Throwable error) {}
    default void onStart() { onStarted(); }
    default void onStarted() { onCancel(); }
    default void onCancel() { onComplete(); }
    default void onComplete() { onEmpty(); }
    default void onEmpty() {}
}
