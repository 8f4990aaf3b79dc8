package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * The button handler of the app's blocking message dialogs: confirming closes the activity the
 * dialog belongs to.
 */
public final class DialogClickHandler implements DialogInterface.OnClickListener {
    private final Activity activity;
    /** The lambda this stands for; the app makes only kind 5, which finishes the activity. */
    private final int kind;

    public DialogClickHandler(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
