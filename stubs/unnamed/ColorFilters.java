// Stand-in for the compat library's tint filter cache: only the members this app calls.
package unnamed;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

import java.util.HashMap;
import java.util.Map;

/** Shares one color filter per color and mode. */
public final class ColorFilters {
    /** The mode tints use when none is given. */
    public static final PorterDuff.Mode DEFAULT_MODE = PorterDuff.Mode.SRC_IN;

    private static final Map<Long, PorterDuffColorFilter> CACHE = new HashMap<>();

    private ColorFilters() {
    }

    public static synchronized PorterDuffColorFilter getColorFilter(int color, PorterDuff.Mode mode) {
        long key = ((long) mode.ordinal() << 32) | (color & 0xffffffffL);
        PorterDuffColorFilter filter = CACHE.get(key);
        if (filter == null) {
            filter = new PorterDuffColorFilter(color, mode);
            CACHE.put(key, filter);
        }
        return filter;
    }
}
