// Stand-in for the item animator's outgoing-change listener: only the members this app calls.
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

public final class ChangeOutListener extends AnimatorListenerAdapter {
    private final UniversalMotionAdapter adapter;
    private final ChangeInfo info;
    private final ViewPropertyAnimator animation;
    private final View view;

    public ChangeOutListener(UniversalMotionAdapter adapter, ChangeInfo info, ViewPropertyAnimator animation, View view) {
        this.adapter = adapter;
        this.info = info;
        this.animation = animation;
        this.view = view;
    }

    /**
     * Only the end is handled, unlike the RecyclerView default animator, which also reports the
     * change starting and checks whether all animations are done.
     */
    @Override
    public void onAnimationEnd(Animator animator) {
        animation.setListener(null);
        view.setAlpha(1f);
        view.setTranslationX(0);
        view.setTranslationY(0);
        adapter.changeAnimations.remove(info.oldHolder);
        adapter.dispatchAnimationFinished(info.oldHolder);
    }
}
