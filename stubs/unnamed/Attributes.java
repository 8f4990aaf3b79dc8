// Stand-in for the local data service's subscription attributes: only the members this app calls.
package unnamed;

/** Load state of a local subscription. */
public final class Attributes {
    private volatile boolean loaded;
    /** The load status, where the owner tracks it. */
    public volatile EventStatus status = EventStatus.LOADING;

    public void markLoaded() {
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }
}
