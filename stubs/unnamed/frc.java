// Stand-in for the material library's dropdown end icon of a text field: only the members this app calls.
package unnamed;

import android.widget.AutoCompleteTextView;

/** The end icon that opens or closes the field's dropdown. */
public class frc extends frh {
    public AutoCompleteTextView dropdown;

    /** Opens the dropdown, or closes it while it shows. */
    public void m() {
        if (dropdown == null) {
            return;
        }
        if (dropdown.isPopupShowing()) {
            dropdown.dismissDropDown();
        } else {
            dropdown.showDropDown();
        }
    }
}
