// Stand-in for the subscription framework's event dispatcher: only the members this app calls.
package unnamed;

import java.util.concurrent.ExecutionException;

/** Delivers loaded data or load failures to subscriptions. */
public final class EventDispatcher {

    /** When {@code result} completes, records on {@code attributes} whether the load succeeded. */
    public void dispatch(Attributes attributes, FutureResult result) {
        result.addListener(() -> {
            try {
                Futures.getDone(result);
                attributes.status = EventStatus.LOADED;
                attributes.markLoaded();
            } catch (ExecutionException | RuntimeException e) {
                attributes.status = EventStatus.FAILED;
            }
        }, InlineExecutor.INSTANCE);
    }

    /** Hands a prepared event to its sink: the data, or the failure. */
    public static void dispatch(EventSink sink, PreparedEvent event) {
        if (event.error != null) {
            sink.onLoadError(event.error);
        } else {
            sink.onStateChanged(event.data);
        }
    }
}
