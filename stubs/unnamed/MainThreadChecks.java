// Stand-in for the main-thread assertion helper: only the members this app calls.
package unnamed;

import android.os.Looper;

public final class MainThreadChecks {
    private MainThreadChecks() {
    }

    public static void ensure() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Must be called on the main thread");
        }
    }
}
