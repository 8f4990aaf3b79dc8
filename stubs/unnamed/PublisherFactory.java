// Stand-in for the performance library's metric recorder factory: no metrics backend here, so records go to the log.
package unnamed;

import android.util.Log;

import java.util.concurrent.Executor;

public class PublisherFactory {
    private static final String TAG = "MetricRecorder";

    /**
     * A publisher that writes each record to the log on {@code executor}. {@code configs} and
     * {@code settings} configure sending to a backend, which this host does not have. The
     * one-letter name is its callers' spelling.
     */
    public Publisher a(Executor executor, Lazy configs, Provider settings) {
        return record -> Futures.submit(() -> {
            Log.d(TAG, record.event + (record.flag ? " (unsampled)" : ""));
            return null;
        }, executor);
    }
}
