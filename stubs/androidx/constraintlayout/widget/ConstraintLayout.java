// Stand-in for the ConstraintLayout library's ConstraintLayout: a RelativeLayout whose children are
// placed by relative rules (from the layout file, or written by a ConstraintSet).
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class ConstraintLayout extends RelativeLayout {
    /** The set last applied by {@link ConstraintSet#applyTo}, or null. */
    public ConstraintSet constraintSet;

    public ConstraintLayout(Context context) {
        super(context);
    }

    public ConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public static class LayoutParams extends RelativeLayout.LayoutParams {
        /** The rules a ConstraintSet wrote, with start and end kept (getRules() gives them as left and right). */
        int[] constraintRules;

        /** A width or height of 0 means "match the constraints": fill the space between both anchors. */
        public LayoutParams(int width, int height) {
            super(width, height);
        }
    }
}
