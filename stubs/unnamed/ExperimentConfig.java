// Stand-in for the performance-monitoring library's experiment configuration: only the members this app calls.
package unnamed;

/** Experiment settings, built with no overrides. */
public final class ExperimentConfig {
    public final boolean enabled;

    private ExperimentConfig(boolean enabled) {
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

        public ExperimentConfig build() {
            return new ExperimentConfig(enabled);
        }
    }
}
