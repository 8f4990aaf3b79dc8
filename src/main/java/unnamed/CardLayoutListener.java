package unnamed;

import android.text.Layout;
import android.util.Pair;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

/**
 * Chooses how two aggregation cards are arranged once their texts are measured: side by side (the
 * start pair) when every duration and distance text fits on one line, otherwise stacked (the end
 * pair). It acts on the first layout pass that has measured the texts and then unregisters itself.
 */
public final class CardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private final TextView firstDuration;
    private final TextView secondDuration;
    private final TextView firstDistance;
    private final TextView secondDistance;
    private final Pair sideBySide;
    private final Pair stacked;

    /** {@code container} is the peer of the container both pairs were added to. */
    public CardLayoutListener(ViewAttributes container, TextView firstDuration, TextView secondDuration,
            TextView firstDistance, TextView secondDistance, Pair sideBySide, Pair stacked) {
        this.firstDuration = firstDuration;
        this.secondDuration = secondDuration;
        this.firstDistance = firstDistance;
        this.secondDistance = secondDistance;
        this.sideBySide = sideBySide;
        this.stacked = stacked;
    }

    @Override
    public void onGlobalLayout() {
        if (firstDuration.getLayout() == null || firstDuration.getWidth() == 0) {
            return;
        }
        firstDuration.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        boolean fits = fitsOneLine(firstDuration) && fitsOneLine(secondDuration)
                && fitsOneLine(firstDistance) && fitsOneLine(secondDistance);
        int sideBySideVisibility = fits ? View.VISIBLE : View.GONE;
        int stackedVisibility = fits ? View.GONE : View.VISIBLE;
        ((View) sideBySide.first).setVisibility(sideBySideVisibility);
        ((View) sideBySide.second).setVisibility(sideBySideVisibility);
        ((View) stacked.first).setVisibility(stackedVisibility);
        ((View) stacked.second).setVisibility(stackedVisibility);
    }

    /** A missing view or a text not laid out yet counts as fitting. */
    private static boolean fitsOneLine(TextView text) {
        if (text == null) {
            return true;
        }
        Layout layout = text.getLayout();
        if (layout == null) {
            return true;
        }
        int lines = layout.getLineCount();
        return lines <= 1 && (lines == 0 || layout.getEllipsisCount(lines - 1) == 0);
    }
}
