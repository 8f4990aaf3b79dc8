// Stand-in for the performance-monitoring library's on/off feature configuration builder: only the members this app calls.
package unnamed;

/** Builds the on/off settings of one monitoring feature (settings or report). */
public final class ConfigBuilder {
    private boolean enabled;

    public ConfigBuilder setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    // Spelling some callers use.
    public ConfigBuilder setActive(boolean active) { return setEnabled(active); }

    public SettingsConfig build() {
        return new SettingsConfig(enabled);
    }

    /** The report settings with this flag and the library's defaults for everything else. */
    public ReportConfig buildWithDefaults() {
        return new ReportConfig(enabled);
    }
}
