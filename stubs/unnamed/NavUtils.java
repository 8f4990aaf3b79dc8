// Stand-in for the navigation library's destination statics (start destination, hierarchy, display name).
package unnamed;

import android.content.Context;
import android.content.res.Resources;

import java.util.ArrayList;
import java.util.List;

public final class NavUtils {
    private NavUtils() {}

    /** The destination the graph starts at, following nested graphs' start destinations. */
    public static NavDestination findStartDestination(NavGraph graph) {
        NavDestination node = graph;
        while (node instanceof NavGraph g) {
            NavDestination start = g.nodes.get(g.startDestination);
            if (start == null) {
                return g;
            }
            node = start;
        }
        return node;
    }

    /** The destination, then each graph enclosing it, outwards. */
    public static List<NavDestination> backStackOf(NavDestination destination) {
        List<NavDestination> hierarchy = new ArrayList<>();
        for (NavDestination d = destination; d != null; d = d.parent) {
            hierarchy.add(d);
        }
        return hierarchy;
    }

    /** The resource name of {@code id} (as in "com.example:id/home"), or the number when it has none. */
    public static String getDisplayName(Context context, int id) {
        if (id <= 0x00FFFFFF || context == null) {
            return String.valueOf(id);
        }
        try {
            return context.getResources().getResourceName(id);
        } catch (Resources.NotFoundException e) {
            return String.valueOf(id);
        }
    }
}
