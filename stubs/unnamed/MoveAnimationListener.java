// Stand-in for the item animator's move listener: only the members this app calls.
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

/**
 * Lacks onAnimationStart, so a move's start is never dispatched, unlike RecyclerView's
 * DefaultItemAnimator, whose listener calls dispatchMoveStarting there.
 */
public final class MoveAnimationListener extends AnimatorListenerAdapter {
    private final UniversalMotionAdapter adapter;
    private final ViewHolderBase holder;
    private final int deltaX;
    private final View view;
    private final int deltaY;
    private final ViewPropertyAnimator animation;

    public MoveAnimationListener(UniversalMotionAdapter adapter, ViewHolderBase holder, int deltaX, View view, int deltaY, ViewPropertyAnimator animation) {
        this.adapter = adapter;
        this.holder = holder;
        this.deltaX = deltaX;
        this.view = view;
        this.deltaY = deltaY;
        this.animation = animation;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        if (deltaX != 0) {
            view.setTranslationX(0);
        }
        if (deltaY != 0) {
            view.setTranslationY(0);
        }
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        animation.setListener(null);
        adapter.moveAnimations.remove(holder);
        adapter.dispatchAnimationFinished(holder);
    }
}
