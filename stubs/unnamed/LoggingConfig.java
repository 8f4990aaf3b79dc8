// Stand-in for the performance-monitoring library's logging configuration: only the members this app calls.
package unnamed;

/** Logging settings, built with no overrides. */
public final class LoggingConfig {
    public final boolean enabled;

    private LoggingConfig(boolean enabled) {
        this.enabled = enabled;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private boolean enabled;

        public Builder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public LoggingConfig build() {
            return new LoggingConfig(enabled);
        }
    }
}
