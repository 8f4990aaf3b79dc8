// Stand-in for the image loading library's DataFetcher: only the members this app calls.
package unnamed;

/** Produces the data of one load (a drawable, a stream ...) and hands it to a {@link DataCallback}. */
public interface DataFetcher {
    /** Starts the load; the result or failure goes to {@code callback}, maybe on another thread. */
    void loadData(LoadPriority priority, DataCallback callback);

    /** Releases what the load holds, after its result was used. */
    void cleanup();

    /** Asks a running load to stop; its callback may still be called. */
    void cancel();

    Class getDataClass();

    /** Where the data comes from (one of the {@code SOURCE_} constants). */
    int getDataSource();

    int SOURCE_LOCAL = 1;
    int SOURCE_REMOTE = 2;
}
