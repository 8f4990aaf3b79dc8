// Stand-in for the material library's TextInputLayout: a vertical layout around a text field, with
// a helper text line below it.
package com.google.android.material.textfield;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TextInputLayout extends LinearLayout {
    private TextView helper;

    public TextInputLayout(Context context) {
        this(context, null);
    }

    public TextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /** Shows {@code text} below the field; null or empty hides it. */
    public void setHelperText(CharSequence text) {
        if (helper == null) {
            helper = new TextView(getContext());
            addView(helper);
        } else if (indexOfChild(helper) != getChildCount() - 1) {
            removeView(helper);
            addView(helper);
        }
        helper.setText(text);
        helper.setVisibility(text == null || text.length() == 0 ? View.GONE : View.VISIBLE);
    }
}
