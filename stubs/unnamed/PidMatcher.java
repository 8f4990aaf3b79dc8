// Stand-in for the performance library's process-by-pid test: only the members this app calls.
package unnamed;

import android.app.ActivityManager;

/** Matches the running app process (ActivityManager.RunningAppProcessInfo) with one pid. */
public final class PidMatcher implements ProcessPredicate {
    private final int pid;

    public PidMatcher(int pid) {
        this.pid = pid;
    }

    @Override
    public boolean test(Object process) {
        return ((ActivityManager.RunningAppProcessInfo) process).pid == pid;
    }
}
