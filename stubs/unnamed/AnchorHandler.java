// Stand-in for the material library's snackbar anchor listener: only the members this app calls.
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Keeps a {@link SnackbarBuilder} just above its anchor view: on every layout of the anchor's
 * window while the anchor is attached. The caller registers it as the anchor's attach-state
 * listener (and as its layout listener if the anchor is attached already).
 */
public final class AnchorHandler implements View.OnAttachStateChangeListener, ViewTreeObserver.OnGlobalLayoutListener {
    private final SnackbarBuilder snackbar;
    private final View anchor;

    public AnchorHandler(SnackbarBuilder snackbar, View anchor) {
        this.snackbar = snackbar;
        this.anchor = anchor;
    }

    @Override
    public void onGlobalLayout() {
        snackbar.placeAbove(anchor);
    }

    @Override
    public void onViewAttachedToWindow(View view) {
        ViewHelpers.addGlobalLayoutListener(view, this);
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
        ViewHelpers.removeGlobalLayoutListener(view, this);
    }

    /** Stops following the anchor. */
    public void release() {
        anchor.removeOnAttachStateChangeListener(this);
        ViewHelpers.removeGlobalLayoutListener(anchor, this);
    }
}
