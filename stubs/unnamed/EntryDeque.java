// Stand-in for the navigation library's back-stack list (an ArrayDeque of entries), bottom first.
package unnamed;

import java.util.ArrayList;

public final class EntryDeque extends ArrayList<NavigationEntry> {
    public NavigationEntry last() {
        return get(size() - 1);
    }

    NavigationEntry removeLast() {
        return remove(size() - 1);
    }
}
