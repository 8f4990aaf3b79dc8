// Stand-in for the material date picker's day decorator: only the members this app overrides.
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Parcelable;

/**
 * Gives days of a date picker's calendar their own colors. The picker calls applyColors once with
 * its themed context, then asks each shown day for a color; null keeps the picker's own.
 */
public abstract class DayDecorator implements Parcelable {

    /** Resolves the colors this decorator uses from the picker's theme. */
    public void applyColors(Context context) {
    }

    /** The color of a day (month is 0-based), or null for the picker's default. */
    public ColorStateList getDayColor(int year, int month, int day, boolean enabled, boolean selected) {
        return null;
    }
}
