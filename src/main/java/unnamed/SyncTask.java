/*
 * Runnable that builds one asynchronous request chain for the calling package and reports its
 * outcome through a CompletionCallback. It first looks the package up in the dispatcher's app
 * cache, then runs two fixed steps. It then picks one of four tail steps, depending on whether a
 * permission token is present and on the dispatcher's featureEnabled or debugEnabled flag. The
 * chain's result and the tracker's future for the package must both succeed before AsyncStep
 * produces the final value, and every stage after the lookup runs on the dispatcher's executor.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class SyncTask implements Runnable {
    public final RequestDispatcher dispatcher;
    public final FutureCallbackAdapter2 callbackAdapter;
    public final RequestContext requestContext;
    public final int attempt;
    public final MetricsEventBuilder eventBuilder;
    public final Mapper mapper;

    public SyncTask(RequestDispatcher dispatcher,
                    FutureCallbackAdapter2 callbackAdapter,
                    RequestContext requestContext,
                    int attempt,
                    MetricsEventBuilder eventBuilder,
                    Mapper mapper
    ) {
        this.dispatcher = dispatcher;
        this.callbackAdapter = callbackAdapter;
        this.requestContext = requestContext;
        this.attempt = attempt;
        this.eventBuilder = eventBuilder;
        this.mapper = mapper;
    }

    @Override
    public final void run() {
        RequestDispatcher dispatcher;
        CompletionCallback completionCallback = new CompletionCallback(dispatcher = this.dispatcher, callbackAdapter, 1);
        MetricsEventBuilder eventBuilder = this.eventBuilder;
        // The event builder is shared with the later stages, which all run after this timestamp is
        // set.
        eventBuilder.lastEventTime = TimeUtils.now();

        AppCache appCache = dispatcher.permissionChecker;
        RequestContext requestContext1 = this.requestContext;
        String callingPackage = requestContext1.callingPackage;
        FluentFuture initialFuture = FluentFuture.from(appCache.lookup(callingPackage));

        String packageName;
        MigrationChunkFunction chunkFunction = new MigrationChunkFunction(dispatcher, packageName = callingPackage, requestContext1, attempt, eventBuilder, 2);

        Executor executor = dispatcher.executor;
        // MigrationChunkFunction case 2 receives the lookup result together with the package, the
        // request context and the attempt number.
        FluentFuture checkedFuture = initialFuture.transformAsync(chunkFunction, executor);

        MultiFunction2 multiFunction;
        MigrationFunction migrationFunction;
        FluentFuture resultFuture = checkedFuture.transformAsync(new MultiFunction2(dispatcher, packageName, 15), executor);

        boolean hasToken = Preconditions2.hasValue(requestContext1.permissionToken);
        // There are four tails: token with the feature on, token only, no token with debug on, and
        // neither. The two DispatchingFunction tails also write eventBuilder.state: 5 when a token
        // is present, 2 when it is not.
        if (hasToken) {
            boolean featureEnabled = dispatcher.featureEnabled;
            if (featureEnabled) {
                multiFunction = new MultiFunction2(dispatcher, packageName, 16);
                resultFuture = resultFuture.transformAsync(multiFunction, executor);

                migrationFunction = new MigrationFunction(eventBuilder, requestContext1, 19, null);
                checkedFuture = resultFuture.transform(migrationFunction, executor);

                resultFuture = checkedFuture;
            } else {
                eventBuilder.state = 5;
                DispatchingFunction dispatchingFunction = new DispatchingFunction(requestContext1, 6);
                checkedFuture = resultFuture.transform(dispatchingFunction, executor);

                resultFuture = checkedFuture;
            }
        } else {
            boolean debugEnabled = dispatcher.debugEnabled;
            if (debugEnabled) {
                MigrationTask migrationTask = new MigrationTask(dispatcher, packageName, requestContext1, 17);
                checkedFuture = resultFuture.transformAsync(migrationTask, executor);

                SwitchTask switchTask = new SwitchTask(dispatcher, eventBuilder, requestContext1, packageName, 6);

                resultFuture = checkedFuture.transformAsync(switchTask, executor);
            } else {
                eventBuilder.state = 2;
                DispatchingFunction dispatchingFunction = new DispatchingFunction(requestContext1, 6);
                checkedFuture = resultFuture.transform(dispatchingFunction, executor);

                resultFuture = checkedFuture;
            }
        }
        Mapper mapper = this.mapper;
        // tracker.track is called only after the chain is assembled, and its future is joined with
        // the chain's result below.
        FutureResult futureResult = dispatcher.tracker.track(packageName);
        // If either future fails, whenAllSucceed fails without running AsyncStep, and
        // completionCallback receives that failure.
        Futures.addCallback(Futures.whenAllSucceed(resultFuture, futureResult).callAsync(new AsyncStep(resultFuture, futureResult, eventBuilder, mapper, 5), executor), completionCallback, executor);
    }
}
