// Stand-in for the thread assertion helper: only the members this app calls.
package unnamed;

import android.os.Looper;

public final class ThreadChecks {
    private ThreadChecks() {
    }

    /** The subscription framework runs its bookkeeping on the main thread. */
    public static void checkThread() {
        MainThreadChecks.ensure();
    }

    public static boolean isBackgroundThread() {
        return Looper.myLooper() != Looper.getMainLooper();
    }
}
