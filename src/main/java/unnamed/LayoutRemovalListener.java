/*
 * A one-shot global-layout listener that picks one of two alternative pairs of
 * AggregationCardViews inside the owner's ConstraintLayout. On its first call it unregisters
 * itself from firstLabel's observer. If that label has a text layout by then, it checks all four
 * labels for ellipsis. When none is ellipsized, secondPair is removed and firstPair is shown;
 * otherwise firstPair is removed and secondPair is shown.
 */
package unnamed;

import androidx.constraintlayout.widget.ConstraintLayout;
import android.util.Pair;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.google.android.apps.healthdata.managedata.datasources.AggregationCardView;

final class LayoutRemovalListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final TextView firstLabel;
    final TextView secondLabel;
    final TextView thirdLabel;
    final TextView fourthLabel;
    final Pair firstPair;
    final Pair secondPair;
    /**
     * The owner's attributes field is cast to the ConstraintLayout that holds both pairs.
     */
    final ViewAttributes owner;

    public LayoutRemovalListener(ViewAttributes owner, TextView firstLabel, TextView secondLabel, TextView thirdLabel, TextView fourthLabel, Pair firstPair, Pair secondPair) {
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.fourthLabel = fourthLabel;
        this.firstPair = firstPair;
        this.secondPair = secondPair;
        this.owner = owner;
    }

    @Override
    public final void onGlobalLayout() {
        TextView label = firstLabel;
        ViewTreeObserver observer = label.getViewTreeObserver();
        // Removed before the layout check, so if firstLabel has no text layout yet, neither pair
        // is ever removed or shown by this listener.
        observer.removeOnGlobalLayoutListener(this);
        if(label.getLayout() != null) {
            ViewAttributes attributes = owner;
            // The first pair stays only when none of the labels is ellipsized.
            if(!ViewAttributes.isEllipsized(label) && !ViewAttributes.isEllipsized(secondLabel) && !ViewAttributes.isEllipsized(thirdLabel) && !ViewAttributes.isEllipsized(fourthLabel)) {
                ConstraintLayout container = (ConstraintLayout)attributes.attributes;
                // The pair that loses is removed from the container rather than hidden. A later
                // layout cannot bring it back without adding it again.
                container.removeView((View)secondPair.first);
                container.removeView((View)secondPair.second);
                ((AggregationCardView)firstPair.first).setVisibility(0);
                ((AggregationCardView)firstPair.second).setVisibility(0);
                return;
            }

            // One ellipsized label is enough to choose secondPair. Visibility 0 is View.VISIBLE.
            ConstraintLayout container = (ConstraintLayout)attributes.attributes;
            container.removeView((View)firstPair.first);
            container.removeView((View)firstPair.second);
            ((AggregationCardView)secondPair.first).setVisibility(0);
            ((AggregationCardView)secondPair.second).setVisibility(0);
        }
    }
}
