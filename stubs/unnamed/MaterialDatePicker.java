// Stand-in for the material library's date picker dialog: only the members this app calls.
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import java.util.LinkedHashSet;

/**
 * A dialog that picks one date, in calendar or text-input mode. Its positive listeners
 * ({@link Delegate}s) get the selection; its negative listeners are click listeners.
 */
public class MaterialDatePicker extends BaseDialogFragment {
    /** Listeners told of the selection when the positive button is clicked. */
    public final LinkedHashSet<Delegate> af = new LinkedHashSet<>();
    /** Listeners of the negative button. */
    public final LinkedHashSet<View.OnClickListener> ag = new LinkedHashSet<>();
    /** The input mode: 0 calendar, 1 text input. */
    public int ah;
    /** The toggle between the two input modes. */
    public CompoundButton ai;
    /** The positive (confirm) button. */
    public Button aj;
    private final DateSelection selection = new DateSelection();

    /** The current selection. */
    public DateSelection aH() {
        return selection;
    }

    /** Describes the mode toggle for accessibility after the mode changed. */
    public void aE(CompoundButton toggle) {
        toggle.setContentDescription(ah == 1 ? "Switch to calendar input mode" : "Switch to text input mode");
    }

    /** After a mode switch: enables the positive button once a date is selected (this stand-in has no pages to show). */
    public void aC() {
        if (aj != null) {
            aj.setEnabled(selection.c());
        }
    }
}
