// Stand-in for the navigation library's NavController: a back stack of destinations of a graph read from a navigation resource, opened at the deep link the activity starts with.
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import java.util.Set;

/**
 * Fragment destinations are shown by the {@link NavigationHostFragment} as its child fragment;
 * every entry above the first is also on the child fragment manager's back stack (named by its
 * key), so a back press that pops that stack pops this one too. Activity destinations are started
 * and never stacked. Animations in {@link NavOptions} are not played.
 */
public class NavController {
    /** The view tag under which a host's views carry their controller. */
    public static final int VIEW_TAG = 2131362410;

    /** The host's context; set when the host is attached. */
    public Context context;
    public final NavigationState state = new NavigationState(this);
    private final NavigationHostFragment host;
    private NavGraph graph;
    private int nextKey;

    NavController(NavigationHostFragment host) {
        this.host = host;
    }

    /** Hears about every change of the current destination. */
    public interface OnDestinationChangedListener {
        void onDestinationChanged(NavDestination destination, Bundle arguments);
    }

    public NavGraph getGraph() {
        if (graph == null) {
            throw new IllegalStateException("You must call setGraph() before calling getGraph()");
        }
        return graph;
    }

    /**
     * Replaces the back stack with the graph's start destination, then follows the deep link that
     * the activity was started with, if any.
     */
    public void setGraph(NavGraph navGraph, Bundle startArgs) {
        graph = navGraph;
        popEntries(0);
        navigate(navGraph, startArgs, null);
        handleDeepLink();
    }

    /**
     * A deep link names the ids from the graph down to its destination (as the deep-link builder
     * writes them); each destination on that path opens above the start destination, with the
     * link's arguments.
     */
    private void handleDeepLink() {
        Intent intent = context instanceof Activity activity ? activity.getIntent() : null;
        int[] ids = intent == null ? null : intent.getIntArrayExtra("android-support-nav:controller:deepLinkIds");
        if (ids == null) {
            return;
        }
        Bundle args = intent.getBundleExtra("android-support-nav:controller:deepLinkExtras");
        for (int id : ids) {
            if (id != graph.id && findInTree(graph, id) == null) {
                // A deep link to a destination not in the graph is ignored: the start destination stays.
                android.util.Log.i("NavController", "Deep link ignored, " + NavUtils.getDisplayName(context, id) + " is not in the graph");
                return;
            }
        }
        for (int id : ids) {
            NavDestination node = id == graph.id ? graph : findInTree(graph, id);
            if (!(node instanceof NavGraph) && node != getCurrentDestination()) {
                navigate(node, args, null);
            }
        }
    }

    public NavDestination getCurrentDestination() {
        return state.entries.isEmpty() ? null : state.entries.last().destination;
    }

    public void navigate(int resId) {
        navigate(resId, null, null);
    }

    public void navigate(int resId, Bundle args) {
        navigate(resId, args, null);
    }

    /**
     * Navigates by an action of the current destination (or its graphs), or else to the
     * destination with that id. Throws IllegalArgumentException when neither is found.
     */
    public void navigate(int resId, Bundle args, NavOptions options) {
        NavDestination current = state.entries.isEmpty() ? getGraph() : getCurrentDestination();
        NavDestination.Action action = current.findAction(resId);
        int destinationId = resId;
        Bundle allArgs = new Bundle();
        if (action != null) {
            destinationId = action.destinationId;
            options = options != null ? options : action.options;
            allArgs.putAll(action.defaultArgs);
        }
        if (args != null) {
            allArgs.putAll(args);
        }
        if (destinationId == 0 && options != null && options.popUpToId != -1) {
            popBackStack(options.popUpToId, options.popUpToInclusive);
            return;
        }
        NavGraph scope = current instanceof NavGraph g ? g : current.parent;
        NavDestination node = destinationId == graph.id ? graph : scope.findNode(destinationId);
        if (node == null) {
            throw new IllegalArgumentException("Navigation " + (action != null ? "action" : "destination") + " "
                    + NavUtils.getDisplayName(context, resId) + " cannot be found from the current destination " + current);
        }
        navigate(node, allArgs, options);
    }

    private void navigate(NavDestination node, Bundle args, NavOptions options) {
        while (node instanceof NavGraph g) {
            node = g.nodes.get(g.startDestination);
            if (node == null) {
                throw new IllegalArgumentException("The start destination of " + g + " is not set or not in it");
            }
        }
        Bundle allArgs = node.withDefaults(args);
        if (options != null && options.popUpToId != -1) {
            popUpTo(options.popUpToId, options.popUpToInclusive);
        }
        if (node instanceof ActivityDestination activity) {
            activity.start(context, allArgs);
            dispatchChanged();
            return;
        }
        EntryDeque entries = state.entries;
        if (options != null && options.launchSingleTop && !entries.isEmpty() && entries.last().destination == node) {
            popEntries(entries.size() - 1);
        }
        NavigationEntry entry = new NavigationEntry(node, allArgs, "android-support-nav:entry:" + nextKey++);
        entries.add(entry);
        host.showEntry(entry, entries.size() == 1);
        dispatchChanged();
    }

    /** Pops the current destination; false when it is the only one. */
    public boolean popBackStack() {
        if (state.entries.size() <= 1) {
            return false;
        }
        popEntries(state.entries.size() - 1);
        dispatchChanged();
        return true;
    }

    /** Pops down to the topmost entry of {@code destinationId}; false when none is popped. */
    public boolean popBackStack(int destinationId, boolean inclusive) {
        boolean popped = popUpTo(destinationId, inclusive);
        if (popped) {
            dispatchChanged();
        }
        return popped;
    }

    public boolean navigateUp() {
        return popBackStack();
    }

    private boolean popUpTo(int destinationId, boolean inclusive) {
        EntryDeque entries = state.entries;
        for (int i = entries.size() - 1; i >= 0; i--) {
            if (entries.get(i).destination.getId() == destinationId) {
                int from = inclusive ? i : i + 1;
                boolean popped = from < entries.size();
                popEntries(from);
                return popped;
            }
        }
        return false;
    }

    /** Removes the entries from index {@code from} up, with their fragment back-stack records. */
    private void popEntries(int from) {
        EntryDeque entries = state.entries;
        int firstStacked = Math.max(from, 1);
        if (firstStacked < entries.size()) {
            host.popFragmentsFrom(entries.get(firstStacked).key);
        }
        while (entries.size() > from) {
            entries.removeLast();
        }
    }

    private void dispatchChanged() {
        if (state.entries.isEmpty()) {
            return;
        }
        NavigationEntry top = state.entries.last();
        for (OnDestinationChangedListener listener : state.listeners) {
            listener.onDestinationChanged(top.destination, top.arguments());
        }
    }

    /** Drops the entries whose fragment back-stack records were popped outside this controller. */
    void onFragmentBackStackChanged(Set<String> recordNames) {
        boolean popped = false;
        for (int i = state.entries.size() - 1; i >= 1; i--) {
            NavigationEntry entry = state.entries.get(i);
            if (recordNames.contains(entry.key)) {
                entry.committed = true;
            } else if (entry.committed) {
                state.entries.remove(i);
                popped = true;
            }
        }
        if (popped) {
            dispatchChanged();
        }
    }

    Bundle saveState() {
        EntryDeque entries = state.entries;
        int[] ids = new int[entries.size()];
        String[] keys = new String[entries.size()];
        Bundle[] args = new Bundle[entries.size()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = entries.get(i).destination.getId();
            keys[i] = entries.get(i).key;
            args[i] = entries.get(i).arguments();
        }
        Bundle saved = new Bundle();
        saved.putIntArray("ids", ids);
        saved.putStringArray("keys", keys);
        saved.putParcelableArray("args", args);
        saved.putInt("nextKey", nextKey);
        return saved;
    }

    /** Rebuilds the back stack saved by {@link #saveState}; the fragment manager restores the fragments. */
    void restoreState(NavGraph navGraph, Bundle saved) {
        graph = navGraph;
        int[] ids = saved.getIntArray("ids");
        String[] keys = saved.getStringArray("keys");
        Parcelable[] args = saved.getParcelableArray("args");
        for (int i = 0; i < ids.length; i++) {
            NavDestination destination = findInTree(navGraph, ids[i]);
            if (destination == null) {
                throw new IllegalStateException("Restoring the back stack failed: destination " + NavUtils.getDisplayName(context, ids[i]) + " is unknown");
            }
            NavigationEntry entry = new NavigationEntry(destination, (Bundle) args[i], keys[i]);
            entry.committed = i > 0;
            state.entries.add(entry);
        }
        nextKey = saved.getInt("nextKey");
        dispatchChanged();
    }

    private static NavDestination findInTree(NavGraph g, int id) {
        NavDestination found = g.nodes.get(id);
        for (int i = 0; found == null && i < g.nodes.size(); i++) {
            if (g.nodes.valueAt(i) instanceof NavGraph sub) {
                found = findInTree(sub, id);
            }
        }
        return found;
    }
}
