// Stand-in for the emoji library's input connection wrapper: only the members this app calls.
package unnamed;

import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.TextView;

public final class WrappedInputConnection extends InputConnectionWrapper {
    private final TextView textView;

    public WrappedInputConnection(TextView textView, InputConnection target) {
        super(target, false);
        this.textView = textView;
    }

    public TextView textView() {
        return textView;
    }
}
