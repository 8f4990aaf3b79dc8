// Stand-in for the work attempt logger: only the members this app calls.
package unnamed;

import android.util.Log;

/** Logs worker events (attempts, outcomes) under a tag. */
public class AttemptLogger {
    public void logEvent(String tag, String workerName, String event) {
        Log.i(tag == null ? "WorkerEvents" : tag, workerName + ": " + event);
    }
}
