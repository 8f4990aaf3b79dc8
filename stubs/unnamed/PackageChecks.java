// Stand-in for a device-properties helper (a static check of the device type from its package
// manager): only the member this app calls, under the name the caller spells it.
package unnamed;

import android.content.pm.PackageManager;

public final class PackageChecks {
    private PackageChecks() {
    }

    /**
     * Whether the device is an automotive one (the one device type besides a phone that the app's
     * code knows: its units screen has a layout of its own there). On a phone it is false, so the
     * storage cleanup keeps the records and trims only the change log by its configured interval.
     */
    public static boolean isPackageEnabled(PackageManager packageManager) {
        return packageManager.hasSystemFeature(PackageManager.FEATURE_AUTOMOTIVE);
    }
}
