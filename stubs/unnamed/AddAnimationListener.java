// Stand-in for the item animator's addition listener: only the members this app calls.
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

/**
 * Unlike RecyclerView's DefaultItemAnimator add listener, which reports the add as starting, this
 * overrides no start callback.
 */
public final class AddAnimationListener extends AnimatorListenerAdapter {
    private final UniversalMotionAdapter adapter;
    private final ViewHolderBase holder;
    private final View view;
    private final ViewPropertyAnimator animation;

    public AddAnimationListener(UniversalMotionAdapter adapter, ViewHolderBase holder, View view, ViewPropertyAnimator animation) {
        this.adapter = adapter;
        this.holder = holder;
        this.view = view;
        this.animation = animation;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        view.setAlpha(1f);
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        animation.setListener(null);
        adapter.addAnimations.remove(holder);
        adapter.dispatchAnimationFinished(holder);
    }
}
