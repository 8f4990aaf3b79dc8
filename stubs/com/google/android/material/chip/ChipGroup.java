// Stand-in for the material library's ChipGroup: chips in rows from the start side (a chip that
// does not fit on a row starts the next one), with single selection.
package com.google.android.material.chip;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class ChipGroup extends LinearLayout {
    public ChipGroup(Context context) {
        this(context, null);
    }

    public ChipGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int room = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int[] size = place(room, widthMeasureSpec, heightMeasureSpec, false);
        setMeasuredDimension(resolveSize(size[0] + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(size[1] + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        place(right - left - getPaddingLeft() - getPaddingRight(), 0, 0, true);
    }

    /** Measures (or lays out) the shown chips row by row within {@code room}; gives the width and height used. */
    private int[] place(int room, int widthMeasureSpec, int heightMeasureSpec, boolean layout) {
        int x = 0, y = 0, rowHeight = 0, widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams params = (MarginLayoutParams) child.getLayoutParams();
            if (!layout) {
                measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            }
            int width = child.getMeasuredWidth() + params.leftMargin + params.rightMargin;
            if (x > 0 && x + width > room) {
                x = 0;
                y += rowHeight;
                rowHeight = 0;
            }
            if (layout) {
                // Rows run from the start side: from the right in a right-to-left layout.
                int childLeft = getLayoutDirection() == LAYOUT_DIRECTION_RTL
                        ? getWidth() - getPaddingRight() - x - params.rightMargin - child.getMeasuredWidth()
                        : getPaddingLeft() + x + params.leftMargin;
                int childTop = getPaddingTop() + y + params.topMargin;
                child.layout(childLeft, childTop, childLeft + child.getMeasuredWidth(), childTop + child.getMeasuredHeight());
            }
            x += width;
            widest = Math.max(widest, x);
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight() + params.topMargin + params.bottomMargin);
        }
        return new int[] {widest, y + rowHeight};
    }

    /** Keeps at most one chip checked: checking {@code chip} unchecks the others. */
    void onChipChecked(Chip chip, boolean checked) {
        if (!checked) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != chip && child instanceof Chip other && other.isChecked()) {
                other.setChecked(false);
            }
        }
    }
}
