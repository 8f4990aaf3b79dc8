// Stand-in for the performance library's source of the device's running processes: only the members this app calls.
package unnamed;

import android.app.ActivityManager;
import android.content.Context;

import java.util.Collections;
import java.util.List;

/** The app processes the activity manager reports; {@link #available} is false without one. */
public final class ProcessListSource {
    public final boolean available;
    private final ActivityManager activityManager;

    public ProcessListSource(Context context) {
        this.activityManager = context.getSystemService(ActivityManager.class);
        this.available = activityManager != null;
    }

    /** The running app processes (ActivityManager.RunningAppProcessInfo), or none. */
    public Iterable getProcesses() {
        if (!available) {
            return Collections.emptyList();
        }
        List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
        return processes == null ? Collections.emptyList() : processes;
    }
}
