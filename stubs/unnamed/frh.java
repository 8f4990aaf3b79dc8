// Stand-in for the material library's end-icon delegate of a text field: only the members this app calls.
package unnamed;

import android.widget.EditText;

/** Keeps the end icon of a text field in step with the field. */
public abstract class frh {
    /** The text field. */
    public EditText a;

    /** Updates the end icon after the field changed (its accessibility state). */
    public void x() {
        if (a != null) {
            a.refreshDrawableState();
        }
    }
}
