// Stand-in for the navigation library's NavBackStackEntry factory: only the members this app calls.
package unnamed;

import android.os.Bundle;

public final class EntryFactory {
    private EntryFactory() {
    }

    /**
     * A back-stack entry for {@code destination} with {@code args}, under {@code id} (a restored
     * entry keeps its id). This navigation stand-in keeps no per-entry lifecycle or model store, so
     * the host state, model provider and saved state are not kept.
     */
    public static NavigationEntry createEntry(Object context, NavDestination destination, Bundle args,
            LifecycleState hostState, EntryViewModelProvider viewModelProvider, String id, Bundle savedState) {
        if (id == null) {
            id = java.util.UUID.randomUUID().toString();
        }
        return new NavigationEntry(destination, args, id);
    }
}
