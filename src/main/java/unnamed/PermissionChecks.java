package unnamed;

import android.content.Context;

/** Checks of the special permissions the permission screens depend on. */
public final class PermissionChecks {
    private PermissionChecks() {
    }

    /** Whether the app may read usage stats (needed to tell when an app reads in the background). */
    public static boolean hasUsageStatsAccess(Context context) {
        return Converters.hasUsageAccess(context);
    }
}
