/*
 * Holds an alert-style dialog's title, message, icon, button texts and click messages, plus the
 * views they appear in once those are bound. Layout resource ids and the centre-buttons flag are
 * read once from the theme in the constructor. setIcon and setTitle store a value and also update
 * the bound view if there is one, so they take effect before or after binding. setButton only
 * stores text and a message.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewStub;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

public final class DialogController {
    public View customView;
    ListAdapter adapter;
    public final Context context;
    final int customLayoutResId;
    public final du dialogInterface;
    public final int layoutResId;
    public final Window window;
    public CharSequence title;
    public TextView titleView;
    public View view;
    public CharSequence message;
    public TextView messageView;
    NestedScrollView scrollView;
    public Drawable icon;
    public int iconResId;
    public ImageView iconView;
    public Button positiveButton;
    public CharSequence positiveButtonText;
    public Message positiveButtonMessage;
    public Button negativeButton;
    public CharSequence negativeButtonText;
    public Message negativeButtonMessage;
    public Button neutralButton;
    public CharSequence neutralButtonText;
    public final Handler handler;
    public ListView listView;
    public final boolean centerButtons;
    final int buttonPanelResId;
    public final int listLayoutResId;
    final int iconLayoutResId;
    final int titleLayoutResId;
    public boolean cancelable;
    int checkedItem;
    public final View.OnClickListener buttonHandler;

    public DialogController(Context context, du alertDialog, Window window) {
        this.cancelable = false;
        this.iconResId = 0;
        // checkedItem starts at -1, a value no list position takes.
        this.checkedItem = -1;
        this.buttonHandler = new ge(this, 1);
        this.context = context;
        this.dialogInterface = alertDialog;
        this.window = window;
        this.handler = new cw(alertDialog);
        int[] attrs = ef.e;
        // The attributes are read with no attribute set and the given default style attribute.
        // Each missing resource id comes back as 0, and buttons are centred unless the theme says
        // otherwise. recycle releases the array after all reads.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(null, attrs, 2130968626, 0);
        this.layoutResId = obtainStyledAttributes.getResourceId(0, 0);
        this.listLayoutResId = obtainStyledAttributes.getResourceId(2, 0);
        this.buttonPanelResId = obtainStyledAttributes.getResourceId(4, 0);
        this.titleLayoutResId = obtainStyledAttributes.getResourceId(5, 0);
        this.customLayoutResId = obtainStyledAttributes.getResourceId(7, 0);
        this.iconLayoutResId = obtainStyledAttributes.getResourceId(3, 0);
        this.centerButtons = obtainStyledAttributes.getBoolean(6, true);
        obtainStyledAttributes.getDimensionPixelSize(1, 0);
        obtainStyledAttributes.recycle();
        alertDialog.c().p(1);
    }

    /**
     * Checks the view itself, then its children from last to first, recursing into nested groups
     * and stopping at the first text editor found.
     */
    static boolean hasTextEditor(View view) {
        if (view.onCheckIsTextEditor()) {
            return true;
        }
        if (!(view instanceof ViewGroup)) {
            return false;
        }
        ViewGroup viewGroup = (ViewGroup) view;
        int childCount = viewGroup.getChildCount();
        while (childCount > 0) {
            childCount--;
            if (hasTextEditor(viewGroup.getChildAt(childCount))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Gravity 1 is center-horizontal, and a weight of 0.5 gives the button a share of the row's
     * spare width. The button must already carry LinearLayout params, or the cast fails.
     */
    public static final void centerButton(Button button) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) button.getLayoutParams();
        layoutParams.gravity = 1;
        layoutParams.weight = 0.5f;
        button.setLayoutParams(layoutParams);
    }

    /**
     * Uses the first view when present and removes the second from its parent, so only one
     * container remains; otherwise it uses the second. A ViewStub is inflated and the inflated
     * view is returned. With both arguments null, the result is null.
     */
    public static final ViewGroup resolveContainer(View view, View view2) {
        if (view == null) {
            return (ViewGroup) (view2 instanceof ViewStub ? ((ViewStub) view2).inflate() : view2);
        } else {
            if (view2 != null) {
                ViewParent parent = view2.getParent();
                if (parent instanceof ViewGroup) {
                    ((ViewGroup) parent).removeView(view2);
                }
            }
            return (ViewGroup) (view instanceof ViewStub ? ((ViewStub) view).inflate() : view);
        }
    }

    public final void setIcon(Drawable drawable) {
        this.icon = drawable;
        // The resource id is reset to 0, so only the drawable is recorded. With a bound view, a
        // null drawable hides the view as GONE and a non-null one makes it VISIBLE.
        this.iconResId = 0;
        ImageView imageView = this.iconView;
        if (imageView != null) {
            if (drawable == null) {
                imageView.setVisibility(8);
                return;
            }
            imageView.setVisibility(0);
            this.iconView.setImageDrawable(drawable);
        }
    }

    public final void setTitle(CharSequence charSequence) {
        this.title = charSequence;
        TextView textView = this.titleView;
        if (textView != null) {
            textView.setText(charSequence);
        }
        // The window title is set even when no title view is bound yet.
        this.window.setTitle(charSequence);
    }

    public final void setButton(int i, CharSequence charSequence, DialogInterface.OnClickListener onClickListener) {
        Message obtainMessage;
        // A listener is wrapped in a handler message whose what field is the button id. A null
        // listener leaves the stored message null.
        if (onClickListener != null) {
            obtainMessage = this.handler.obtainMessage(i, onClickListener);
        } else {
            obtainMessage = null;
        }
        // -2 selects the negative button; any other id sets the positive one
        if (i != -2) {
            this.positiveButtonText = charSequence;
            this.positiveButtonMessage = obtainMessage;
            return;
        }
        this.negativeButtonText = charSequence;
        this.negativeButtonMessage = obtainMessage;
    }
}
