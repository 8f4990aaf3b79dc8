/*
 * Packs many unrelated asynchronous continuations into one class: apply switches on variant and
 * casts its input and the two Object fields to whatever that case expects, so the constructor
 * arguments must match the variant or apply fails with a ClassCastException. Cases 1 and then 0
 * carry out CleanupWorker's retention cleanup. Other cases cover config loading, metric
 * transmission, snapshot file removal, account selection, consistency tiers and a broadcast gate
 * with a timeout, and several chain back into this class or into sibling dispatch types under
 * other variant numbers.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Pair;

import com.google.android.libraries.performance.primes.transmitter.clearcut.ClearcutMetricSnapshotTransmitter;

import java.time.Duration;
import java.time.Instant;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/** Runs one of several asynchronous continuations, selected by {@code variant}. */
public final class HealthDataAsyncFunction implements AsyncFunction {
    /**
     * Picks the branch in apply; 0 to 15 have their own case, and any other value falls through to
     * the broadcast-gate default.
     */
    private final int variant;
    public final Object first;
    public final Object second;

    /** Takes its two targets in reverse order. */
    public HealthDataAsyncFunction(Object exceptionStrategy, Object useServiceable, int task, byte[] marker) {
        // The marker argument is not read and only selects this overload. Case 13 builds a case 12
        // instance this way, so the holder that case 12 reads from second is the one passed first.
        this.variant = task;
        this.second = exceptionStrategy;
        this.first = useServiceable;
    }

    /**
     * Keeps argument order: CleanupWorker passes itself and the start Instant, so in cases 0 and 1
     * first is the worker and second the Instant.
     */
    public HealthDataAsyncFunction(Object exceptionStrategy, Object useServiceable, int task) {
        this.variant = task;
        this.first = exceptionStrategy;
        this.second = useServiceable;
    }

    @Override
    public final FutureResult apply(Object o) throws Exception {
        switch (this.variant) {
            case 0:
                Void unused = (Void) o;
                // Last step of CleanupWorker's chain, run after case 1 completes; the incoming
                // Void is ignored, and a second DatabaseCleanupTask runs for the same start
                // Instant.
                return ((CleanupWorker) this.first).storage.execute(new DatabaseCleanupTask(this.second, 8));
            case 1:
                Void unused2 = (Void) o;
                CleanupWorker cleanupWorker = (CleanupWorker) this.first;
                // Only on an automotive device: the fixed 7-day window is used, and old rows
                // are also deleted from three tables.
                if (PackageChecks.isPackageEnabled(cleanupWorker.context.getPackageManager())) {
                    // The fixed seven-day window replaces the configured interval here, so
                    // config.b has no effect on this branch.
                    Duration duration = CleanupWorker.RETENTION_WINDOW;
                    Instant instant = (Instant) this.second;
                    FutureResult retentionCleanup = cleanupWorker.cleanupBefore(instant, duration);
                    // Worked example: a start of 1,000,000,000 epoch ms minus seven days
                    // (604,800,000 ms) gives a cutoff of 395,200,000, and rows whose update_time
                    // is below it match the three queries.
                    Instant cutoff = instant.minus(duration);
                    ReportBuilder sampleQuery = new ReportBuilder("SampleData");
                    sampleQuery.where("update_time < ?");
                    // The cutoff is bound to the single placeholder as a decimal string of epoch
                    // milliseconds, and each table gets its own builder with the same value.
                    sampleQuery.addArg(Long.toString(cutoff.toEpochMilli()));
                    ReportBuilder intervalQuery = new ReportBuilder("IntervalData");
                    intervalQuery.where("update_time < ?");
                    intervalQuery.addArg(Long.toString(cutoff.toEpochMilli()));
                    ReportBuilder seriesQuery = new ReportBuilder("SeriesData");
                    seriesQuery.where("update_time < ?");
                    seriesQuery.addArg(Long.toString(cutoff.toEpochMilli()));
                    // Both storage calls are made before they are combined, and
                    // StorageInfoCallable(2) then runs on the worker's executor.
                    return Futures.whenAllSucceed(new FutureResult[] {retentionCleanup, cleanupWorker.storage.execute(new BatchDeleteTask(sampleQuery, intervalQuery, seriesQuery, 8))})
                            .call(new StorageInfoCallable(2), cleanupWorker.executor);
                }
                // Elsewhere (a phone): only the configured interval cleanup runs, with no table
                // deletes.
                Duration duration2 = cleanupWorker.interval;
                return cleanupWorker.cleanupBefore((Instant) this.second, duration2);
            case 2:
                // Turns a failure into success: the Throwable is logged at severe level with first
                // as the format string and second as its argument array, then a completed null
                // future is returned.
                Throwable failure = (Throwable) o;
                LogApi logBuilder = (LogApi) ((LogApi) ((LogApi) FutureCallbacks.LOGGER.atSevere()).withCause(failure)).withInjectedLogSite("com/google/android/apps/healthdata/util/FutureUtils", "errorToSuccessfulVoidFuture", 36, "FutureUtils.java");
                logBuilder.log((String) this.first, (Object[]) this.second);
                return ImmediateFuture.NULL;
            case 3:
                ResultHolder resultHolder = (ResultHolder) o;
                Object fallback = this.second;
                // A non-null input selects the future stored in second; a null input falls back to
                // the consistency state's pending result, or to a completed null future when there
                // is none.
                if (resultHolder != null) {
                    return (FutureResult) fallback;
                }
                FutureResult futureResult = ((ConsistencyState) this.first).pendingResult;
                return futureResult == null ? Futures.immediateFuture(null) : futureResult;
            case 4:
                ProcessResult processResult = (ProcessResult) o;
                int status = processResult.status;
                Object holderObject = this.second;
                FlagConfigHolder configHolder = (FlagConfigHolder) holderObject;
                ConfigCache configCache = configHolder.cache;
                // Double-checked lazy creation: the unlocked read skips the lock once a cache
                // exists, and the re-read under the holder's monitor stops two racing callers from
                // each installing a cache.
                if (configCache == null) {
                    synchronized (holderObject) {
                        configCache = configHolder.cache;
                        if (configCache == null) {
                            configCache = new ConfigCache();
                            configHolder.cache = configCache;
                        }
                    }
                }
                // Loads the current config for the holder's context with the flag set to true,
                // then continues in ConfigCallback variant 1 on the holder's executor, carrying
                // first and the incoming process result.
                return Futures.transformAsync(configCache.load(configHolder.context, ((ConfigSource) configHolder.source).currentConfig(), true), new ConfigCallback(holderObject, this.first, processResult, 1), configHolder.executor);
            case 5:
                RecordRequest request = Converters2.toRequest((RecordProto) o, (RecordOptions) this.second);
                return ((Converters2) this.first).client.submit(request);
            case 6:
                GeneratedMessageLite metricSnapshot = (MetricSnapshotMessage) o;
                ProtoBuilder builder = (ProtoBuilder) metricSnapshot.a(5, (Object) null);
                builder.mergeFrom(metricSnapshot);
                ProtoBuilder messageBuilder = (ProtoBuilder) builder;
                // The builder has been filled from the incoming snapshot; its instance is made
                // mutable here because the fields below are written on it directly.
                if (!messageBuilder.instance.isMutable()) {
                    messageBuilder.copyOnWrite();
                }
                Object transmitterHolder = this.first;
                Object metricValue = this.second;
                MetricSnapshotMessage snapshotInstance = (MetricSnapshotMessage) messageBuilder.instance;
                MetricSnapshotMessage defaultSnapshot = MetricSnapshotMessage.DEFAULT_INSTANCE;
                // Calling getClass on second throws NullPointerException when it is null, so a
                // null metric value fails here before it is stored.
                metricValue.getClass();
                snapshotInstance.metricValue = (MetricValue) metricValue;
                // Sets the lowest presence bit to mark metricValue as present and keeps the other
                // bits: 0 becomes 1, and 6 becomes 7.
                snapshotInstance.presenceBits |= 1;
                MetricSnapshotMessage snapshot = (MetricSnapshotMessage) messageBuilder.build();
                DeviceSecurityChecker deviceSecurityChecker = (DeviceSecurityChecker) transmitterHolder;
                // Per the casts, the holder's packageName field carries the transmitter and its
                // keyguardManager field carries the Context that is sent along with the built
                // snapshot.
                return ((ClearcutMetricSnapshotTransmitter) deviceSecurityChecker.packageName).a((Context) deviceSecurityChecker.keyguardManager, snapshot);
            case 7:
                Void unused3 = (Void) o;
                int snapshotMode = PhenotypeSnapshots.MODE;
                int listFlags = ImmutableList.INIT_FLAG;
                ImmListBuilder contextsBuilder = new ImmListBuilder();
                Context context = ((Connection) this.first).context;
                contextsBuilder.add(context);
                int escapeMode = UltimateEscapeHandler.MODE;
                contextsBuilder.add(UltimateEscapeHandler.companionContext(context));
                List contextList = contextsBuilder.build();
                int contextCount = ((EmptyList) contextList).size;
                // Starts true, so when no snapshot file exists under either context the stage
                // succeeds; only a delete on an existing file can change it.
                boolean removed = true;
                for (int index = 0; index < contextCount; index++) {
                    Context context2 = (Context) contextList.get(index);
                    File file = new File(context2.getFilesDir() + "/phenotype/shared/" + (String) this.second);
                    if (file.exists()) {
                        removed = PhenotypeSnapshots.delete(file);
                    }
                }
                return removed ? ImmediateFuture.NULL : Futures.immediateFailedFuture(new IOException("Unable to remove snapshots for removed user"));
            case 8:
                Void unused4 = (Void) o;
                HealthDataStorageProvider2 storageProvider = (HealthDataStorageProvider2) this.first;
                ProviderSource providerSource = (ProviderSource) storageProvider.source.get();
                return providerSource.fetch(new ProviderCallback(storageProvider, (ProviderKey) this.second));
            case 9:
                Uploader uploader = (Uploader) this.first;
                // Writes the incoming value to the URI read from uriFuture with getDone, then
                // records second as the pending future under the uploader's lock, and passes the
                // value on unchanged.
                uploader.write((Uri) Futures.getDone(uploader.uriFuture), o);
                Object lock = uploader.lock;
                Object pending = this.second;
                synchronized (lock) {
                    uploader.pendingFuture = (FutureResult) pending;
                }
                return Futures.immediateFuture(o);
            case 10:
                FusedResult fusedResult = (FusedResult) o;
                Object lookups = this.second;
                // One DispatchingAsyncTask per lookup in second, each aimed at first with variant
                // 3. The list is sized to the lookup count up front, and all tasks are then
                // combined and finalized on the inline executor.
                List tasks = new ArrayList(((List) lookups).size());
                Iterator iterator = ((List) lookups).iterator();
                while (iterator.hasNext()) {
                    Object target = this.first;
                    TargetedLookup nextKey = (TargetedLookup) iterator.next();
                    tasks.add(new DispatchingAsyncTask(nextKey, target, 3, (byte[]) null));
                }
                FinalizeFunction finalizeFunction = new FinalizeFunction(0);
                InlineExecutor directExecutor = InlineExecutor.INSTANCE;
                return Futures.transform(Futures.combine(tasks, finalizeFunction, directExecutor), ErrorMapper.wrap(new FinalizeFunction(10)), directExecutor);
            case 11:
                Pair pair = (Pair) o;
                Object sessionStore = this.second;
                Object options = this.first;
                // The span is attached to whichever future a branch produces and closed before
                // return. On a throw it is closed too, a close error is added as suppressed, and
                // the original error is rethrown.
                ResourceHandle selectionSpan = Preconditions2.openTrace(234, "AccountUiService handle selection result");
                FutureResult selectionFuture;
                try {
                    // Three branches on pair.first: a PendingSelection maps its own result through
                    // DispatchFunction variant 8. A null pair, or any value that is not an
                    // AccountSelection, yields an immediate default selection result. An
                    // AccountSelection looks up the session for pair.second and continues in
                    // ConfigCallback variant 5.
                    if (pair != null && (pair.first instanceof PendingSelection)) {
                        Intent selectionIntent = (Intent) pair.second;
                        selectionFuture = Futures.transform(((PendingSelection) pair.first).result(), ErrorMapper.wrap(new DispatchFunction(options, 8)), InlineExecutor.INSTANCE);
                        selectionSpan.attach(selectionFuture);
                    } else if (pair == null || !(pair.first instanceof AccountSelection)) {
                        selectionFuture = Futures.immediate(new SelectionResult(null, SelectionState.DEFAULT, null, null, (SelectionOptions) options));
                        selectionSpan.attach(selectionFuture);
                    } else {
                        SessionQuery accountId = (SessionQuery) pair.second;
                        AccountSelection accountSelection = (AccountSelection) pair.first;
                        selectionFuture = Futures.transformAsync(((SessionStore) sessionStore).sessions.lookup(accountId), ErrorMapper.wrap(new ConfigCallback(sessionStore, options, accountId, 5)), InlineExecutor.INSTANCE);
                        selectionSpan.attach(selectionFuture);
                    }
                } catch (Throwable error) {
                    try {
                        selectionSpan.close();
                    } catch (Throwable closeError) {
                        error.addSuppressed(closeError);
                    }
                    throw error;
                }
                selectionSpan.close();
                return selectionFuture;
            case 12:
                Object holder = this.second;
                // Collects every value in the primary holder's set, then runs HolderCallable
                // variant 15 with the same holder on the inline executor; first is not read.
                return StateHolder.collectAll((Set) ((HandlerHolder) ((StateHolder) holder).primary).value).callAsync(ErrorMapper.wrap(new HolderCallable(holder, 15)), InlineExecutor.INSTANCE);
            case 13:
                Object selectionTarget = this.first;
                AccountBadgeSettings accountSnapshot = (AccountBadgeSettings) o;
                SessionQuery account = (SessionQuery) selectionTarget;
                BadgeSetting entry = SqlDatabaseSession.lookupEntry(accountSnapshot, account);
                int stateNumber = Converters.stateNumber(entry.state);
                // The condition reduces to stateNumber != 2: a state number of 0 or 1 notifies
                // observers, while 2 returns a completed null future without notifying.
                if (stateNumber == 0 || stateNumber != 2) {
                    Object stateHolder = this.second;
                    SelectionState state = SqlDatabaseSession.stateOf(entry).state;
                    SelectionChange change = new SelectionChange(account, state);
                    Set observers = (Set) ((HandlerHolder) ((StateHolder) stateHolder).secondary).value;
                    List observerFutures = new ArrayList(observers.size());
                    for (SelectionObserver observer : (Set<SelectionObserver>) observers) {
                        try {
                            // An observer that throws is recorded as a failed future, so it does
                            // not stop the remaining observers from being called.
                            observerFutures.add(observer.onChanged());
                        } catch (Exception observerError) {
                            observerFutures.add(Futures.immediateFailedFuture(observerError));
                        }
                    }
                    FutureCombiner combiner = Futures.whenAllComplete(observerFutures);
                    FutureCallable callable = ErrorMapper.wrap(new DispatchingAsyncTask(stateHolder, selectionTarget, 5, (byte[]) null));
                    InlineExecutor sameThread = InlineExecutor.INSTANCE;
                    // After the observer futures are combined, DispatchingAsyncTask variant 5
                    // runs, and then case 12 of this class runs with the holder and the selection
                    // change.
                    return Futures.transformAsync(combiner.callAsync(callable, sameThread), ErrorMapper.wrap(new HealthDataAsyncFunction(stateHolder, change, 12, (byte[]) null)), sameThread);
                }
                return Futures.immediateFuture(null);
            case 14:
                ConsistencyTier consistencyTier = (ConsistencyTier) o;
                ResourceHandle tierSpan = Preconditions2.beginTrace("ConsistencyTierState.setNewValues", TraceContext.DEFAULT);
                Object tierKey = this.second;
                Object tierState = this.first;
                FutureResult tierFuture;
                try {
                    // A key with no mode throws UnsupportedOperationException, as does any mode
                    // whose ordinal is neither 0 nor 2.
                    TierMode tierMode = (TierMode) ((Map) ((StateHolder) tierState).modesByKey).get(tierKey);
                    if (tierMode == null) {
                        throw new UnsupportedOperationException();
                    }
                    int ordinal = tierMode.ordinal();
                    // Ordinal 0 updates the secondary store and maps the result through
                    // GenericCallback variant 8, while ordinal 2 updates the primary store and
                    // returns its future as it is.
                    if (ordinal == 0) {
                        Object secondaryStore = ((StateHolder) tierState).secondary;
                        tierFuture = Futures.transform(((TierStore) secondaryStore).update((String) tierKey, consistencyTier), ErrorMapper.wrap(new GenericCallback(tierState, 8)), InlineExecutor.INSTANCE);
                        tierSpan.attach(tierFuture);
                    } else if (ordinal == 2) {
                        Object primaryStore = ((StateHolder) tierState).primary;
                        tierFuture = ((TierStore) primaryStore).update((String) tierKey, consistencyTier);
                        tierSpan.attach(tierFuture);
                    } else {
                        throw new UnsupportedOperationException();
                    }
                } catch (Throwable tierError) {
                    Deletable.closeSpan(tierSpan, tierError);
                    throw tierError;
                }
                Deletable.closeSpan(tierSpan, null);
                return tierFuture;
            case 15:
                ResponseMessage responseMessage = (ResponseMessage) o;
                TracedFunction stateFunction = ErrorMapper.wrap(new GenericCallback(this.first, 10));
                Object dataHolder = this.second;
                InlineExecutor responseExecutor = InlineExecutor.INSTANCE;
                return Futures.transform(((DataStoreHolder) dataHolder).dataFuture.map(stateFunction, responseExecutor), ErrorMapper.wrap(new GenericCallback(responseMessage, 11)), responseExecutor);
            default:
                Gate gate = (Gate) this.second;
                BroadcastHandler handler = gate.handlerFor(o);
                Intent receivedIntent = (Intent) this.first;
                FutureResult handlerFuture = handler.onReceive(receivedIntent);
                // -1 stays when the handler has no timeout of its own. Any value of 0 or less
                // returns the handler's future with no time limit.
                long timeout = -1;
                if (handler instanceof TimedGateResult) {
                    TimedGateResult timedHandler = (TimedGateResult) handler;
                    // When the intent carries flag bit 0x10000000, the handler's foreground
                    // timeout applies; otherwise its normal one does.
                    if ((receivedIntent.getFlags() & 0x10000000) != 0) {
                        timeout = timedHandler.foregroundTimeoutMillis();
                    } else {
                        timeout = timedHandler.timeoutMillis();
                    }
                }
                if (timeout <= 0) {
                    return handlerFuture;
                }
                // The time allowed counts from the gate's start time: a 10,000 ms timeout, with
                // the gate started at uptime 50,000 ms and the clock now at 53,000 ms, leaves
                // 7,000 ms. A TimeoutException is handled by SwitchingFutureFunction(11).
                return Futures.catchingAsync(Futures.withTimeout(handlerFuture, timeout - (Clock.uptime().toMillis() - gate.startTime), TimeUnit.MILLISECONDS, gate.scheduler), TimeoutException.class, new SwitchingFutureFunction(11), InlineExecutor.INSTANCE);
        }
    }
}
