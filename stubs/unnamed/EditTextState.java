// Stand-in for the emoji library's edit-text helper state: only the members this app calls.
package unnamed;

import android.widget.EditText;

public final class EditTextState {
    /** The field's {@link EditTextSettings}. */
    public final Object owner = new EditTextSettings();
    /** The field itself. */
    public final Object delegate;

    public EditTextState(EditText editText) {
        this.delegate = editText;
    }
}
