// Stand-in for the performance-monitoring library's tracking configuration: only the members this app calls.
package unnamed;

/** Whether tracking runs. */
public final class TrackingConfig {
    public final boolean enabled;

    TrackingConfig(boolean enabled) {
        this.enabled = enabled;
    }

    public static TrackingConfigBuilder builder() {
        return new TrackingConfigBuilder();
    }
}
