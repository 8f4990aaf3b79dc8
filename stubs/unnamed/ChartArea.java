// Stand-in for the chart library's data area (the bounds that the plotted points span): only the members this app calls.
package unnamed;

import android.graphics.RectF;

public final class ChartArea {
    /** The data bounds: left/right the smallest and largest x, top/bottom the largest and smallest y. */
    public final RectF bounds = new RectF(Float.MAX_VALUE, -Float.MAX_VALUE, -Float.MAX_VALUE, Float.MAX_VALUE);
}
