package unnamed;

import android.content.Context;
import android.content.Intent;

import java.util.Optional;
import java.util.concurrent.Executor;

/**
 * Finds what the recent-access list may offer for an app: the apps whose permission state the
 * peer (a {@link DataEntryDetailViewPeer}) loads, and an app's onboarding activity.
 */
public final class DataTypeResolver {
    /** The intent action an app's onboarding activity handles. */
    public static final String ACTION_SHOW_ONBOARDING = "androidx.health.ACTION_SHOW_ONBOARDING";

    public final Object peer;
    public final Object executor;

    public DataTypeResolver(DataEntryDetailViewPeer peer, Executor executor) {
        this.peer = peer;
        this.executor = executor;
    }

    /**
     * The explicit intent of the package's onboarding activity, if it declares one that is exported
     * and guarded by the onboarding permission.
     */
    public static Optional forPackage(Context context, String packageName) {
        Intent intent = new Intent(ACTION_SHOW_ONBOARDING).setPackage(packageName);
        return context.getPackageManager().queryIntentActivities(intent, 0).stream()
                .filter(new PermissionFilter(8))
                .findFirst()
                .map(new SwitchFunction2(intent, packageName, 10));
    }
}
