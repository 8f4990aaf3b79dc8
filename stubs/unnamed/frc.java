// Stand-in for the material library's dropdown end icon of a text field: only the members this app calls.
package unnamed;

import android.os.SystemClock;
import android.widget.AutoCompleteTextView;

/** The end icon that opens or closes the field's dropdown. */
public class frc extends frh {
    /** A touch this close after the dropdown closed itself is the touch that closed it. */
    private static final long CLOSE_TOUCH_MILLIS = 300L;

    public AutoCompleteTextView dropdown;
    /**
     * Whether the next toggle may open the dropdown. A touch on the field that closed the open
     * dropdown clears it, so the same touch does not open the dropdown again.
     */
    public boolean c = true;
    /** When the dropdown last closed itself (a touch outside it), in uptime milliseconds. */
    private long closedAt = -1L;

    /** Opens the dropdown (unless the toggle is disarmed), or closes it while it shows. */
    public void m() {
        if (dropdown == null) {
            return;
        }
        if (dropdown.isPopupShowing()) {
            dropdown.dismissDropDown();
        } else if (c) {
            dropdown.setOnDismissListener(() -> closedAt = SystemClock.uptimeMillis());
            dropdown.showDropDown();
        }
    }

    /** Whether the dropdown closed itself just now, by the touch being handled. */
    public boolean p() {
        return closedAt >= 0 && SystemClock.uptimeMillis() - closedAt < CLOSE_TOUCH_MILLIS;
    }

    /** Re-arms the toggle after a touch and brings the icon's state up to date. */
    public void n() {
        c = true;
        x();
    }
}
