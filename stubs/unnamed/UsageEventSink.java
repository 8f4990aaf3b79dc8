// Stand-in for the usage logging client: only the members this app calls.
package unnamed;

import android.util.Log;

/**
 * The usage logging service cannot run here, so events are written to the log instead of being
 * uploaded.
 */
public class UsageEventSink {
    public FutureResult<Void> send(Object event) {
        Log.i("UsageEvents", String.valueOf(event));
        return Futures.immediateVoidFuture();
    }
}
