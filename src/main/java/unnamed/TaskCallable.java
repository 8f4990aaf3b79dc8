/*
 * A single callable whose stage number picks which asynchronous step call runs, with primary,
 * secondary and config as stage-specific inputs. Stage 0 fans out per-package access checks and
 * joins them, and stage 1 chains a dispatcher update into a transform. Stage 2 replaces a
 * package's permissions, stage 3 applies a BiFunction to two futures, stage 4 starts worker work
 * and attaches it to a resource handle, and any other value wraps a future in a timeout. The three
 * constructors store their arguments into different fields, so each stage needs the matching
 * constructor.
 */
package unnamed;

import androidx.work.WorkerParameters;

import java.time.Duration;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.function.BiFunction;

public final class TaskCallable implements FutureCallable {
    /**
     * Selects the branch in call; any value outside 0 to 4 reaches the timeout branch.
     */
    private final int stage;
    public final Object primary;
    public final Object secondary;
    public final Object config;

    public TaskCallable(WorkerComponent primary, ResourceHandle secondary, WorkerParameters config, int stage) {
        this.stage = stage;
        this.primary = primary;
        this.secondary = secondary;
        this.config = config;
    }

    public TaskCallable(Object config, Object primary, Object secondary, int stage) {
        this.stage = stage;
        this.config = config;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final FutureResult call() {
        switch (this.stage) {
            case 0:
                // Futures.getUnchecked blocks if these futures are not yet done.
                KeyedResults primaryResults = (KeyedResults) Futures.getUnchecked((Future) this.primary);
                KeyedResults secondaryResults = (KeyedResults) Futures.getUnchecked((Future) this.secondary);
                Map<String, FutureResult> futureMap = new HashMap<>();
                Iterator iterator = secondaryResults.keySet().iterator();
                // Each package in the secondary results gets one access-check future from the
                // allowlist checker, keyed by package name.
                while (iterator.hasNext()) {
                    String packageName = (String) iterator.next();
                    ImmutableIntSet rids = secondaryResults.get(packageName);
                    DataEntryDetailViewPeer dataEntryDetailViewPeer = (DataEntryDetailViewPeer) config;
                    FutureResult futureResult = ((AllowlistChecker) dataEntryDetailViewPeer.eventLogger).checkPackageAccess(packageName, rids);
                    futureMap.put(packageName, futureResult);
                }
                Collection<FutureResult> futures = futureMap.values();
                FutureCombiner collectionFuture = Futures.whenAllSucceed(futures);
                AsyncStep asyncStep = new AsyncStep(this.config, secondaryResults, primaryResults, futureMap, 4);
                Executor executor = (Executor) ((DataEntryDetailViewPeer) config).statusView;
                // Once all the checks succeed, AsyncStep mode 4 runs on the peer's statusView
                // executor with both result maps and the per-package futures.
                return collectionFuture.callAsync(asyncStep, executor);
            case 1:
                PackageQueryHelper helper = (PackageQueryHelper) this.config;
                // helper.secondary is updated with MappingFunction(13) on helper.primary as
                // executor. The result is then transformed on this.secondary as executor.
                FutureResult helperResult = ((Dispatcher) helper.secondary).update(new MappingFunction(13), (Executor) helper.primary);

                FluentFuture future = FluentFuture.from(helperResult);
                return future.transform(new FunctionDispatcher(this.primary, 9), (Executor) this.secondary);
            case 2:
                DataEntryDetailViewPeer peer = (DataEntryDetailViewPeer) this.config;
                // Only the enabled items of the primary future's set are sent to
                // replacePermissions for the package held in secondary.
                ImmutableIntSet newPermissions = DataEntryDetailViewPeer.filterEnabledItems((ImmutableIntSet) Futures.getUnchecked((Future) this.primary));
                ArrayList permissionList = new ArrayList<>(newPermissions);
                String packageName = (String) this.secondary;
                return ((PermissionManager) peer.dataClient).replacePermissions(packageName, permissionList);
            case 3:
                BiFunction biFunction = (BiFunction) this.secondary;
                // The BiFunction constructor stores the first future in config and the second in
                // primary, so the arguments arrive in that order.
                Object result1 = Futures.getUnchecked((Future) this.config);
                Object result2 = Futures.getUnchecked((Future) this.primary);
                return (FutureResult) biFunction.apply(result1, result2);
            case 4:
                FutureResult futureResult = (((WorkerFactory) (((WorkerComponent) this.primary).workerFactoryProvider.get())).startWork((WorkerParameters) this.config));

                ResourceHandle resourceHandle = (ResourceHandle) this.secondary;
                // The handle is attached to the started work's future, which is the same future
                // returned to the caller.
                resourceHandle.attach(futureResult);
                return futureResult;
            default:
                final BackgroundTaskState state = (BackgroundTaskState) this.config;
                // Waits on state.timeoutFuture and discards its value before reading the duration
                // from primary.
                Futures.getUnchecked(state.timeoutFuture);
                Duration timeoutDuration = (Duration) Futures.getUnchecked((Future) this.primary);
                return state.scheduler.withTimeout((FutureResult) this.secondary, timeoutDuration);
        }
    }


    /**
     * Stores its arguments in a different order than it takes them: the task goes to secondary,
     * the first future to config and the second to primary. Stage 3 depends on this order.
     */
    public TaskCallable(BiFunction task, FutureResult primaryResult, FutureResult secondaryResult, int stage) {
        this.stage = stage;
        this.secondary = task;
        this.config = primaryResult;
        this.primary = secondaryResult;
    }
}
