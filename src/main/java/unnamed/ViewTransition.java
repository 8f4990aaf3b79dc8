package unnamed;

import android.view.ViewGroup;

/**
 * All hooks do nothing by default, and isReversible() returns false. Subclasses override only what
 * they need.
 */
public class ViewTransition {
    public boolean allowEnter;
    public boolean allowExit;

    public void setup(BackEventData event) {
    }

    public void onStart(ViewGroup sceneRoot) {
    }

    public void onEnd(ViewGroup sceneRoot) {
    }

    public void onCancel(ViewGroup sceneRoot) {
    }

    public boolean isReversible() {
        return false;
    }
}
