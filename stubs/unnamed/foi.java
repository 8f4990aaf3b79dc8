// Stand-in for the material library's search view (its query field and show/hide): only the members this app calls.
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import com.google.android.libraries.material.opensearchbar.OpenSearchView;

public class foi extends OpenSearchView {
    /** The query field. */
    public final EditText j;

    public foi(Context context) {
        super(context);
        j = editText;
    }

    /** Moves the focus to the query field after it was cleared. */
    public void e() {
        j.requestFocus();
    }

    /** Shows the search view. */
    public void j() {
        setVisible(true);
        e();
    }

    /** Whether the query field is being typed into (it has the focus while the view shows). */
    public boolean k() {
        return getVisibility() == View.VISIBLE && j.hasFocus();
    }

    /** Stops typing: the query field gives up the focus and the keyboard hides. */
    public void c() {
        j.clearFocus();
        InputMethodManager keyboard = getContext().getSystemService(InputMethodManager.class);
        if (keyboard != null) {
            keyboard.hideSoftInputFromWindow(j.getWindowToken(), 0);
        }
    }

    /** Hides the search view. */
    public void d() {
        setVisible(false);
    }
}
