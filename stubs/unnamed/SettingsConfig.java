// Stand-in for the performance-monitoring library's settings-monitoring configuration: only the members this app calls.
package unnamed;

/** Whether settings monitoring runs. */
public final class SettingsConfig {
    public final boolean enabled;

    SettingsConfig(boolean enabled) {
        this.enabled = enabled;
    }

    public static ConfigBuilder builder() {
        return new ConfigBuilder();
    }
}
