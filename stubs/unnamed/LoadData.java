// Stand-in for the image loading library's ModelLoader.LoadData: only the members this app calls.
package unnamed;

/** What a {@link ModelLoader} makes for one model: the cache key and the fetcher of its data. */
public final class LoadData {
    public final Object sourceKey;
    public final DataFetcher fetcher;

    public LoadData(Object sourceKey, DataFetcher fetcher) {
        this.sourceKey = sourceKey;
        this.fetcher = fetcher;
    }
}
