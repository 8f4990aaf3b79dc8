// Stand-in for the core library's insets-animation listener before API 30: only the members this app calls.
package unnamed;

import android.view.View;
import android.view.WindowInsets;

import java.util.Collections;

/**
 * Before API 30 insets change at once: each new set of insets is reported to the callback as the
 * end state of an instantaneous animation, then applied to the view.
 */
public final class LegacyInsetsListener implements View.OnApplyWindowInsetsListener {
    private final View view;
    private final InsetsAnimationCallback callback;
    private WindowInsets last;

    public LegacyInsetsListener(View view, InsetsAnimationCallback callback) {
        this.view = view;
        this.callback = callback;
    }

    @Override
    public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
        if (callback != null && last != null && !last.equals(insets)) {
            LegacyInsetsAnimation animation = new LegacyInsetsAnimation(0, LegacyInsetsAnimation.defaultInterpolator, 0);
            callback.onPrepare(animation);
            callback.onStart(animation);
            animation.setFraction(1f);
            insets = callback.onProgress(insets, Collections.singletonList(animation));
            callback.onEnd(animation);
        }
        last = insets;
        return v.onApplyWindowInsets(insets);
    }
}
