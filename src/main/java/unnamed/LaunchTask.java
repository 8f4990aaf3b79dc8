package unnamed;

import java.util.function.Supplier;

/**
 * One data load, started as soon as it is built: the fetcher runs on the task executor, its result
 * (or failure) goes into the load state, and observers registered with the event logger under that
 * state are told to reload once the load is done.
 */
public final class LaunchTask implements FutureCallback2 {
    private final LoadState state;
    private final int load;
    public final FluentFuture future;

    public LaunchTask(Supplier dataFetcher, LoadState state, StateSnapshot snapshot, TaskExecutor executor, EventLogger eventLogger) {
        this.state = state;
        this.load = state.begin(snapshot);
        this.future = executor.submit(dataFetcher);
        Futures.addCallback(future, this, InlineExecutor.INSTANCE);
        eventLogger.watch(future, state);
    }

    @Override
    public void onSuccess(Object value) {
        state.complete(load, value);
    }

    @Override
    public void onFailure(Throwable failure) {
        state.fail(load, failure);
    }
}
