// Stand-in for the performance-monitoring library's tracking configuration builder: only the members this app calls.
package unnamed;

public final class TrackingConfigBuilder {
    private boolean enabled;

    public TrackingConfigBuilder setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public TrackingConfig build() {
        return new TrackingConfig(enabled);
    }
}
