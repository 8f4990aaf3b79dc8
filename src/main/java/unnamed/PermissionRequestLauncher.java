package unnamed;

import android.content.Context;

/**
 * What an onboarding link of the recent-access list starts from: the context the onboarding
 * activity is started in, and the permission request counts, which are reset first so that the
 * app may ask for its permissions again.
 */
public final class PermissionRequestLauncher {
    public final Context context;
    public final PermissionStateStore requestCounter;

    public PermissionRequestLauncher(Context context, PermissionStateStore requestCounter) {
        this.context = context;
        this.requestCounter = requestCounter;
    }
}
