// Stand-in for the material library's ChipGroup: a horizontal row of chips with single selection.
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
