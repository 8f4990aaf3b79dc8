package unnamed;

/**
 * A source of one config: as a subscription data source it loads the config's current value
 * (kind 5), and currentConfig() gives the config itself.
 */
public final class ConfigSource implements DataTask {
    private final int kind;
    private final Object config;

    public ConfigSource(Object config, int kind) {
        this.kind = kind;
        this.config = config;
    }

    public Object currentConfig() {
        return config;
    }

    @Override
    public FutureResult execute() {
        return config instanceof FutureResult ? (FutureResult) config : Futures.immediateFuture(config);
    }

    @Override
    public Object getEmptyResult() {
        return this;
    }
}
