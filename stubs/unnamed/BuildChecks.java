// Stand-in for the image-loading library's thread check: only the member this app calls.
package unnamed;

import android.os.Looper;

public final class BuildChecks {
    private BuildChecks() {
    }

    /**
     * True off the main thread. There a load cannot follow a fragment's lifecycle, so callers use
     * the application-wide loader instead.
     */
    public static boolean isSupported() {
        return Looper.myLooper() != Looper.getMainLooper();
    }
}
