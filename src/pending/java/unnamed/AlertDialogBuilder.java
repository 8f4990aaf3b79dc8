/*
 * Collects dialog settings in a cv parameter object through its setters and turns them into a da
 * dialog in create. create copies each set value onto the dialog's controller, builds a list view
 * only when list data is present, and configures cancel and key handling. Setters therefore take
 * effect only for dialogs created after them.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.support.v7.app.AlertController$RecycleListView;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

public class AlertDialogBuilder {

    public final cv params;

    private final int themeResId;

    /**
     * Constructor using a context for this builder and the dialog it creates, with the theme
     * resolved for theme id 0.
     */
    public AlertDialogBuilder(Context context) {
        // The theme id passed on is the result of da.a for id 0, not 0 itself.
        this(context, da.a(context, 0));
    }

    /**
     * Constructor using a context for this builder and the dialog it creates.
     */
    public AlertDialogBuilder(Context context, int themeResId) {
        this.params = new cv(new ContextThemeWrapper(context,
                da.a(context, themeResId)));
        // The raw id is kept for create, while the context wrapper uses the value returned by
        // da.a.
        this.themeResId = themeResId;
    }

    /**
     * Returns a {@link Context} with the theme used for dialogs created by this builder.
     *
     * @return A Context for built Dialogs.
     */
    public final Context getContext() {
        return params.a;
    }

    public da create() {
        final cv p = params;
        final da dialog = new da(p.a, themeResId);
        final cy controller = dialog.a;

        // A non-null p.e goes to controller.w and skips the title and icon from setTitle and
        // setIcon entirely.
        if (p.e != null) {
            controller.w = p.e;
        } else {
            if (p.d != null) {
                controller.b(p.d);
            }
            if (p.c != null) {
                controller.a(p.c);
            }
        }
        if (p.f != null) {
            controller.e = p.f;
            TextView view = controller.v;
            if (view != null) {
                view.setText(p.f);
            }
        }
        if (p.g != null) {
            controller.f(DialogInterface.BUTTON_POSITIVE, p.g,
                    p.h);
        }
        if (p.i != null) {
            controller.f(DialogInterface.BUTTON_NEGATIVE, p.i,
                    p.j);
        }

        // The list branch runs only when p.m or p.n is set; otherwise no list view is inflated.
        if (p.m != null || p.n != null) {
            AlertController$RecycleListView listView = (AlertController$RecycleListView)
                    p.b.inflate(controller.B, null);
            ListAdapter listAdapter;
            // With p.r the cs adapter is always used; otherwise a supplied p.n adapter wins over
            // building a cx adapter from p.m, whose layout depends on p.s.
            if (p.r) {
                listAdapter = new cs(p, p.a,
                        controller.C, p.m, listView);
            } else {
                int layout = p.s
                        ? controller.D : controller.E;
                listAdapter = (p.n != null) ? p.n
                        : new cx(p.a,
                        layout, p.m);
            }

            controller.x = listAdapter;
            controller.y = p.t;

            if (p.o != null) {
                listView.setOnItemClickListener(
                        new ct(p, dialog.a));
            } else if (p.u != null) {
                listView.setOnItemClickListener(
                        new cu(p, listView, dialog.a));
            }

            // p.s is checked first, so if both p.s and p.r are set the list is single-choice.
            if (p.s) {
                listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            } else if (p.r) {
                listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
            }
            controller.f = listView;
        }

        if (p.p != null) {
            controller.g = p.p;
            controller.h = false;
        }

        dialog.setCancelable(p.k);
        // Touch-outside cancelling is turned on only for a cancelable dialog; a non-cancelable one
        // keeps the dialog's default.
        if (p.k) {
            dialog.setCanceledOnTouchOutside(true);
        }
        // Cancel and dismiss listeners are always cleared, while a key listener is set only when
        // p.l is present.
        dialog.setOnCancelListener(null);
        dialog.setOnDismissListener(null);
        if (p.l != null) {
            dialog.setOnKeyListener(p.l);
        }
        return dialog;
    }

    public final void setIcon(Drawable icon) {
        params.c = icon;
    }

    public final void setTitle(CharSequence title) {
        params.d = title;
    }

    public final void setMessage(CharSequence message) {
        params.f = message;
    }

    public final void setView(View view) {
        params.p = view;
    }

    public final void setPositiveButton(CharSequence text,
                                        final DialogInterface.OnClickListener listener) {
        params.g = text;
        params.h = listener;
    }

}
