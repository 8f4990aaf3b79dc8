// Stand-in for the material library's password-toggle end icon of a text field: only the members this app calls.
package unnamed;

import android.text.method.PasswordTransformationMethod;

/** The end icon that shows or hides a password field's text. */
public class frn extends frh {
    /** Whether the password is hidden (the field transforms its text). */
    public boolean k() {
        return a != null && a.getTransformationMethod() instanceof PasswordTransformationMethod;
    }
}
