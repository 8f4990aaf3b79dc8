/*
 * Packs many small functions into one Transformer: kind selects the branch apply runs, and payload
 * holds the object that branch works on, such as a filter, a view, a converter input, a package
 * state or a startup runner. Several kinds feed each other through futures. Kind 13 chains a purge
 * (failures handled by kind 15), a read of successful runs (kind 11, failures by kind 10), the
 * listener task and a final marking step (kind 12). Kinds 16 to 19 are lookup and string helpers,
 * and any other kind maps exceptions.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.google.android.apps.healthdata.client.permission.Permission;
import com.google.android.apps.healthdata.onboarding.ui.phone.OnboardingActivity;

import java.time.Instant;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

public final class MultiFunction implements Transformer {

    private final int kind;

    /**
     * Branch input captured at construction; its required type depends on kind, and a mismatch
     * fails with ClassCastException inside apply.
     */
    public final Object payload;

    public MultiFunction(Object function, int i) {
        this.kind = i;
        this.payload = function;
    }

    /**
     * The marker array is ignored; payload becomes the empty string.
     */
    public MultiFunction(final int i, final byte[] marker) {
        this.kind = i;
        this.payload = "";
    }

    /**
     * Payload is four spaces, which kind 18 uses as its indent.
     */
    public MultiFunction(int type) {
        this.kind = type;
        this.payload = "    ";
    }

    @Override // unnamed.Transformer
    public final Object apply(final Object obj) {
        switch (this.kind) {
            case 0: {
                Map.Entry entry = (Map.Entry) obj;
                // getClass() acts as a null check here and in later branches: a null input throws
                // NullPointerException before any work.
                entry.getClass();
                return OptionalUtils.isSameType(entry.getKey(), ((KeyFilter) this.payload).expected);
            }
            case 1: {
                Permission it = (Permission) obj;
                it.getClass();
                // True when the payload list holds this permission.
                return ((List) this.payload).contains(it);
            }
            case 2: {
                UnbindRequest request = (UnbindRequest) obj;
                request.getClass();
                // Must run on the main thread, since the view and its element state are changed
                // directly.
                UiThreadChecks.ensureMainThread();
                VisualElement element = EventPayload.findEvent((View) this.payload);
                // A view with no element does not throw to the caller: a NullPointerException is
                // handed to the request's reporter, and the branch still returns NoResult.
                if (element == null) {
                    request.reporter.report(new NullPointerException("Tried to unbind a view without an associated CVE. This indicates a GIL instrumentation error. Is `ViewVisualElements#unbind` being invoked unconditionally when `ViewVisualElements#bind` is invoked conditionally?"));
                } else {
                    EventPayload state = element.payload;
                    if (state.attachTracking.isEnabled()) {
                        View view = state.view;
                        view.removeOnAttachStateChangeListener(state);
                        int[] actionIds = ViewSupport.actionIds;
                        // With attach tracking on, the listener is removed first and, if the view
                        // is still attached, the detach callback is run by hand so detach handling
                        // is not skipped.
                        if (view.isAttachedToWindow()) {
                            state.onViewDetachedFromWindow(view);
                        }
                    }
                    VisualElement parent = state.parent;
                    if (parent != null) {
                        parent.payload.removeChild(state.node);
                    }
                    List children = state.children;
                    if (children != null) {
                        // Children are detached only while this element is attached, but every
                        // child is released; the list is then cleared and dropped.
                        for (VisualElement child : (List<VisualElement>) children) {
                            if (state.attached) {
                                child.payload.detach();
                            }
                            child.payload.release();
                        }
                        state.children.clear();
                        state.children = null;
                    }
                    state.listener = null;
                    state.view.setTag(2131362751, null);
                    // The element must not be locked when its payload is cleared; checkState
                    // throws otherwise, after the teardown above has already run.
                    Preconditions2.checkState(!element.payload.locked);
                    element.payload = null;
                }
                return NoResult.INSTANCE;
            }
            case 3: {
                Binder binder = (Binder) obj;
                binder.getClass();
                // Binds the element found for the payload view, using a fresh request from
                // SharedStateHolder.
                binder.bind(new SharedStateHolder(5).buildRequest(), EventPayload.findEvent((View) this.payload));
                return NoResult.INSTANCE;
            }
            case 4: {
                boolean complete = (Boolean) obj;
                // True yields a NavigationResult of kind 4 with no intent; false yields kind 3
                // with an intent for OnboardingActivity built from the payload's context.
                if (complete) {
                    return new NavigationResult(4, null);
                }
                Context context = ((DeviceSecurityActionSource) this.payload).context;
                Intent request = new Intent(context, OnboardingActivity.class);
                return new NavigationResult(3, request);
            }
            case 5: {
                Chunk.Builder builder = (Chunk.Builder) obj;
                builder.getClass();
                Statistical protocol = (Statistical) this.payload;
                // Kinds 5 to 8 follow one pattern with a different payload type and populate call:
                // fill the chunk builder, seed a list from Utils.toList of the app ids, append
                // each id's proto form, and add the whole list to the builder.
                Converters.populateStatistical(protocol, builder);
                Iterable appIds = protocol.getAppIds();
                appIds.getClass();
                Collection acquired = new ArrayList<>(Utils.toList(appIds));
                for (ApplicationId app : (Iterable<ApplicationId>) appIds) {
                    app.getClass();
                    acquired.add(Converters.toProto(app));
                }
                builder.addAll(acquired);
                return NoResult.INSTANCE;
            }
            case 6: {
                Chunk.Builder builder = (Chunk.Builder) obj;
                builder.getClass();
                CumulativeAggregate protocol = (CumulativeAggregate) this.payload;
                Converters.populateCumulative(protocol, builder);
                Iterable appIds = protocol.getAppIds();
                appIds.getClass();
                Collection acquired = new ArrayList<>(Utils.toList(appIds));
                for (ApplicationId app : (Iterable<ApplicationId>) appIds) {
                    app.getClass();
                    acquired.add(Converters.toProto(app));
                }
                builder.addAll(acquired);
                return NoResult.INSTANCE;
            }
            case 7: {
                Chunk.Builder builder = (Chunk.Builder) obj;
                builder.getClass();
                CountAggregate protocol = (CountAggregate) this.payload;
                Converters.populateCount(protocol, builder);
                Iterable appIds = protocol.getAppIds();
                appIds.getClass();
                Collection acquired = new ArrayList<>(Utils.toList(appIds));
                for (ApplicationId app : (Iterable<ApplicationId>) appIds) {
                    app.getClass();
                    acquired.add(Converters.toProto(app));
                }
                builder.addAll(acquired);
                return NoResult.INSTANCE;
            }
            case 8: {
                Chunk.Builder builder = (Chunk.Builder) obj;
                builder.getClass();
                SessionRecord protocol = (SessionRecord) this.payload;
                Converters.populateSession(protocol, builder);
                Iterable appIds = protocol.getAppIds();
                appIds.getClass();
                Collection acquired = new ArrayList<>(Utils.toList(appIds));
                for (ApplicationId app : (Iterable<ApplicationId>) appIds) {
                    app.getClass();
                    acquired.add(Converters.toProto(app));
                }
                builder.addAll(acquired);
                return NoResult.INSTANCE;
            }
            case 9: {
                CommitRequest request = (CommitRequest) obj;
                request.getClass();
                Object state = this.payload;
                String accountName;
                // A failed account lookup never aborts this step: WouldBlockException or any other
                // throwable is logged, and the name is treated as null.
                try {
                    if (false) {
                        throw (WouldBlockException) null;
                    }
                    accountName = (String) ((PackageState) state).accountName.get();
                } catch (WouldBlockException e) {
                    Log.e("MendelPackageState",
                            "Getting account name to commit for " + ((PackageState) state).packageName + " would block", e);
                    accountName = null;
                } catch (Throwable th) {
                    Log.e("MendelPackageState", "Failed to get account name to commit for ".concat(((PackageState) state).packageName), th);
                    accountName = null;
                }
                FutureResult future;
                if (accountName != null) {
                    Config config = request.config;
                    CommitOptions options = request.options;
                    Object holder = ((PackageState) state).loggerHolder.get();
                    // A name that fails this isSameType check throws IllegalStateException before
                    // the logger is configured.
                    if (!OptionalUtils.isSameType(accountName, "")) {
                        throw new IllegalStateException("DEVICE tier packages may only commit with LOGGED_OUT_USER");
                    }
                    EventLogger logger = (EventLogger) holder;
                    logger.setConfig(config);
                    future = logger.commit(options);
                } else {
                    // Without an account name nothing is committed; an already completed null
                    // future is used, so the success check below passes.
                    future = Futures.immediateFuture(null);
                }
                Preconditions2.checkSuccess(future, "Failed to commit to config");
                PackageState that = (PackageState) state;
                DataSourceManager manager = that.manager;
                String packageName = that.packageName;
                ((Set) manager.activePackages).add(packageName);
                // The age check works in both directions. E.g. a commit time 36 hours away gives
                // 129,600,000 ms, over 86,400,000, so a fetch runs through the package's
                // scheduler; 12 hours away gives no fetch.
                long abs = Math.abs(Instant.now().toEpochMilli() - request.commitTime);
                TimeUnit unit = TimeUnit.DAYS;
                long oneDayWorthOfMillis = 86400000L;
                if (abs > oneDayWorthOfMillis) {
                    PendingTask task = that.task;
                    AsyncFunction scheduler = that.scheduler;
                    Preconditions2.checkSuccess(Futures.transformAsync(TaskAdapters.toFuture(task), scheduler), "Failed to fetch after encountering old config");
                }
                that.sentinel.getClass();
                return NoResult.INSTANCE;
            }
            case 10: {
                Exception e = (Exception) obj;
                e.getClass();
                ((LogApi) ((LogApi) ((StartupAfterPackageReplacedWithRetryRunner) this.payload).loggerProvider.get()).withCause(e)
                        .withInjectedLogSite("com/google/apps/tiktok/inject/StartupAfterPackageReplacedWithRetryRunner",
                                "getListenersPreviouslySucceededAtThisVersion$lambda$34", 369,
                                "StartupAfterPackageReplacedWithRetryRunner.kt"))
                        .log("Failed to get listeners previously succeeded at this version");
                // Failure fallback for kind 11: the error is logged and replaced by an empty
                // result.
                return EmptyValues.INSTANCE;
            }
            case 11: {
                Void skip = (Void) obj;
                SqlDatabaseSession query = new SqlDatabaseSession();
                // Selects the runs recorded for the runner's current version code; the Void input
                // is unused.
                query.appendString("SELECT * FROM ListenerSuccessfulRuns WHERE version_code = ?");
                Object self = this.payload;
                StartupAfterPackageReplacedWithRetryRunner runner = (StartupAfterPackageReplacedWithRetryRunner) self;
                query.addLong((long) runner.versionCode);
                SqlDatabaseSession built = query.build();
                PendingQuery rows = runner.getHelper().execute(built);
                FutureChain chain = new FutureChain(rows);
                ContextOperation operation = new ContextOperation(0);
                FluentFuture future = chain.transform(new MappingFunction(operation, 3), runner.executor).build();
                MultiFunction onFailure = new MultiFunction(self, 10);
                // Exceptions from the query or the mapping become kind 10's empty result, handled
                // inline on the completing thread.
                return future.catching(Exception.class, new FunctionWrapper(onFailure, 16), InlineExecutor.INSTANCE);
            }
            case 12: {
                Boolean didAllListenersSucceed = (Boolean) obj;
                didAllListenersSucceed.getClass();
                // The version code is inserted only when every listener succeeded; otherwise the
                // chain ends with a completed null future.
                if (didAllListenersSucceed) {
                    StartupAfterPackageReplacedWithRetryRunner that = (StartupAfterPackageReplacedWithRetryRunner) this.payload;
                    AppDataHelper helper = that.getHelper();
                    SqlDatabaseSession query = new SqlDatabaseSession();
                    query.appendString("INSERT INTO AllListenersSucceededVersionTable (version_code) VALUES (?)");
                    query.addLong((long) that.versionCode);
                    FutureResult futureUnit = helper.fetchTask(query.build());
                    futureUnit.getClass();
                    return futureUnit;
                }
                return ImmediateFuture.NULL;
            }
            case 13: {
                Boolean alreadySucceeded = (Boolean) obj;
                alreadySucceeded.getClass();
                // A version already marked as fully succeeded skips the whole chain.
                if (alreadySucceeded) {
                    return ImmediateFuture.NULL;
                }
                Object self = this.payload;
                StartupAfterPackageReplacedWithRetryRunner that = (StartupAfterPackageReplacedWithRetryRunner) self;
                FutureResult purge = that.getHelper().fetchDataTypes(new ListenerRunsCleanup(that.versionCode));
                MultiFunction onPurgeFailure = new MultiFunction(self, 15);
                // Purge failures are logged by kind 15 and replaced by a null result, so the chain
                // still goes on to read past runs.
                FutureResult purged = Futures.catching(purge, Exception.class, new FunctionBridge(onPurgeFailure, 2), InlineExecutor.INSTANCE);
                MultiFunction readRuns = new MultiFunction(self, 11);
                AsyncFunctionBridge readStep = new AsyncFunctionBridge(readRuns, 19);
                ExecutorService executorService = that.executorService;
                // Each later stage starts only after the one before it completes: read runs (kind
                // 11), run the listeners, then mark success (kind 12), all on the runner's
                // executor service.
                FutureResult runsRead = Futures.transformAsync(purged, readStep, executorService);
                ListenerTask listenerTask = new ListenerTask(self, that.listeners, 9, null);
                FutureResult listenersRun = Futures.transformAsync(runsRead, new AsyncFunctionBridge(listenerTask, 20), executorService);
                MultiFunction markSucceeded = new MultiFunction(self, 12);
                return Futures.transformAsync(listenersRun, new FunctionBridge(markSucceeded, 1), executorService);
            }
            case 14: {
                Exception e = (Exception) obj;
                e.getClass();
                ((LogApi) ((LogApi) ((StartupAfterPackageReplacedWithRetryRunner) this.payload).loggerProvider.get()).withCause(e)
                        .withInjectedLogSite("com/google/apps/tiktok/inject/StartupAfterPackageReplacedWithRetryRunner",
                                "didAllListenersAlreadySucceed$lambda$38", 416,
                                "StartupAfterPackageReplacedWithRetryRunner.kt"))
                        .log("Failed to get all listeners succeeded at this version");
                // The logged failure is turned into false as the fallback value.
                return false;
            }
            case 15: {
                Exception e = (Exception) obj;
                e.getClass();
                ((LogApi) ((LogApi) ((StartupAfterPackageReplacedWithRetryRunner) this.payload).loggerProvider.get()).withCause(e)
                        .withInjectedLogSite("com/google/apps/tiktok/inject/StartupAfterPackageReplacedWithRetryRunner",
                                "tryPurgeOldVersions$lambda$29", 328,
                                "StartupAfterPackageReplacedWithRetryRunner.kt"))
                        .log("Failed to purge old versions");
                // Returns a completed null future, so a purge failure does not fail the chain
                // built by kind 13.
                return ImmediateFuture.NULL;
            }
            case 16:
                // An element identical to the payload collection is shown by a fixed label, so the
                // collection is not printed inside itself.
                if (obj == this.payload) {
                    return "(this Collection)";
                } else {
                    return String.valueOf(obj);
                }
            case 17: {
                int i = (Integer) obj;
                // Looks up the payload by integer index; unboxing throws NullPointerException for
                // a null index.
                return ((IndexedLookup) this.payload).get(i);
            }
            case 18: {
                String string = (String) obj;
                string.getClass();
                boolean blank = Utils.isBlank(string);
                Object indent = this.payload;
                // E.g. with the four-space indent: "x" becomes "    x", "" becomes "    ", and a
                // six-space line is kept as it is.
                if (blank) {
                    // Blank lines are padded to the indent's length rather than prefixed
                    if (string.length() >= ((String) indent).length()) {
                        return string;
                    }
                    return indent;
                }
                return ((String) indent).concat(string);
            }
            case 19: {
                String str2 = (String) obj;
                str2.getClass();
                // Prefixes the payload string to the input.
                return ((String) this.payload).concat(str2);
            }
            default: {
                Throwable e = (Throwable) obj;
                int flag = Flags.VALUE;
                Object transformer = this.payload;
                Object obj2;
                try {
                    // Payload must be a Transformer that maps the exception to another Throwable.
                    Throwable mapped = (Throwable) ((Transformer) transformer).apply(e);
                    obj2 = mapped;
                    // Only keep the mapped exception if its message still matches the original
                    if (!OptionalUtils.isSameType(e.getMessage(), mapped.getMessage())
                            && !OptionalUtils.isSameType(mapped.getMessage(), e.toString())) {
                        obj2 = null;
                    }
                } catch (Throwable f) {
                    obj2 = Futures.immediateFailedFuture(f);
                }
                // If the mapper throws, the failed future takes the mapped value's place, and null
                // is returned only when that future is a FailureMarker.
                return (Throwable) (!(obj2 instanceof FailureMarker) ? obj2 : null);
            }
        }
    }
}
