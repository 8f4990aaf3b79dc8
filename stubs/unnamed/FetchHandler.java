// Stand-in for the image loading library's fetch starter: only the members this app calls.
package unnamed;

/** Starts a fetcher's load at a fixed priority and hands its outcome to a callback. */
public final class FetchHandler {
    private final LoadPriority priority;
    private final DataCallback callback;

    public FetchHandler(LoadPriority priority, DataCallback callback) {
        this.priority = priority;
        this.callback = callback;
    }

    public void handle(DataFetcher fetcher) {
        fetcher.loadData(priority, callback);
    }
}
