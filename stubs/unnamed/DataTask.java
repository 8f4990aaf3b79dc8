// Stand-in for the peer framework's data source of a fragment subscription.
package unnamed;

public interface DataTask {
    /** Starts loading the data; each call loads afresh. */
    FutureResult execute();

    /** The key of the stored content the data is read from. */
    Object getEmptyResult();
}
