// Stand-in for the navigation library's NavBackStackEntry: one destination on the back stack, with its arguments.
package unnamed;

import android.os.Bundle;

public final class NavigationEntry {
    public final NavDestination destination;
    Bundle args;
    /** Names this entry on the fragment manager's back stack. */
    final String key;
    /** Whether the fragment manager has put this entry's transaction on its back stack yet. */
    boolean committed;

    NavigationEntry(NavDestination destination, Bundle args, String key) {
        this.destination = destination;
        this.args = args;
        this.key = key;
    }

    public Bundle arguments() {
        return args;
    }

    @Override
    public String toString() {
        return "NavigationEntry(" + key + ") " + destination;
    }
}
