// Stand-in for the image loading library's DataFetcher.DataCallback: only the members this app calls.
package unnamed;

/** Receives the outcome of one {@link DataFetcher#loadData} call. */
public interface DataCallback extends DrawableCallback {
    void onDataReady(Object data);

    void onLoadFailed(Exception e);

    // Spellings some callers use.
    @Override
    default void onLoaded(android.graphics.drawable.Drawable drawable) { onDataReady(drawable); }

    @Override
    default void onError(Exception e) { onLoadFailed(e); }
}
