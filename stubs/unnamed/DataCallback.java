// Stand-in for the image loading library's DataFetcher.DataCallback: only the members this app calls.
package unnamed;

/** Receives the outcome of one {@link DataFetcher#loadData} call. */
public interface DataCallback {
    void onDataReady(Object data);

    void onLoadFailed(Exception e);
}
