// Stand-in for the peer framework's event statics: sends an event from a fragment or view up to the nearest handler.
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.Log;
import android.view.View;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * An event goes to the fragment it is sent from, then to each parent fragment (or, for a fragment
 * without a parent, its target fragment), then to the activity; the first {@link EventSource}
 * whose handler takes it ends the walk. A dialog beside a screen reaches the screen before the
 * activity (see {@link #send(Loggable, Fragment)}). An event sent from a view starts at the fragment that
 * owns the view: the innermost fragment whose root view (or, once tracked, whose dialog window)
 * holds it.
 */
public final class FragmentEvents {
    private static final String TAG = "FragmentEvents";
    /** Root views of tracked fragments, and the window views of their dialogs. */
    private static final Map<View, Fragment> OWNERS = new WeakHashMap<>();

    private FragmentEvents() {}

    public static HandlerResult send(Loggable event, Fragment source) {
        Preconditions2.ensureMainThread();
        // The hop bound guards against target fragments that point back down.
        Fragment f = source;
        for (int hops = 0; f != null && hops < 64; hops++, f = f.getParentFragment() != null ? f.getParentFragment() : f.getTargetFragment()) {
            if (f instanceof EventSource host) {
                HandlerResult result = host.dispatchEvent(event);
                if (result != HandlerResult.DEFAULT) {
                    return result;
                }
            }
        }
        // A dialog shown in the screen's own fragment manager reports to that screen (the manager's
        // primary navigation fragment) before the activity.
        FragmentManager manager = source.getFragmentManager();
        Fragment screen = manager == null ? null : manager.getPrimaryNavigationFragment();
        if (screen != null && screen != source) {
            return send(event, screen);
        }
        return sendToActivity(event, source.getActivity(), source);
    }

    public static HandlerResult send(Loggable event, View view) {
        Preconditions2.ensureMainThread();
        Fragment owner = ownerOf(view);
        return owner != null ? send(event, owner) : sendToActivity(event, activityOf(view.getContext()), view);
    }

    private static HandlerResult sendToActivity(Loggable event, Activity activity, Object from) {
        if (activity instanceof EventSource host) {
            HandlerResult result = host.dispatchEvent(event);
            if (result != HandlerResult.DEFAULT) {
                return result;
            }
        }
        Log.w(TAG, "No handler took " + event.getClass().getName() + " sent from " + from);
        return HandlerResult.DEFAULT;
    }

    /** Makes views of the fragment's root view, and of the dialog it shows, find it (call on resume). */
    public static void track(Fragment fragment) {
        if (fragment.getView() != null) {
            OWNERS.put(fragment.getView(), fragment);
        }
        Dialog dialog = fragment instanceof DialogFragment df ? df.getDialog() : null;
        if (dialog != null && dialog.getWindow() != null) {
            OWNERS.put(dialog.getWindow().getDecorView(), fragment);
        }
    }

    /** The innermost fragment owning {@code view}, or null. */
    public static Fragment ownerOf(View view) {
        Activity activity = activityOf(view.getContext());
        for (View v = view; v != null; v = v.getParent() instanceof View parent ? parent : null) {
            Fragment owner = OWNERS.get(v);
            if (owner == null && activity != null) {
                owner = findByView(activity.getFragmentManager(), v);
            }
            if (owner != null) {
                return owner;
            }
        }
        return null;
    }

    private static Fragment findByView(FragmentManager manager, View view) {
        for (Fragment f : manager.getFragments()) {
            if (f.getView() == view) {
                return f;
            }
            Fragment child = f.isAdded() ? findByView(f.getChildFragmentManager(), view) : null;
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    private static Activity activityOf(Context context) {
        for (Context c = context; c instanceof ContextWrapper wrapper; c = wrapper.getBaseContext()) {
            if (c instanceof Activity activity) {
                return activity;
            }
        }
        return null;
    }
}
