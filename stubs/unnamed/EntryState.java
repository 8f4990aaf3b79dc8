// Stand-in for the navigation library's NavBackStackEntryState: a back-stack entry as saved in a bundle.
package unnamed;

import android.os.Bundle;

/** The saved form of one back-stack entry: its id, destination id, arguments and saved state. */
public final class EntryState {
    public final Object id;
    public final int destinationId;
    public final Object args;
    public final Object savedState;

    /** Reads an entry saved under the keys {@code nav-entry-state:*}. */
    public EntryState(Bundle bundle) {
        String savedId = bundle.getString("nav-entry-state:id");
        if (savedId == null) {
            throw new IllegalStateException("Saved entry state has no id");
        }
        this.id = savedId;
        this.destinationId = bundle.getInt("nav-entry-state:destination-id", Integer.MIN_VALUE);
        Bundle savedArgs = bundle.getBundle("nav-entry-state:args");
        this.args = savedArgs;
        Bundle saved = bundle.getBundle("nav-entry-state:saved-state");
        this.savedState = saved != null ? saved : new Bundle();
    }

    /** The state of a live entry shown at {@code destinationId}. */
    public EntryState(NavigationEntry entry, int destinationId) {
        this.id = entry.key;
        this.destinationId = destinationId;
        this.args = entry.arguments();
        this.savedState = new Bundle();
    }
}
