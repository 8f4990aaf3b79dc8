package unnamed;

/**
 * A source of one config: as a subscription data source it loads the config's current value
 * (kind 5), and currentConfig() gives the config itself. For the in-app updates config the value
 * is the update flow the screen asks for: 0 none, 1 the immediate flow, 2 the flexible one.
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
        if (config instanceof InAppUpdatesConfig) {
            return updateFlowToRequest((InAppUpdatesConfig) config);
        }
        return config instanceof FutureResult ? (FutureResult) config : Futures.immediateFuture(config);
    }

    @Override
    public Object getEmptyResult() {
        return this;
    }

    /**
     * Asks the store for the update info: an available update is asked for immediately where that
     * flow is on and the update is at least its delay (in days) old, else flexibly under the same
     * rule; a flexible update that is already downloaded asks for the flexible flow, which then
     * offers the restart. With both flows off the store is not asked.
     */
    private static FutureResult updateFlowToRequest(InAppUpdatesConfig config) {
        if (!config.immediateUpdatesEnabled && !config.flexibleUpdatesEnabled) {
            return Futures.immediateFuture(0);
        }
        SettableFuture<Integer> flow = SettableFuture.create();
        PendingTask<AppUpdateState> info = config.manager.requestUpdateInfo();
        info.addListener(config.executor, task -> {
            if (task.getException() != null) {
                flow.setException(task.getException());
                return;
            }
            AppUpdateState update = (AppUpdateState) task.result();
            if (config.flexibleUpdatesEnabled && update.installStatus == AppUpdateState.INSTALL_STATUS_DOWNLOADED) {
                flow.set(2);
            } else if (config.immediateUpdatesEnabled && update.stalenessDays >= config.immediateDelay
                    && update.intentFor(new UpdateOptions(UpdateOptions.IMMEDIATE)) != null) {
                flow.set(1);
            } else if (config.flexibleUpdatesEnabled && update.stalenessDays >= config.flexibleDelay
                    && update.intentFor(new UpdateOptions(UpdateOptions.FLEXIBLE)) != null) {
                flow.set(2);
            } else {
                flow.set(0);
            }
        });
        return flow;
    }
}
