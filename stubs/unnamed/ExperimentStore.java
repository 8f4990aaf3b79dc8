// Stand-in for the experiment-config store whose messages the config readers use: only the members this app calls.
package unnamed;

/** Readers touch {@link #initMarker} first so that the store's message classes are initialized. */
public final class ExperimentStore {
    public static final int initMarker = 0;

    private ExperimentStore() {}
}
