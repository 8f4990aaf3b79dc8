package unnamed;

import android.app.Activity;

import java.util.Optional;

/**
 * The peer of the screen that tells the user an app's permission request is blocked for now (while
 * the health data is migrated or until the app is updated). Its event handlers close the screen,
 * run the pending feedback action or open the app's help page.
 */
public final class BlockedPermissionsPeer {
    public final Activity activity;
    /** The feedback action the screen offers (the migration's), when there is one. */
    public final Optional pendingAction;

    public BlockedPermissionsPeer(Activity activity, Optional pendingAction) {
        this.activity = activity;
        this.pendingAction = pendingAction;
    }

    /**
     * The block was lifted: the screen closes without a result, so the requesting app can ask
     * again.
     */
    public HandlerResult resolve() {
        activity.setResult(Activity.RESULT_CANCELED);
        activity.finish();
        return HandlerResult.DONE;
    }
}
