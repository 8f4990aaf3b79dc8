// Stand-in for a library helper bound to one text view: only the members this app calls.
package unnamed;

import android.widget.TextView;

/** Keeps the text view it was made for. */
public final class TextViewHelper {
    public final TextView textView;

    public TextViewHelper(TextView textView) {
        this.textView = textView;
    }
}
