package unnamed;

import android.view.ViewGroup;

/**
 * All hooks do nothing by default, and isReversible() returns false. Subclasses override only what
 * they need.
 */
public class ViewTransition {
    public boolean allowEnter;
    public boolean allowExit;
    /** Whether a special-effects controller started this transition. */
    public boolean started;

    /** Starts the transition on the container (the controller calls it once). */
    public void start(ViewGroup container) {
        onStart(container);
    }

    /** Runs the transition to its end on the container. */
    public void commit(ViewGroup container) {
        onEnd(container);
    }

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
