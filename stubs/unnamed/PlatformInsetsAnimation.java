// Stand-in for the core library's WindowInsetsAnimationCompat on API 30+: only the members this app calls.
package unnamed;

import android.view.WindowInsetsAnimation;

/** Wraps the platform's insets animation. */
public final class PlatformInsetsAnimation implements InsetsAnimationImpl {
    public final WindowInsetsAnimation animation;

    public PlatformInsetsAnimation(WindowInsetsAnimation animation) {
        this.animation = animation;
    }

    @Override
    public int getTypeMask() {
        return animation.getTypeMask();
    }

    @Override
    public float getFraction() {
        return animation.getFraction();
    }

    @Override
    public void setFraction(float fraction) {
        animation.setFraction(fraction);
    }
}
