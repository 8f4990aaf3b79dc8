// Stand-in for the material library's Snackbar: a short message shown at the bottom of the screen
// for a while, one at a time.
package unnamed;

import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class SnackbarBuilder implements ClickCounter {
    private static final int LENGTH_INDEFINITE = -2;
    private static final int LENGTH_LONG = 0;

    private final ViewGroup parent;
    private final ContentLayout view;
    private final int duration;
    /** The context of the window the snackbar shows in. */
    public final Context context;
    /** Whether the action button is shown; the caller sets it with the button's text. */
    public boolean hasAction;
    private boolean dismissed;
    /** The snackbar showing: as the library's, a new one takes its place (one at a time). */
    private static SnackbarBuilder shown;

    /** The snackbar's row: the message, then an action button (gone until the caller shows it). */
    public static final class ContentLayout extends LinearLayout {
        public final TextView messageView;
        public final TextView actionButton;

        ContentLayout(Context context, CharSequence text) {
            super(context);
            setOrientation(HORIZONTAL);
            setGravity(Gravity.CENTER_VERTICAL);
            int padding = (int) (16 * getResources().getDisplayMetrics().density);
            setPadding(padding, padding, padding, padding);
            setBackgroundColor(0xFF323232);
            setAccessibilityLiveRegion(ACCESSIBILITY_LIVE_REGION_POLITE); // a screen reader speaks it when shown
            messageView = new TextView(context);
            messageView.setTextColor(0xFFFFFFFF);
            messageView.setText(text);
            addView(messageView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            actionButton = new android.widget.Button(context, null, android.R.attr.textViewStyle); // a button with the text look
            actionButton.setTextColor(0xFF8AB4F8);
            actionButton.setPaddingRelative(padding, 0, 0, 0);
            actionButton.setVisibility(GONE);
            addView(actionButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }
    /** Keeps the snackbar above its anchor view; null when it has none. */
    public AnchorHandler anchorListener;

    private SnackbarBuilder(ViewGroup parent, CharSequence text, int duration) {
        this.parent = parent;
        this.duration = duration;
        this.context = parent.getContext();
        this.view = new ContentLayout(context, text);
    }

    /** The snackbar's view. */
    public ContentLayout contentLayout() {
        return view;
    }

    /** Closes the snackbar because of {@code event} (1: its action was clicked). */
    @Override
    public void record(int event) {
        dismiss();
    }

    /** A snackbar with the string {@code resId}, shown in the content view of {@code anchor}'s window. */
    public static SnackbarBuilder make(View anchor, int resId, int duration) {
        View root = anchor.getRootView().findViewById(android.R.id.content);
        ViewGroup parent = root instanceof ViewGroup group ? group : (ViewGroup) anchor.getRootView();
        return new SnackbarBuilder(parent, anchor.getResources().getText(resId), duration);
    }

    public void show() {
        if (shown != null) {
            shown.dismiss();
        }
        shown = this;
        ViewGroup.LayoutParams params = parent instanceof FrameLayout
                ? new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM)
                : new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        parent.addView(view, params);
        if (anchorListener != null) {
            anchorListener.onGlobalLayout();
        }
        if (duration != LENGTH_INDEFINITE) {
            // As the library's snackbar: at least as long as the person's accessibility timeout asks ("Time to take action" with an action),
            // from API 29, which brought that timeout; below it, its own time.
            int timeout = duration == LENGTH_LONG ? 2750 : 1500;
            view.postDelayed(this::dismiss, Build.VERSION.SDK_INT < 29 ? timeout : context.getSystemService(AccessibilityManager.class).getRecommendedTimeoutMillis(timeout,
                    AccessibilityManager.FLAG_CONTENT_TEXT | (hasAction ? AccessibilityManager.FLAG_CONTENT_CONTROLS : 0)));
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
        if (dismissed) {
            return;
        }
        dismissed = true;
        shown = shown == this ? null : shown;
        parent.removeView(view);
        if (anchorListener != null) {
            anchorListener.release();
        }
    }
}
