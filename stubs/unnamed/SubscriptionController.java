// Stand-in for the peer framework's handle on one fragment subscription: lets the peer point it at another source.
package unnamed;

import java.util.function.Consumer;

/**
 * One subscription of a {@link FragmentNavigator}: its id and callbacks stay, the source can be
 * replaced (for example when the user picks another category); the new source loads at once while
 * the owner is started.
 */
public final class SubscriptionController {
    private final FragmentNavigator navigator;
    private final int id;
    private final Consumer onData;
    private final Consumer onError;
    private DataTask source;

    SubscriptionController(FragmentNavigator navigator, int id, DataTask source, Consumer onData, Consumer onError) {
        this.navigator = navigator;
        this.id = id;
        this.source = source;
        this.onData = onData;
        this.onError = onError;
    }

    /** The source the subscription loads from now. */
    public DataTask source() {
        return source;
    }

    /** Replaces the source; its data goes to the same callbacks. */
    public void setSource(DataTask newSource) {
        this.source = newSource;
        navigator.subscribe(id, newSource, onData, onError);
    }

    // Spelling some callers use.
    public void run(DataTask newSource) { setSource(newSource); }
    public void subscribe(DataTask newSource) { setSource(newSource); }
}
