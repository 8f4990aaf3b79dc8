// Stand-in for the core library's bridge from animator events to a ViewPropertyAnimatorListener.
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Unlike the core library's bridge, this passes its listener no animated view.
 */
public final class AnimatorListenerBridge extends AnimatorListenerAdapter {
    private final ViewAnimationListener listener;

    public AnimatorListenerBridge(ViewAnimationListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        listener.onAnimationStart();
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        listener.onAnimationEnd();
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        listener.onAnimationCancel();
    }
}
