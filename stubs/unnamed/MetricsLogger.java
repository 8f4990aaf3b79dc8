// Stand-in for the metrics library's counter logger: only the members this app calls; counts in memory and logs.
package unnamed;

import android.util.Log;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Counts outcomes and latencies of the app's background operations and workers, keyed by the
 * joined labels (package, operation, retry mode, outcome), and writes each to the log.
 */
public final class MetricsLogger {
    private static final String TAG = "MetricsLogger";
    private final Map<String, Long> counts = new ConcurrentHashMap<>();
    private final Map<String, Long> latencyMillis = new ConcurrentHashMap<>();

    private void count(String... labels) {
        String key = String.join("/", labels);
        counts.merge(key, 1L, Long::sum);
        Log.d(TAG, "count " + key);
    }

    private void latency(long millis, String... labels) {
        String key = String.join("/", labels);
        latencyMillis.merge(key, millis, Long::sum);
        Log.d(TAG, "latency " + key + " " + millis + " ms");
    }

    /** An operation was attempted. */
    public void logEvent(String packageName, String operation, String retryMode) {
        count(packageName, operation, retryMode, "attempt");
    }

    public void logOutcome(String packageName, String operation, String retryMode, String outcome) {
        count(packageName, operation, retryMode, outcome);
    }

    public void logOutcomeLatency(long millis, String packageName, String operation, String retryMode, String outcome) {
        latency(millis, packageName, operation, retryMode, outcome);
    }

    public void logWorkOutcome(String packageName, String worker, String outcome) {
        count(packageName, worker, outcome);
    }

    public void logWorkLatency(long millis, String packageName, String worker, String outcome) {
        latency(millis, packageName, worker, outcome);
    }

    /** How often the labels were counted so far. */
    public long getCount(String... labels) {
        return counts.getOrDefault(String.join("/", labels), 0L);
    }

    /** The summed latency of the labels so far, in milliseconds. */
    public long getTotalLatencyMillis(String... labels) {
        return latencyMillis.getOrDefault(String.join("/", labels), 0L);
    }
}
