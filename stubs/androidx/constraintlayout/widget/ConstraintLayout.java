// Stand-in for the ConstraintLayout library's ConstraintLayout: a RelativeLayout whose children are
// placed by relative rules (from the layout file, or written by a ConstraintSet); two views chained
// side by side share the width.
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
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

    /**
     * Two views a ConstraintSet chained side by side share the width: of a "match constraints"
     * size (0) each takes half; of their own sizes each keeps its own where both fit, else the
     * later one is held to what the earlier leaves, but to no less than half, so its text wraps.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int room = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        View later = null;
        int width = 0;
        for (int i = 0; i < getChildCount() && MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED; i++) {
            View child = getChildAt(i);
            View earlier = child.getLayoutParams() instanceof LayoutParams params && params.constraintRules != null
                    && params.constraintRules[END_OF] != 0
                    ? findViewById(params.constraintRules[END_OF]) : null;
            if (earlier == null || child.getVisibility() == GONE || earlier.getVisibility() == GONE
                    || !(earlier.getLayoutParams() instanceof LayoutParams before) || before.constraintRules == null
                    || before.constraintRules[START_OF] != child.getId() || before.width != child.getLayoutParams().width) {
                continue;
            }
            LayoutParams params = (LayoutParams) child.getLayoutParams();
            int free = room - before.getMarginStart() - before.getMarginEnd() - params.getMarginStart() - params.getMarginEnd();
            later = child;
            width = params.width;
            if (width == LayoutParams.MATCH_PARENT) {
                params.width = free / 2;
            } else {
                int atMost = MeasureSpec.makeMeasureSpec(Math.max(free, 0), MeasureSpec.AT_MOST);
                earlier.measure(atMost, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                child.measure(atMost, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                params.width = Math.min(child.getMeasuredWidth(), Math.max(free - earlier.getMeasuredWidth(), free / 2));
            }
            break;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (later != null) {
            later.getLayoutParams().width = width;
        }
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
