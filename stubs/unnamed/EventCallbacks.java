// Stand-in for the peer framework's navigation click helper: click listeners that follow an action of the navigation graph.
package unnamed;

import android.app.Fragment;
import android.os.Bundle;
import android.os.Trace;
import android.view.View;

import java.lang.ref.WeakReference;

/** Navigates with the controller of the nearest navigation host above the clicked view (else the fragment's). */
public final class EventCallbacks {
    private final Fragment fragment;
    /**
     * The storage role (the service's read-access recorder, built by ConnectionProvider): the
     * access handler that checks callers (a HealthDataAccessHandler) and the database
     * (an AsyncDatabase) the reads run on. Null in the navigation role.
     */
    public final Object accessHandler;
    public final Object database;

    public EventCallbacks() {
        this(null);
    }

    public EventCallbacks(Fragment fragment) {
        this.fragment = fragment;
        this.accessHandler = null;
        this.database = null;
    }

    /** The storage role. */
    public EventCallbacks(Object accessHandler, Object database) {
        this.fragment = null;
        this.accessHandler = accessHandler;
        this.database = database;
    }

    /** A listener that, on each click, navigates along {@code actionId} with {@code args}, traced as {@code name}. */
    public View.OnClickListener navigateOnClick(int actionId, Bundle args, String name) {
        return view -> {
            Trace.beginSection(name.length() > 127 ? name.substring(0, 127) : name);
            try {
                navigate(view, actionId, args);
            } finally {
                Trace.endSection();
            }
        };
    }

    public View.OnClickListener navigateOnClick(int actionId, String name) {
        return navigateOnClick(actionId, null, name);
    }

    public void navigate(View view, int actionId) {
        navigate(view, actionId, null);
    }

    public void navigate(View view, int actionId, Bundle args) {
        controllerOf(view).navigate(actionId, args);
    }

    /** Goes up from the current destination (as a toolbar's up arrow does). */
    public void navigateUp(View view) {
        controllerOf(view).navigateUp();
    }

    private NavController controllerOf(View view) {
        for (View v = view; v != null; v = v.getParent() instanceof View parent ? parent : null) {
            Object tag = v.getTag(NavController.VIEW_TAG);
            if (tag instanceof WeakReference<?> ref) {
                tag = ref.get();
            }
            if (tag instanceof NavController controller) {
                return controller;
            }
        }
        if (fragment != null) {
            return NavControllerFactory.forFragment(fragment);
        }
        throw new IllegalStateException("View " + view + " does not have a NavController set");
    }

    // Spellings some callers use.
    public View.OnClickListener createClickListener(int actionId, Bundle args, String name) { return navigateOnClick(actionId, args, name); }
    public View.OnClickListener createNavigationListener(int actionId, Bundle args, String name) { return navigateOnClick(actionId, args, name); }
    public View.OnClickListener trackClick(int actionId, Bundle args, String name) { return navigateOnClick(actionId, args, name); }
    public View.OnClickListener navigate(int actionId, Bundle args, String name) { return navigateOnClick(actionId, args, name); }
    public View.OnClickListener createClickListener(int actionId, String name) { return navigateOnClick(actionId, name); }
    public View.OnClickListener createSimpleClickListener(int actionId, String name) { return navigateOnClick(actionId, name); }
    public View.OnClickListener logAndGetString(int actionId, String name) { return navigateOnClick(actionId, name); }
    public void navigateWithArguments(View view, int actionId, Bundle args) { navigate(view, actionId, args); }
    public void handleClick(View view, int actionId, Bundle args) { navigate(view, actionId, args); }
    public void navigate(View view) { navigateUp(view); }
    public void logView(View view) { navigateUp(view); }
}
