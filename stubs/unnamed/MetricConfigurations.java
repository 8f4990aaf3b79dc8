// Stand-in for the performance-metrics library's per-metric configuration interface: only the members this app calls.
package unnamed;

public interface MetricConfigurations {
    /** At most this many samples of the metric are recorded per second. */
    int sampleRateLimit();

    /** Whether the metric is recorded at all. */
    boolean isEnabled();

    /** Checks that the configuration can be used; throws if not. */
    void checkConfiguration();
}
