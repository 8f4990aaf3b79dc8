package unnamed;

import android.view.View;

/** An entry row's view and the click handlers bound to its parts. */
public final class ViewBinder {
    public final Object view;

    public ViewBinder(View view) {
        this.view = view;
    }

    /** Sets the listener on the part; a missing part (null) is left alone. */
    public void attach(View part, View.OnClickListener listener) {
        if (part != null) {
            part.setOnClickListener(listener);
        }
    }
}
