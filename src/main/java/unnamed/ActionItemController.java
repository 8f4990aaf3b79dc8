package unnamed;

import android.content.res.TypedArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.apps.healthdata.shared.action.ActionItemView;

/**
 * Sets up an {@link ActionItemView}. Binders change {@link #enabled} and call the setters;
 * {@link #reset} returns the row to its empty state before it is bound to another item. The row's
 * texts are drawn disabled when the row itself is ({@link ActionItemView#setEnabled}).
 */
public final class ActionItemController {
    private final ActionItemView view;
    private final ImageView icon;
    private final TextView title;
    private final TextView text;
    private final TextView summary;
    /** Set by binders; the row's look and clicks do not depend on it. */
    public boolean enabled = true;

    public ActionItemController(ActionItemView view, ImageView icon, TextView title, TextView text, TextView summary) {
        this.view = view;
        this.icon = icon;
        this.title = title;
        this.text = text;
        this.summary = summary;
    }

    public void setTitle(int titleId) {
        setTitleText(view.getResources().getString(titleId));
    }

    // Spelling some callers use.
    public void setTitleRes(int titleId) {
        setTitle(titleId);
    }

    public void setTitleText(String titleText) {
        title.setText(titleText);
        title.setVisibility(View.VISIBLE);
    }

    public void setText(int textId) {
        text.setText(textId);
        text.setVisibility(View.VISIBLE);
    }

    /** Shows {@code summary} on the line below the title and the text. */
    public void setSummary(String summaryText) {
        summary.setText(summaryText);
        summary.setVisibility(View.VISIBLE);
    }

    /** Shows the drawable that the theme attribute {@code iconAttr} points to. */
    public void setIconAttr(int iconAttr) {
        TypedArray attrs = view.getContext().obtainStyledAttributes(new int[] {iconAttr});
        try {
            icon.setImageDrawable(attrs.getDrawable(0));
        } finally {
            attrs.recycle();
        }
        icon.setVisibility(icon.getDrawable() == null ? View.GONE : View.VISIBLE);
    }

    /**
     * Spelling some callers use for {@link #setIconAttr}: their attributes name icons (the same
     * ones the disconnect dialog and the Find compatible apps row show).
     */
    public void setButtonStyle(int iconAttr) {
        setIconAttr(iconAttr);
    }

    public void setClickListener(View.OnClickListener listener) {
        view.setOnClickListener(listener);
    }

    /** Clears everything a binder set. */
    public void reset() {
        enabled = true;
        title.setText(null);
        title.setVisibility(View.GONE);
        text.setText(null);
        text.setVisibility(View.GONE);
        summary.setText(null);
        summary.setVisibility(View.GONE);
        icon.setImageDrawable(null);
        icon.setVisibility(View.GONE);
        view.setOnClickListener(null);
    }
}
