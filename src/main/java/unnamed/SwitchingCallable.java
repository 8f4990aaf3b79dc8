/*
 * Runs one asynchronous task chosen by an integer kind, with the single input object cast to a
 * different type in each branch. call() switches on kind and returns a FutureResult. Some branches
 * wrap a value that is already known or pass a future straight through. Others start chains of
 * transformAsync steps on supplied executors, and a few start several futures and join them with
 * whenAllSucceed. Some branches create new callables or schedule this class again with another
 * kind, as the click-flag branch does when it queues the count-file branch. Kind and input are
 * final, so an instance always runs the same branch.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import androidx.work.impl.WorkDatabase;

import java.time.Duration;
import java.time.Instant;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public final class SwitchingCallable implements FutureCallable {
    /**
     * Selects the branch that call() runs; any value without its own case falls to the default
     * branch, which treats input as a Provider.
     */
    private final int kind;
    /**
     * Untyped payload that each branch casts to the type it expects, so a kind paired with the
     * wrong input fails with ClassCastException when call() runs.
     */
    public final Object input;

    public SwitchingCallable(Object input, int kind) {
        this.kind = kind;
        this.input = input;
    }

    @Override
    public final FutureResult call() throws Exception {
        // Starts at 0: the observer branch counts up from it, and the daily branch passes it to
        // DatabaseCleanupTask while it is still 0.
        int i = 0;
        switch (this.kind) {
            case 0:
                ((Runnable) this.input).run();
                return ImmediateFuture.NULL;
            case 1: {
                // Daily maintenance builds seven independent futures and puts ImmediateFuture.NULL
                // in place of any disabled step, so every slot of the array passed to
                // whenAllSucceed holds a value.
                DailyMaintenanceWorker w = (DailyMaintenanceWorker) this.input;
                DailyLogger settings = w.config;
                FutureResult sampledMetrics;
                // Metrics are sampled: a batchSize of 0 or less turns them off; otherwise
                // nextInt(batchSize) returns 0 about once per batchSize runs, so a batchSize of 10
                // collects on roughly one run in ten.
                if (settings.batchSize <= 0) {
                    sampledMetrics = ImmediateFuture.NULL;
                } else if (settings.random.nextInt(settings.batchSize) != 0) {
                    sampledMetrics = ImmediateFuture.NULL;
                } else {
                    ProtoBuilder protoBuilder = StorageStatsProto.DEFAULT_INSTANCE.newBuilder();
                    FluentFuture metricsFuture = FluentFuture.from(settings.metrics.load());
                    // Both callbacks share protoBuilder and run in order on settings.executor;
                    // kind 7 starts only after the load and the kind 6 step have completed.
                    FluentFuture firstStep = metricsFuture.transformAsync(new DispatchingCallback(settings, protoBuilder, 6), settings.executor);
                    sampledMetrics = firstStep.transformAsync(new DispatchingCallback(settings, protoBuilder, 7), settings.executor);
                }
                FutureResult[] tasks = new FutureResult[7];
                tasks[0] = sampledMetrics;
                tasks[1] = !settings.enabled ? ImmediateFuture.NULL : FluentFuture.from(settings.scheduler.load()).transformAsync(new MigrationFlowFunction(settings, 12), settings.executor);
                FutureResult connectionCheck;
                // The connection check runs only when dryRun is set; it starts from the NULL
                // future, so the callback still runs on settings.executor.
                if (!settings.dryRun) {
                    connectionCheck = ImmediateFuture.NULL;
                } else {
                    ProtoBuilder protoBuilder2 = ConnectionMetrics.DEFAULT_INSTANCE.newBuilder();
                    connectionCheck = FluentFuture.from(ImmediateFuture.NULL).transformAsync(new DispatchingCallback(settings, protoBuilder2, 5), settings.executor);
                }
                tasks[2] = connectionCheck;
                FutureResult recordCleanup;
                if (!settings.verbose) {
                    recordCleanup = ImmediateFuture.NULL;
                } else {
                    DataTypeTitleHolder dataTypeTitleHolder = settings.storage;
                    // Targets records older than 30 days before now. The read and the cutoff
                    // callback run on the executor held in subtitleText; only the final
                    // PairingExporter transform uses settings.executor.
                    Instant cutoff = Instant.now().minus(Duration.ofDays(30));
                    recordCleanup = FluentFuture.from(((AsyncDatabase) ((DataRepository) dataTypeTitleHolder.titleText).lifecycle).readRecords(new DatabaseQueryTask(5)).transformAsync(new DispatchingCallback(dataTypeTitleHolder, cutoff, 4), (Executor) dataTypeTitleHolder.subtitleText)).transform(new PairingExporter(settings), settings.executor);
                }
                tasks[3] = recordCleanup;
                AnalyticsLogger analyticsLogger = settings.config;
                // logDailySession runs on every call, whether or not the logger is enabled.
                analyticsLogger.logDailySession();
                FutureResult futureResult = ImmediateFuture.NULL;
                tasks[4] = futureResult;
                Duration duration = settings.window;
                // When the logger is enabled, the cleanup future replaces futureResult before it
                // fills slot 5; otherwise slot 5 keeps the placeholder.
                if (analyticsLogger.enabled) {
                    ResourceHandle span = analyticsLogger.sessionState.beginSpan("Deleting Examples (from db) older than given duration.", "com/google/android/apps/healthdata/logging/federatedanalytics/HealthConnectExampleLoggerImpl", "clearAllOlderThan", 139);
                    FutureResult cleanup;
                    try {
                        cleanup = analyticsLogger.store.execute(new DatabaseCleanupTask(duration, i));
                    } catch (Throwable th) {
                        try {
                            span.close();
                        } catch (Throwable th2) {
                            th.addSuppressed(th2);
                        }
                        throw th;
                    }
                    span.close();
                    futureResult = cleanup;
                }
                tasks[5] = futureResult;
                tasks[6] = w.stats.recordRun("DailyMaintenanceWorker");
                // Joins all seven futures with whenAllSucceed and finishes with
                // StorageInfoCallable(1) on the worker's executor.
                return Futures.whenAllSucceed(tasks).call(new StorageInfoCallable(1), w.executor);
            }
            case 2: {
                int unusedState = AsyncSupport.state;
                return Futures.submit((Callable) this.input, InlineExecutor.INSTANCE);
            }
            case 3: {
                CardBinder binder = (CardBinder) this.input;
                // Both lazies are resolved before the checks; the count file is processed only
                // when the file and its name are both present, and otherwise the placeholder is
                // returned.
                OptionalValue fileOption = (OptionalValue) ((Lazy) binder.titleView).get();
                boolean present = fileOption.isPresent();
                Object nameValue = ((Lazy) binder.subtitleView).get();
                if (present) {
                    OptionalValue nameOption = (OptionalValue) nameValue;
                    if (nameOption.isPresent()) {
                        Object fileValue = fileOption.get();
                        String name = (String) nameOption.get();
                        File file = (File) fileValue;
                        CountFile countFile = new CountFile(file, name);
                        // The count is read and the file deleted before the threshold test, and
                        // the in-memory count is reset to 0 and marked loaded, so a stored count
                        // is used up even when it stays below the threshold.
                        int count = countFile.read();
                        countFile.getFile().delete();
                        countFile.count = 0;
                        countFile.loaded = true;
                        // With a threshold of 5, a stored count of 5 or more sends an event, while
                        // a count of 4 returns the placeholder.
                        if (count >= ((LogSettings) ((Provider) binder.settingsProvider).get()).threshold) {
                            Object sink = binder.context;
                            UsageEventBuilder eventBuilder = UsageEvent.newBuilder();
                            ProtoBuilder payloadBuilder = UsagePayload.DEFAULT_INSTANCE.newBuilder();
                            ProtoBuilder detailBuilder = EventDetail.DEFAULT_INSTANCE.newBuilder();
                            // The builder's instance is made mutable before its fields are written
                            // directly; the same guard comes before the payload writes.
                            if (!detailBuilder.instance.isMutable()) {
                                detailBuilder.copyOnWrite();
                            }
                            EventDetail detail = (EventDetail) detailBuilder.instance;
                            // Sets code to 6 and records it in presenceBits; the built detail is
                            // then stored on the payload together with its own presence bit.
                            detail.code = 6;
                            detail.presenceBits |= 1;
                            if (!payloadBuilder.instance.isMutable()) {
                                payloadBuilder.copyOnWrite();
                            }
                            UsagePayload payload = (UsagePayload) payloadBuilder.instance;
                            EventDetail builtDetail = (EventDetail) detailBuilder.build();
                            // getClass() throws NullPointerException if build() returned null, so
                            // a null detail is never stored.
                            builtDetail.getClass();
                            payload.detail = builtDetail;
                            payload.presenceBits |= 0x800000;
                            eventBuilder.setPayload((UsagePayload) payloadBuilder.build());
                            UsageEvent event = eventBuilder.build();
                            return ((UsageEventSink) sink).send(event);
                        }
                        return ImmediateFuture.NULL;
                    }
                }
                return ImmediateFuture.NULL;
            }
            case 4: {
                EventUploader uploader = (EventUploader) this.input;
                // started.getAndSet(true) lets only the first enabled call that finds started
                // false schedule the upload; later calls and disabled calls return the
                // placeholder, and a disabled call leaves started unchanged.
                return (!uploader.isEnabled() || uploader.started.getAndSet(true)) ? ImmediateFuture.NULL : uploader.schedule(6, (UploadState) uploader.stateProvider.get(), ((LogSettings) uploader.settingsProvider.get()).policy);
            }
            case 5: {
                EventUploader uploader = (EventUploader) this.input;
                if (uploader.isEnabled()) {
                    CardBinder counter = uploader.counter;
                    // getAndSet(false) clears the click flag, so each time the flag is set the
                    // count-file branch (kind 3) is queued on counter.layout once; its future is
                    // dropped and the placeholder is returned at once.
                    if (!((AtomicBoolean) counter.clickCallbacks).getAndSet(false)) {
                        FutureResult skipped = ImmediateFuture.NULL;
                    } else {
                        Futures.submitAsync(new SwitchingCallable(counter, 3), (Executor) counter.layout);
                    }
                }
                return ImmediateFuture.NULL;
            }
            case 6: {
                return AsyncSupport.runWith(((StoreWriter) this.input).source, new IndexedAction(this.input, 4));
            }
            case 7: {
                // get() is called only for its side effect; the service it returns is discarded.
                BackgroundService unusedService = (BackgroundService) ((ServiceStarter) this.input).serviceProvider.get();
                return ImmediateFuture.NULL;
            }
            case 8: {
                return ((BatchFlusher) this.input).flush();
            }
            case 9: {
                Object obj = this.input;
                AsyncFunction transform = ErrorMapper.wrap(new OpenerFunction(obj, 1));
                UriFileOpener opener = (UriFileOpener) obj;
                // The OpenerFunction step, wrapped by ErrorMapper, runs on opener.executor after
                // uriFuture completes.
                return Futures.nonCancellationPropagating(Futures.transformAsync(opener.uriFuture, transform, opener.executor));
            }
            case 10: {
                Object obj2 = this.input;
                UriFileOpener opener = (UriFileOpener) obj2;
                // getDone expects uriFuture to be complete already, so this branch depends on
                // running after that future finishes.
                Uri uri = (Uri) Futures.getDone(opener.uriFuture);
                try {
                    return Futures.immediate(((UriFileOpener) this.input).open(uri));
                } catch (IOException e) {
                    // After an IOException, recovery is tried only when a fallback handler is
                    // present and neither the exception nor its direct cause is an
                    // UnrecoverableIOException; in the other cases the returned future fails with
                    // e.
                    AppDataHelper retryContext = new AppDataHelper(this.input);
                    OptionalValue handler = opener.fallbackHandler;
                    if (!handler.isPresent()) {
                        return Futures.immediateFailedFuture(e);
                    }
                    if ((e instanceof UnrecoverableIOException) || (e.getCause() instanceof UnrecoverableIOException)) {
                        return Futures.immediateFailedFuture(e);
                    }
                    // The handler's recovery future is passed to TaskDispatcher kind 20, wrapped
                    // by ErrorMapper, on opener.executor.
                    return Futures.transformAsync(((RecoveryHandler) handler.get()).recover(e, retryContext), ErrorMapper.wrap(new TaskDispatcher(this.input, 20)), opener.executor);
                }
            }
            case 11: {
                FutureResult result = (FutureResult) this.input;
                return result;
            }
            case 12: {
                return Futures.immediateFuture(this.input);
            }
            case 13: {
                RequirementManager manager = (RequirementManager) this.input;
                List observers = manager.observers;
                ImmutableList arrayList;
                // The observer list is copied while holding its own lock, so callbacks run without
                // that lock and are unaffected by later changes to the list.
                synchronized (observers) {
                    arrayList = ImmutableList.copyOf(observers);
                }
                List arrayList2 = new ArrayList<>(arrayList.size());
                int size = arrayList.size();
                while (i < size) {
                    RequirementObserver observer = (RequirementObserver) arrayList.get(i);
                    FutureResult result;
                    try {
                        // A throwing observer is logged as a warning and replaced by a null-valued
                        // future, so one failing callback does not stop the rest from being
                        // notified.
                        result = observer.onStateChanged();
                    } catch (Throwable e) {
                        LogSupport.logWithCause(RequirementManager.logger.atWarning(), "OnRequirementStateChanged observer failed.", "com/google/apps/tiktok/account/api/controller/AccountRequirementManagerImpl", "notifyRequirementStateChanged", '\u00c6', "AccountRequirementManagerImpl.java", e);
                        result = Futures.immediateFuture(null);
                    }
                    arrayList2.add(result);
                    i++;
                }
                return Futures.whenAllSucceed(arrayList2).call(new StorageInfoCallable(9), InlineExecutor.INSTANCE);
            }
            case 14: {
                return ((RefreshJob) this.input).start();
            }
            case 15: {
                return SyncCoordinator.combine(((Provider) ((SyncCoordinator) this.input).source).get()).call(new StorageInfoCallable(6), InlineExecutor.INSTANCE);
            }
            case 16: {
                LegacyAccountCheck check = (LegacyAccountCheck) this.input;
                // Looks for dataDir/shared_prefs/accounts.xml and, if that is missing, the same
                // path with .bak appended; when neither exists the result is false and no accounts
                // are fetched.
                File file = new File(((Context) check.deps.context).getApplicationInfo().dataDir, "shared_prefs/accounts.xml");
                if (!file.exists()) {
                    file = new File(String.valueOf(file.getPath()).concat(".bak"));
                }
                if (file.exists()) {
                    return Futures.transform(((AccountSource) check.deps.accountSource).fetch(), new DispatchFunction(14), InlineExecutor.INSTANCE);
                }
                return Futures.immediateFuture(false);
            }
            case 17: {
                final PermissionComponent component = (PermissionComponent) this.input;
                WorkRuntime runtime = WorkRuntime.getInstance((Context) component.component);
                // Calls from a non-background thread throw IllegalArgumentException before the
                // store is reset, so neither the reset nor the submitted task starts on such a
                // thread.
                if (!ThreadChecks.isBackgroundThread()) {
                    throw new IllegalArgumentException("You must call this method on a background thread");
                }
                ((WorkDatabase) runtime.storage.database).getStore().reset();
                final TaskExecutorService executor = (TaskExecutorService) component.container;
                return executor.submit(new IndexedRunnable(runtime, 4));
            }
            case 18: {
                FutureResult result = (FutureResult) this.input;
                return result;
            }
            case 19: {
                // Builds the snapshot at once and returns it as a completed result.
                return Futures.immediate(((MessageSource) ((Provider) this.input).get()).toSnapshot());
            }
            default: {
                // Runs the callable from the provider and maps its result to NoOpMarker.DEFAULT,
                // dropping the value it produced.
                return Futures.transform(((FutureCallable) ((Provider) this.input).get()).call(), new ConstantFunction(NoOpMarker.DEFAULT), InlineExecutor.INSTANCE);
            }
        }
    }
}
