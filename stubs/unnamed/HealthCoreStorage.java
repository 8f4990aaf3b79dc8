// Stand-in for the metrics event logger (events for the metrics service): only the members this app calls.
package unnamed;

import android.content.Context;
import android.util.Base64;
import android.util.Log;

/**
 * The metrics service cannot be reached here: an executed event is written to the log (tag
 * {@code HealthCoreMetrics}), with the package that logged it and the event's bytes.
 */
public final class HealthCoreStorage {
    private static final String TAG = "HealthCoreMetrics";

    private final String packageName;

    private HealthCoreStorage(String packageName) {
        this.packageName = packageName;
    }

    public static HealthCoreStorage forContext(Context context) {
        return new HealthCoreStorage(context.getPackageName());
    }

    /** An event to send; nothing happens until {@link Request#execute}. */
    public Request send(GeneratedMessageLite event, Object options) {
        return new Request(event, options);
    }

    public final class Request {
        private final GeneratedMessageLite event;
        private final Object options;

        Request(GeneratedMessageLite event, Object options) {
            this.event = event;
            this.options = options;
        }

        public FutureResult<Void> execute() {
            Log.i(TAG, packageName + " " + event.getClass().getSimpleName()
                    + (options == null ? "" : " " + options) + ": "
                    + Base64.encodeToString(event.toByteArray(), Base64.NO_WRAP));
            return Futures.immediateVoidFuture();
        }
    }
}
