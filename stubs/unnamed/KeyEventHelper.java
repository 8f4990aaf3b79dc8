// Stand-in for the core library's KeyEventDispatcher: dispatches a key event for an activity that overrides dispatchKeyEvent.
package unnamed;

import android.app.Activity;
import android.view.KeyEvent;

public final class KeyEventHelper {
    private KeyEventHelper() {}

    /** Dispatches {@code event} the framework's way; returns whether something handled it. */
    public static boolean dispatch(Activity activity, KeyEvent event) {
        if (activity instanceof KeyDispatcherOwner) {
            return ((KeyDispatcherOwner) activity).superDispatchKeyEvent(event);
        }
        return activity.getWindow().superDispatchKeyEvent(event);
    }
}
