/*
 * Answers whether a package is in the foreground from the ActivityManager's running processes, not
 * from anything the client reports. isAllowed scans each process at foreground importance and
 * matches the package against the process name or the process's package list.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

/**
 * Decides whether a calling package counts as in the foreground, from the running processes
 * rather than from what the client claims.
 */
public final class PermissionsChecker {
    public final Object context;
    public final Object client;
    public final boolean enabled;

    public PermissionsChecker(Context context, DataSyncManager client, boolean enabled) {
        this.context = context;
        this.client = client;
        this.enabled = enabled;
    }

    /** True when a process running packageName has foreground importance. */
    public final boolean isAllowed(String packageName) {
        // The Context is stored as an Object, so it is cast back here. Without an ActivityManager
        // the caller cannot be seen, and the answer is false.
        ActivityManager activityManager = (ActivityManager) ((Context) this.context).getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager == null) {
            return false;
        }
        // getRunningAppProcesses may return null, which is treated as no foreground process.
        List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
        if (processes == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            // Lower importance values are more important. Only processes at IMPORTANCE_FOREGROUND
            // (100) or below go on, so a visible process at 200 is skipped.
            if (process.importance > ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                continue;
            }
            if (packageName.equals(process.processName)) {
                return true;
            }
            // A package can also match through any package sharing the process; pkgList may be
            // null.
            if (process.pkgList != null) {
                for (String pkg : process.pkgList) {
                    if (packageName.equals(pkg)) {
                        return true;
                    }
                }
            }
        }
        // No foreground process is named after the package or hosts it.
        return false;
    }
}
