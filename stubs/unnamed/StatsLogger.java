// Stand-in for the platform stats logger the app reports its events to: only the members this app calls.
package unnamed;

import android.content.Context;
import android.util.Log;

/** Reports numbered events; here they go to the log under the app's package. */
public final class StatsLogger {
    private static final StatsLogger INSTANCE = new StatsLogger();

    private StatsLogger() {
    }

    public static StatsLogger instance() {
        return INSTANCE;
    }

    public void logEvent(int code, Context context) {
        Log.i("StatsLogger", context.getPackageName() + " event " + code);
    }
}
