// Stand-in for the core library's color helpers: only the members this app calls.
package unnamed;

import android.graphics.Color;

public final class ColorBlend {
    private ColorBlend() {
    }

    /** {@code foreground} drawn over {@code background} (source-over alpha compositing). */
    public static int compositeColors(int foreground, int background) {
        int fa = Color.alpha(foreground);
        int ba = Color.alpha(background);
        int a = 0xff - (0xff - fa) * (0xff - ba) / 0xff;
        if (a == 0) {
            return 0;
        }
        int r = (Color.red(foreground) * 0xff * fa + Color.red(background) * ba * (0xff - fa)) / (a * 0xff);
        int g = (Color.green(foreground) * 0xff * fa + Color.green(background) * ba * (0xff - fa)) / (a * 0xff);
        int b = (Color.blue(foreground) * 0xff * fa + Color.blue(background) * ba * (0xff - fa)) / (a * 0xff);
        return Color.argb(a, r, g, b);
    }
}
