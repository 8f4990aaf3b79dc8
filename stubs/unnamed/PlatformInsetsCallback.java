// Stand-in for the core library's insets-animation callback bridge on API 30+: only the members this app calls.
package unnamed;

import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;

import java.util.ArrayList;
import java.util.List;

/** Forwards the platform's insets-animation events to a compat callback (none: nothing to forward). */
public final class PlatformInsetsCallback extends WindowInsetsAnimation.Callback {
    private final InsetsAnimationCallback callback;

    public PlatformInsetsCallback(InsetsAnimationCallback callback) {
        // A null callback makes this bridge ask for DISPATCH_MODE_STOP and forward nothing; the
        // core library's bridge always wraps a compat callback.
        super(callback != null ? callback.dispatchMode : DISPATCH_MODE_STOP);
        this.callback = callback;
    }

    @Override
    public void onPrepare(WindowInsetsAnimation animation) {
        if (callback != null) {
            // Each event gets a new wrapper, whereas the core library reuses one wrapper per
            // platform animation.
            callback.onPrepare(new PlatformInsetsAnimation(animation));
        }
    }

    @Override
    public WindowInsetsAnimation.Bounds onStart(WindowInsetsAnimation animation, WindowInsetsAnimation.Bounds bounds) {
        if (callback != null) {
            callback.onStart(new PlatformInsetsAnimation(animation));
        }
        // This returns the platform bounds unchanged, whereas the core library returns the bounds
        // that the compat callback's onStart gives.
        return bounds;
    }

    @Override
    public WindowInsets onProgress(WindowInsets insets, List<WindowInsetsAnimation> runningAnimations) {
        if (callback == null) {
            return insets;
        }
        List<InsetsAnimationImpl> wrapped = new ArrayList<>(runningAnimations.size());
        for (WindowInsetsAnimation animation : runningAnimations) {
            wrapped.add(new PlatformInsetsAnimation(animation));
        }
        return callback.onProgress(insets, wrapped);
    }

    @Override
    public void onEnd(WindowInsetsAnimation animation) {
        if (callback != null) {
            callback.onEnd(new PlatformInsetsAnimation(animation));
        }
    }
}
