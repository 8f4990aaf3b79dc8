// Stand-in for a package-state helper: only the members this app calls.
package unnamed;

import android.content.pm.PackageManager;

public final class PackageChecks {
    /** The health platform's own package, whose state switches the long-retention cleanup. */
    public static final String HEALTH_PACKAGE = "com.google.android.apps.healthdata";

    private PackageChecks() {
    }

    /** Whether the health package is installed and not disabled. */
    public static boolean isPackageEnabled(PackageManager packageManager) {
        try {
            return packageManager.getApplicationInfo(HEALTH_PACKAGE, 0).enabled;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
