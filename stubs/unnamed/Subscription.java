// Stand-in for the subscription framework's per-callbacks subscription: only the members this app calls.
package unnamed;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

/**
 * Loads a source's data for one callbacks object and hands each result to it on the callback
 * executor. A newer load supersedes an older one.
 */
public final class Subscription {
    public FetchState fetchState;
    public CallbackState callbackState;
    public DataTask source;
    public DataObserver observer;
    public final EventLogger dataSources;
    public final CallbackTracker callbackTracker = new CallbackTracker();
    public final CallbackTracker loadTracker = new CallbackTracker();
    public final SerialExecutor callbackExecutor;
    public final Executor errorExecutor;
    public LoadRequest currentLoad;

    public Subscription(DataTask source, EventLogger dataSources, SerialExecutor callbackExecutor, Executor errorExecutor) {
        this.source = source;
        this.dataSources = dataSources;
        this.callbackExecutor = callbackExecutor;
        this.errorExecutor = errorExecutor;
    }

    /** Starts {@code request}; its result is applied on the callback executor if still current. */
    public void startLoad(LoadRequest request) {
        currentLoad = request;
        FutureResult future = request.provider.execute();
        LoadResult result = new LoadResult(future, new CacheResult(AbsentOptional.INSTANCE, false));
        loadTracker.setCurrent(result);
        future.addListener(() -> {
            if (!loadTracker.isCurrent(result) || future.isCancelled()) {
                return;
            }
            try {
                applyResult(request, result);
                finishLoad(request);
            } catch (RuntimeException e) {
                deliverError(e);
            }
        }, callbackExecutor);
    }

    /** Pins {@code result} and hands its value to the callbacks; a failed load is delivered as an error. */
    public void applyResult(LoadRequest request, LoadResult result) {
        try {
            Futures.getDone(result.future());
        } catch (ExecutionException e) {
            deliverError(e.getCause());
            return;
        }
        callbackState = withPinnedResult(callbackState, result);
    }

    public void finishLoad(LoadRequest request) {
        if (currentLoad == request) {
            currentLoad = null;
        }
    }

    public void deliverError(Throwable failure) {
        if (callbackState != null && callbackState.callbacks != null) {
            callbackState.callbacks.onError(failure);
        }
    }

    /** Whether the callbacks now hold data (so an open fetch can be closed). */
    public boolean awaitingData() {
        return callbackState.data.isPresent();
    }

    /** {@code state} with {@code result} pinned and its value handed to the callbacks. */
    public static CallbackState withPinnedResult(CallbackState state, LoadResult result) {
        Object value = Futures.getUnchecked(result.future());
        state.callbacks.onNewData(value);
        return new CallbackState(state.version, state.callbacks, state.fetchOpen, OptionalValue.of(result), OptionalValue.fromNullable(value));
    }

    public static void notifyLoading(LoadingCallbacks callbacks) {
        callbacks.onLoading();
    }

    public static void notifyLoaded(LoadingCallbacks callbacks) {
        callbacks.onLoaded();
    }
}
