// Stand-in for the app framework's alert-dialog builder: an android.app.AlertDialog.Builder whose
// button listeners run inside trace spans.
package unnamed;

import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import java.util.OptionalInt;
import java.util.function.Supplier;

/** The visual-element (analytics) logger and ids that callers pass are not used. */
public final class DialogBuilder {
    private final Fragment fragment;
    private final Context context;
    private final ClickListener2 tracer;
    private final AlertDialog.Builder builder;
    private CharSequence title;
    private Drawable icon;
    private boolean centered;

    public DialogBuilder(Fragment fragment, ClickListener2 tracer, Object visualElements, OptionalInt rootVisualElement) {
        this.fragment = fragment;
        this.context = fragment.getContext();
        this.tracer = tracer;
        this.builder = new AlertDialog.Builder(context);
    }

    /** Shows the drawable that theme attribute {@code attr} names as the dialog's icon. */
    public void setIconAttribute(int attr) {
        TypedValue value = new TypedValue();
        icon = context.getTheme().resolveAttribute(attr, value, true) && value.resourceId != 0
                ? context.getDrawable(value.resourceId) : null;
        builder.setIcon(icon);
    }

    // Spellings some callers use.
    public void setIcon(int attr) { setIconAttribute(attr); }
    public void setIconRes(int attr) { setIconAttribute(attr); }
    public void setLayout(int attr) { setIconAttribute(attr); }

    public void setTitle(int titleId) {
        setTitle(context.getText(titleId));
    }

    public void setTitle(CharSequence title) {
        this.title = title;
        builder.setTitle(title);
    }

    // Spelling some callers use.
    public void setTitleRes(int titleId) { setTitle(titleId); }

    public void setMessage(int messageId) {
        builder.setMessage(messageId);
    }

    public void setMessage(CharSequence message) {
        builder.setMessage(message);
    }

    // Spelling some callers use.
    public void setMessageRes(int messageId) { setMessage(messageId); }

    public void setView(View view) {
        builder.setView(view);
    }

    /** Centres the icon above the title. */
    public void applyDefaults() {
        centered = true;
    }

    // Spellings some callers use.
    public void applyDefaultStyle() { applyDefaults(); }
    public void prepare() { applyDefaults(); }
    public void reset() { applyDefaults(); }

    /** A button that only closes the dialog. */
    public void setPositiveButton(int textId) {
        builder.setPositiveButton(textId, null);
    }

    public void setPositiveButton(int textId, int visualElement) {
        setPositiveButton(textId);
    }

    public void setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
        builder.setPositiveButton(textId, traced("positive", listener));
    }

    public void setPositiveButton(int textId, DialogInterface.OnClickListener listener, int visualElement) {
        setPositiveButton(textId, listener);
    }

    public void setPositiveButton(int textId, DialogInterface.OnClickListener listener, OptionalInt visualElement) {
        setPositiveButton(textId, listener);
    }

    // Spelling some callers use.
    public void setPositiveAction(int textId, DialogInterface.OnClickListener listener, int visualElement) { setPositiveButton(textId, listener); }
    public void setConfirmAction(int textId, DialogInterface.OnClickListener listener, int visualElement) { setPositiveButton(textId, listener); }

    public void setNegativeButton(int textId) {
        builder.setNegativeButton(textId, null);
    }

    public void setNegativeButton(int textId, int visualElement) {
        setNegativeButton(textId);
    }

    public void setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
        builder.setNegativeButton(textId, traced("negative", listener));
    }

    public void setNegativeButton(int textId, DialogInterface.OnClickListener listener, int visualElement) {
        setNegativeButton(textId, listener);
    }

    // Spellings some callers use.
    public void setNegativeText(int textId, int visualElement) { setNegativeButton(textId); }
    public void setCancelAction(int textId, DialogInterface.OnClickListener listener, int visualElement) { setNegativeButton(textId, listener); }

    public void setNeutralButton(int textId) {
        builder.setNeutralButton(textId, null);
    }

    public void setNeutralButton(int textId, DialogInterface.OnClickListener listener) {
        builder.setNeutralButton(textId, traced("neutral", listener));
    }

    // Event buttons: a click sends the event {@code events} makes from the dialog's fragment up to the handlers above it.

    public void setPositiveButton(int textId, Supplier<?> events) {
        setPositiveButton(textId, eventSender(events));
    }

    public void setNeutralButton(int textId, Supplier<?> events) {
        builder.setNeutralButton(textId, traced("neutral", eventSender(events)));
    }

    public void setNegativeButton(int textId, Supplier<?> events) {
        setNegativeButton(textId, eventSender(events));
    }

    // Spellings some callers use (the visual-element id is not logged).
    public void setPositiveEventButton(int textId, Supplier<?> events, int visualElement) { setPositiveButton(textId, events); }
    public void setNeutralButton(int textId, Supplier<?> events, int visualElement) { setNeutralButton(textId, events); }
    public void setNeutralEventButton(int textId, Supplier<?> events, int visualElement) { setNeutralButton(textId, events); }
    public void setPositiveButton(int textId, Supplier<?> events, int visualElement) { setPositiveButton(textId, events); }

    public void setConfirmAction(int textId, Supplier<?> events, int visualElement) { setPositiveButton(textId, events); }
    public void setCancelAction(int textId, Supplier<?> events, int visualElement) { setNegativeButton(textId, events); }

    public void setNeutralButton(int textId, DialogInterface.OnClickListener listener, int visualElement) {
        builder.setNeutralButton(textId, traced("neutral", listener));
    }

    private DialogInterface.OnClickListener eventSender(Supplier<?> events) {
        return (dialog, which) -> Preconditions2.sendEvent((Loggable) events.get(), fragment);
    }

    public AlertDialog create() {
        if (centered && (title != null || icon != null)) {
            builder.setCustomTitle(centeredTitle());
        }
        return builder.create();
    }

    // Spelling some callers use.
    public AlertDialog build() { return create(); }

    private DialogInterface.OnClickListener traced(String button, DialogInterface.OnClickListener listener) {
        return new TracingDialogListener(tracer, "onClick", 0, "Dialog " + button + " button clicked", listener);
    }

    private View centeredTitle() {
        int padding = (int) (24 * context.getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        layout.setPadding(padding, padding, padding, 0);
        if (icon != null) {
            ImageView iconView = new ImageView(context);
            iconView.setImageDrawable(icon);
            layout.addView(iconView);
        }
        if (title != null) {
            TextView titleView = new TextView(context);
            titleView.setText(title);
            titleView.setGravity(Gravity.CENTER);
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
            layout.addView(titleView);
        }
        return layout;
    }
}
