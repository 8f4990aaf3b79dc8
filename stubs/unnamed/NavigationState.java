// Stand-in for the navigation library's NavController state: its back stack and its destination listeners.
package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class NavigationState {
    public final NavController controller;
    public final EntryDeque entries = new EntryDeque();
    /** Told about every change of the current destination (add one, then it hears later changes). */
    public final List<NavController.OnDestinationChangedListener> listeners = new CopyOnWriteArrayList<>();

    NavigationState(NavController controller) {
        this.controller = controller;
    }
}
