// Stand-in for the compat library's drawable manager: loads drawables by resource id.
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

/** One shared instance; drawables come from the given context's resources and theme. */
public final class DrawableSource {
    private static final DrawableSource INSTANCE = new DrawableSource();

    private DrawableSource() {
    }

    public static DrawableSource get() {
        return INSTANCE;
    }

    /** The drawable {@code resId} themed for {@code context}; null for id 0. */
    public Drawable getDrawable(Context context, int resId) {
        return resId == 0 ? null : context.getDrawable(resId);
    }
}
