// Stand-in for the material library's Snackbar: a short message shown at the bottom of the screen
// for a while.
package unnamed;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class SnackbarBuilder {
    private static final int LENGTH_INDEFINITE = -2;
    private static final int LENGTH_LONG = 0;

    private final ViewGroup parent;
    private final TextView view;
    private final int duration;
    /** Keeps the snackbar above its anchor view; null when it has none. */
    public AnchorHandler anchorListener;

    private SnackbarBuilder(ViewGroup parent, CharSequence text, int duration) {
        this.parent = parent;
        this.duration = duration;
        this.view = new TextView(parent.getContext());
        int padding = (int) (16 * parent.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        view.setBackgroundColor(0xFF323232);
        view.setTextColor(0xFFFFFFFF);
        view.setText(text);
    }

    /** A snackbar with the string {@code resId}, shown in the content view of {@code anchor}'s window. */
    public static SnackbarBuilder make(View anchor, int resId, int duration) {
        View root = anchor.getRootView().findViewById(android.R.id.content);
        ViewGroup parent = root instanceof ViewGroup group ? group : (ViewGroup) anchor.getRootView();
        return new SnackbarBuilder(parent, anchor.getResources().getText(resId), duration);
    }

    public void show() {
        ViewGroup.LayoutParams params = parent instanceof FrameLayout
                ? new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM)
                : new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        parent.addView(view, params);
        if (anchorListener != null) {
            anchorListener.onGlobalLayout();
        }
        if (duration != LENGTH_INDEFINITE) {
            view.postDelayed(this::dismiss, duration == LENGTH_LONG ? 2750 : 1500);
        }
    }

    /** Raises the snackbar so that it ends where {@code anchor} begins (in window coordinates). */
    void placeAbove(View anchor) {
        int[] anchorLocation = new int[2];
        int[] parentLocation = new int[2];
        anchor.getLocationInWindow(anchorLocation);
        parent.getLocationInWindow(parentLocation);
        int margin = Math.max(0, parentLocation[1] + parent.getHeight() - anchorLocation[1]);
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams params && params.bottomMargin != margin) {
            params.bottomMargin = margin;
            view.setLayoutParams(params);
        }
    }

    private void dismiss() {
        parent.removeView(view);
        if (anchorListener != null) {
            anchorListener.release();
        }
    }
}
