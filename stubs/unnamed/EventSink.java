// Stand-in for the peer framework's subscription callbacks.
package unnamed;

public interface EventSink {
    /** New data from the subscribed source. */
    void onStateChanged(Object data);

    void onLoadError(Throwable error);
}
