package unnamed;

import java.util.concurrent.Executor;

/**
 * The stored auto-delete range as a fragment subscription's data source: each load reads the
 * auto-delete store and gives its {@link AutoDeleteRange} (never while nothing is stored). Writes
 * tracked under {@link AutoDeleteKeys#futureTag} make the subscribers load again.
 */
public final class AutoDeleteRangeSource implements DataTask {
    private final AutoDeleteKeys keys;

    public AutoDeleteRangeSource(AutoDeleteKeys keys) {
        this.keys = keys;
    }

    @Override
    public FutureResult execute() {
        Dispatcher store = (Dispatcher) keys.storeAndExecutor.second;
        return store.read().transform(state -> {
            AutoDeleteRange range = AutoDeleteRange.forNumber(((AutoDeleteState) state).step);
            return range == null ? AutoDeleteRange.AUTO_DELETE_RANGE_NEVER : range;
        }, (Executor) keys.storeAndExecutor.first);
    }

    @Override
    public Object getEmptyResult() {
        return AutoDeleteKeys.futureTag;
    }
}
