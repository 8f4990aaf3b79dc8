// Stand-in for the core library's WindowInsetsAnimationCompat.Callback: only the members this app calls.
package unnamed;

import android.view.WindowInsets;

import java.util.List;

/** Hears insets animations of a view; the animations are {@link InsetsAnimationImpl}s. */
public abstract class InsetsAnimationCallback {
    public static final int DISPATCH_MODE_STOP = 0;
    public static final int DISPATCH_MODE_CONTINUE_ON_SUBTREE = 1;

    public final int dispatchMode;

    protected InsetsAnimationCallback(int dispatchMode) {
        this.dispatchMode = dispatchMode;
    }

    public void onPrepare(InsetsAnimationImpl animation) {
    }

    public void onStart(InsetsAnimationImpl animation) {
    }

    public abstract WindowInsets onProgress(WindowInsets insets, List<InsetsAnimationImpl> runningAnimations);

    public void onEnd(InsetsAnimationImpl animation) {
    }
}
