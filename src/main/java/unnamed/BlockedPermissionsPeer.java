package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.util.Optional;

/**
 * The peer of the screen that tells the user an app's permission request is blocked for now (while
 * the health data is migrated or until the app is updated). Its event handlers close the screen,
 * run the pending feedback action or open the app's help page.
 */
public final class BlockedPermissionsPeer {
    public final Activity activity;
    /** The feedback action the screen offers (a {@link SharedStateHolder} of the feedback client), when there is one. */
    public final Optional pendingAction;
    /** The app that must be updated. */
    public final String packageName;

    public BlockedPermissionsPeer(Activity activity, Optional pendingAction, String packageName) {
        this.activity = activity;
        this.pendingAction = pendingAction;
        this.packageName = packageName;
    }

    /** "Check for updates": the app's page in the app store, where it can be updated. */
    public HandlerResult resolve() {
        Intent store = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        IntentLauncher.launch(activity, store);
        return HandlerResult.DONE;
    }
}
