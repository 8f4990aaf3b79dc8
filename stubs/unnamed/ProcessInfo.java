// Stand-in for the app framework's current-process helper: only the members this app calls.
package unnamed;

import android.app.Application;
import android.os.Build;

public final class ProcessInfo {
    private ProcessInfo() {
    }

    /** Whether the process name can be read (Android 9 and later). */
    public static boolean isAvailable() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;
    }

    /** The name of the running process, or null when it is not known. */
    public static String currentProcessName() {
        return isAvailable() ? Application.getProcessName() : null;
    }
}
