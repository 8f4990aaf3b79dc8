// Stand-in for the compat library's theme helpers: theme colors and the common view state sets.
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.TypedValue;

public final class ThemeColors {
    public static final int[] DISABLED_STATE = {-android.R.attr.state_enabled};
    public static final int[] FOCUSED_STATE = {android.R.attr.state_focused};
    public static final int[] PRESSED_STATE = {android.R.attr.state_pressed};
    public static final int[] EMPTY_STATE = new int[0];

    private ThemeColors() {
    }

    /** The color the context's theme gives attribute {@code attr}; 0 when the theme has none. */
    public static int getThemeAttrColor(Context context, int attr) {
        TypedArray values = context.obtainStyledAttributes(new int[] {attr});
        try {
            return values.getColor(0, 0);
        } finally {
            values.recycle();
        }
    }

    /**
     * The disabled color of theme attribute {@code attr}: the disabled state of its color list when
     * the attribute is a list, otherwise its color at the theme's disabled alpha.
     */
    public static int getDisabledThemeAttrColor(Context context, int attr) {
        TypedArray values = context.obtainStyledAttributes(new int[] {attr});
        ColorStateList list;
        try {
            list = values.getColorStateList(0);
        } finally {
            values.recycle();
        }
        if (list != null && list.isStateful()) {
            return list.getColorForState(DISABLED_STATE, list.getDefaultColor());
        }
        TypedValue alpha = new TypedValue();
        context.getTheme().resolveAttribute(android.R.attr.disabledAlpha, alpha, true);
        int color = getThemeAttrColor(context, attr);
        int a = Math.round(android.graphics.Color.alpha(color) * alpha.getFloat());
        return (color & 0x00ffffff) | (a << 24);
    }
}
