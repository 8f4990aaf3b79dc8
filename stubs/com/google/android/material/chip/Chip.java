// Stand-in for the material library's Chip: a checkable button (toggle-button look) with an
// optional start icon (24dp). Inside a ChipGroup, checking it unchecks the others.
package com.google.android.material.chip;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.CompoundButton;
import unnamed.ChipIconTarget;

public class Chip extends CompoundButton {
    /** Called after each change of the checked state (set directly or through setOnCheckedChangeListener). */
    public OnCheckedChangeListener checkedListener;
    /** Where a loaded icon goes: the chip's start icon. */
    public final ChipIconTarget iconTarget = this::setChipIcon;

    public Chip(Context context) {
        this(context, null);
    }

    public Chip(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.buttonStyleToggle);
    }

    public Chip(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // As the library's chip text (body text): shown as written, not in the button style's capitals.
        setAllCaps(false);
        super.setOnCheckedChangeListener((button, checked) -> {
            if (getParent() instanceof ChipGroup group) {
                group.onChipChecked(this, checked);
            }
            if (checkedListener != null) {
                checkedListener.onCheckedChanged(button, checked);
            }
        });
    }

    @Override
    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        checkedListener = listener;
    }

    /** Shows {@code icon} at the start, drawn at the chip icon size (24dp) whatever its own size. */
    public void setChipIcon(Drawable icon) {
        if (icon != null) {
            int size = Math.round(24 * getResources().getDisplayMetrics().density);
            icon.setBounds(0, 0, size, size);
        }
        setCompoundDrawablesRelative(icon, null, null, null);
    }
}
