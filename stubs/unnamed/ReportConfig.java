// Stand-in for the performance-monitoring library's report configuration: only the members this app calls.
package unnamed;

/** Whether reports are sent. */
public final class ReportConfig {
    public final boolean enabled;

    ReportConfig(boolean enabled) {
        this.enabled = enabled;
    }

    public static ConfigBuilder builder() {
        return new ConfigBuilder();
    }
}
