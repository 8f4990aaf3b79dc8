package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

/**
 * Click actions that open a help resource. Kind 6: the auto-delete screen's "learn more" link,
 * which opens the help page about managing data in the browser.
 */
public final class ResourceSupplier implements View.OnClickListener {
    /** The help topic the app's "learn more" links open. */
    static final String LEARN_MORE_URL = "https://support.example/android?p=get_started_hc";

    private final Object owner;

    public ResourceSupplier(Object owner, int kind, byte[] unused) {
        if (kind != 6) {
            throw new IllegalArgumentException("Unknown click action kind " + kind);
        }
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        Activity activity = activityOf(view.getContext());
        if (activity != null) {
            new HelpCenterLauncher(activity, "").launch(LEARN_MORE_URL);
        }
    }

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
