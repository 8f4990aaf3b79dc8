// Stand-in for the core library's WindowInsetsAnimationCompat before API 30: only the members this app calls.
package unnamed;

import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

/** An insets animation the library runs itself: its types, interpolator, duration and progress. */
public final class LegacyInsetsAnimation implements InsetsAnimationImpl {
    /** The interpolator used when an animation names none. */
    public static final Interpolator defaultInterpolator = new DecelerateInterpolator();

    private final int typeMask;
    public final Interpolator interpolator;
    public final long durationMillis;
    private float fraction;

    public LegacyInsetsAnimation(int typeMask, Interpolator interpolator, long durationMillis) {
        this.typeMask = typeMask;
        this.interpolator = interpolator;
        this.durationMillis = durationMillis;
    }

    @Override
    public int getTypeMask() {
        return typeMask;
    }

    @Override
    public float getFraction() {
        return fraction;
    }

    @Override
    public void setFraction(float fraction) {
        this.fraction = fraction;
    }
}
