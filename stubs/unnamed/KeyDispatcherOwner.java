// Stand-in for the core library's KeyEventDispatcher.Component: an activity whose own key handling can be reached past its override.
package unnamed;

import android.view.KeyEvent;

public interface KeyDispatcherOwner {
    /** The framework's key dispatch, bypassing the activity's dispatchKeyEvent override. */
    boolean superDispatchKeyEvent(KeyEvent event);
}
