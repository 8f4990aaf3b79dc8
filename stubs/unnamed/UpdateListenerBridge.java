// Stand-in for the core library's bridge from animator frames to a ViewPropertyAnimatorUpdateListener.
package unnamed;

import android.animation.ValueAnimator;

public final class UpdateListenerBridge implements ValueAnimator.AnimatorUpdateListener {
    private final UpdateCallback callback;

    /** {@code kind} and {@code unused} only select this bridge among the library's merged ones. */
    public UpdateListenerBridge(UpdateCallback callback, int kind, Object unused) {
        this.callback = callback;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        callback.onAnimationUpdate();
    }
}
