package com.google.android.apps.healthdata.shared.action;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.ActionItemController;

/**
 * A row that stands for one action (delete data, get help, see unused apps, ...): an optional icon,
 * a title, a text and a summary line. The binders set it up through its peer.
 */
public final class ActionItemView extends LinearLayout {
    private final ActionItemController peer;

    public ActionItemView(Context context) {
        this(context, null);
    }

    public ActionItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ActionItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        float density = getResources().getDisplayMetrics().density;
        int padding = Math.round(16 * density);
        setPadding(padding, padding, padding, padding);
        setClickable(true);
        setFocusable(true);
        ImageView icon = new ImageView(context);
        // The action's icon, by the id a binder hides it with.
        icon.setId(unnamed.R.id.id_0066);
        int iconSize = Math.round(24 * density);
        LayoutParams iconParams = new LayoutParams(iconSize, iconSize);
        iconParams.setMarginEnd(padding);
        addView(icon, iconParams);
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        TextView title = new TextView(context);
        TextView text = new TextView(context);
        TextView summary = new TextView(context);
        texts.addView(title);
        texts.addView(text);
        texts.addView(summary);
        addView(texts, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        peer = new ActionItemController(this, icon, title, text, summary);
        peer.reset();
    }

    /** A disabled row is also drawn disabled: its icon and texts follow it. */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        unnamed.ActionsViewHolder.setEnabledRecursive(this, enabled);
    }

    public ActionItemController peer() {
        return peer;
    }

    // Spelling some callers use.
    public ActionItemController getController() {
        return peer();
    }
}
