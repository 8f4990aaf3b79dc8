package unnamed;

import android.view.View;

/**
 * The click listener of a button that shows an action it cannot run yet: the button is shown
 * disabled, so a click has nothing to do.
 */
public final class ClickHandler implements View.OnClickListener {
    /** The int only picks this kind of listener; there is one kind. */
    public ClickHandler(int kind) {
    }

    @Override
    public void onClick(View view) {
    }
}
