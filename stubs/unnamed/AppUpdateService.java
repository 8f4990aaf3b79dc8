// Stand-in for Play Core's client of the store's in-app update service: only the members this app calls.
package unnamed;

import android.util.Log;

/**
 * The connection to the store's update service. This host has no store to bind to, so
 * {@link #connection} stays null and callers log {@link #logNotConnected()} instead of calling it.
 */
public final class AppUpdateService {
    private static final String TAG = "AppUpdateService";

    /** Runs requests against the bound service. */
    public interface Connection {
        void execute(Runnable request, CompletionSource<?> completion);
    }

    /** Null: there is no update service on this host. */
    public final Connection connection = null;

    public static void logNotConnected() {
        Log.e(TAG, "onError(-9): the in-app update service is not available");
    }
}
