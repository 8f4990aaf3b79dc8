// Stand-in for the material library's calendar page of the date picker: only the members this app calls.
package unnamed;

import android.view.View;

/** The calendar of a date picker, which shows either the days of a month or a list of years. */
public class fjd extends BaseFragment3 {
    /** The days of a month are shown. */
    public static final int DAY = 1;
    /** The list of years is shown. */
    public static final int YEAR = 2;
    /** What the calendar shows: {@link #DAY} or {@link #YEAR}. */
    public int ah = DAY;

    /** Shows {@code selector} ({@link #DAY} or {@link #YEAR}). */
    public void q(int selector) {
        ah = selector;
        if (view != null) {
            view.invalidate();
        }
    }

    /** Announces the page now shown (the selector toggle was used) to accessibility services. */
    public void o(View root) {
        if (root != null) {
            root.announceForAccessibility(ah == YEAR ? "Year selection" : "Day selection");
        }
    }
}
