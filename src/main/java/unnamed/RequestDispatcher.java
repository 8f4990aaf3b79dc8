/*
 * Accepts requests from calling packages, can rewrite each caller's foreground flag from a
 * permission check, and runs requests with a cap on how many are active at once. submit wraps each
 * request as a task and puts it on a per-package queue. runNextTask picks the next task
 * round-robin across packages and runs it, and onTaskFinished frees a slot and starts the next
 * task. The queues and activeCount are shared state guarded by the instance lock, and activeCount
 * only falls through onTaskFinished, so a started task that never reports back keeps its slot.
 */
package unnamed;

import android.content.Context;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.util.Optional;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.Executor;

public final class RequestDispatcher {
    public final AsyncDatabase dataStore;
    public final Executor executor;
    public final boolean featureEnabled;
    public final boolean debugEnabled;
    private final int maxConcurrent;
    public final HealthDataSdkClient settings;
    public final ClickListener2 scheduler;
    public final AppCache permissionChecker;
    public final Map handlers;
    public final DataSyncManager responder;
    public final ComponentBundle notifier;
    public final PermissionReader tracker;
    public final PermissionManager recorder;
    // Spelling some callers use for recorder.
    public final PermissionManager permissionManager;
    public final AllowlistChecker metrics;
    public final ResultHandler2 healthStore;
    private final boolean useTokens;
    private final PermissionsChecker permissionGate;
    public final AnalyticsLogger connector;
    /**
     * Counts tasks started and not yet reported through onTaskFinished; submit compares it with
     * maxConcurrent before starting more.
     */
    private int activeCount = 0;
    /**
     * component maps each package name to its queue of tasks, and pendingQueue holds the package
     * names in the order they will be served.
     */
    private final FragmentPeer2 taskQueues = new FragmentPeer2();

    public static final ClassLookup LOGGER = ClassLookup.forName("com/google/android/apps/healthdata/service/HealthDataServiceImpl");

    public RequestDispatcher(
            AsyncDatabase dataStore,
            AnalyticsLogger connector,
            Executor executor,
            boolean featureEnabled,
            boolean debugEnabled,
            long maxConcurrent,  // int cast from long
            HealthDataSdkClient settings,
            ClickListener2 scheduler,
            AppCache permissionChecker,
            Map handlers,
            DataSyncManager responder,
            ComponentBundle notifier,
            PermissionReader tracker,
            PermissionManager recorder,
            AllowlistChecker metrics,
            ResultHandler2 healthStore,
            boolean useTokens,
            PermissionsChecker permissionGate
    ) {
        this.dataStore = dataStore;
        this.executor = executor;
        this.featureEnabled = featureEnabled;
        this.debugEnabled = debugEnabled;
        this.maxConcurrent = (int) maxConcurrent;
        this.settings = settings;
        this.scheduler = scheduler;
        this.permissionChecker = permissionChecker;
        this.handlers = handlers;
        this.responder = responder;
        this.notifier = notifier;
        this.tracker = tracker;
        this.recorder = recorder;
        this.permissionManager = recorder;
        this.metrics = metrics;
        this.healthStore = healthStore;
        this.useTokens = useTokens;
        this.permissionGate = permissionGate;
        this.connector = connector;
    }

    /**
     * Returns the first time available: the instant itself, otherwise the local time read at
     * offset +18:00 (ZoneOffset.MAX), which lands 18 hours before the same wall-clock time at UTC;
     * with neither input it returns the epoch.
     */
    public static Instant resolveInstant(Instant instant, LocalDateTime time) {
        if (instant != null) {
            return instant;
        }
        if (time != null) {
            return time.toInstant(ZoneOffset.MAX);
        }
        return Instant.EPOCH;
    }

    private final void runNextTask() {
        synchronized (this) {
            FragmentPeer2 queue = this.taskQueues;
            Map queues = (Map) queue.component;
            Optional next;
            if (queues.isEmpty()) {
                next = Optional.empty();
            } else {
                // If the predicate holds for every package entry, nothing is started.
                if (queues.entrySet().stream().allMatch(new KindPredicate(3))) {
                    next = Optional.empty();
                } else {
                    Runnable task = null;
                    // Visits packages in rotation: each pass moves the front name to the back and
                    // polls that package's queue. With packages A and B queued, A's first task
                    // runs, then B's, then A's again. Packages with empty queues are passed over
                    // until one yields a task.
                    while(task == null) {
                        // rotate the deque: pollFirst, addLast
                        Deque rotation = (Deque) queue.pendingQueue;
                        String user = (String) rotation.pollFirst();
                        Preconditions2.checkNotNull(user);
                        rotation.addLast(user);

                        Queue userQueue = (Queue) queues.get(user);
                        Preconditions2.checkNotNull(userQueue);
                        task = (Runnable) userQueue.poll();
                    }
                    Preconditions2.checkNotNull(task);
                    next = Optional.of(task);
                }
            }

            if (next.isPresent()) {
                Runnable r = (Runnable) next.get();
                // The task runs on the calling thread while the lock is held, and activeCount is
                // raised only after it returns.
                r.run();
                this.activeCount++;
            }
        }
    }

    /**
     * Called when a started task completes: frees its slot and at once tries to start another
     * queued task.
     */
    public final void onTaskFinished() {
        synchronized (this) {
            this.activeCount--;
            this.runNextTask();
        }
    }

    public final void submit(
            RequestContext context,
            int operation,
            MetricsEventBuilder metrics,
            Mapper mapper,
            FutureCallbackAdapter2 callback
    ) {
        RequestContext callContext = context;
        // With tokens enabled, the caller's context is rebuilt with a new inForeground value;
        // otherwise it passes through unchanged.
        if (this.useTokens) {
            RequestContextBuilder builder = new RequestContextBuilder(context);
            PermissionsChecker checker = this.permissionGate;
            boolean inForeground;
            if (Converters.isSupported((Context) checker.context)) {
                // When the gate is enabled, a MigrationEvent carrying a StorageInfo is sent for
                // the caller: freeSpace is 1 if the package is allowed and 2 if not, totalSpace is
                // 1 for a foreground caller and 2 otherwise, and path holds the package name.
                if (checker.enabled) {
                    DataSyncManager syncManager = (DataSyncManager) checker.client;
                    ProtoBuilder eventBuilder = MigrationEvent.DEFAULT_INSTANCE.newBuilder();
                    ProtoBuilder storageBuilder = StorageInfo.DEFAULT_INSTANCE.newBuilder();

                    String callingPackage = context.callingPackage;
                    boolean allowed = checker.isAllowed(callingPackage);
                    int permissionCode = allowed ? 2 : 3;
                    if (!storageBuilder.instance.isMutable()) {
                        storageBuilder.copyOnWrite();
                    }
                    StorageInfo mutableStorage = (StorageInfo) storageBuilder.instance;
                    mutableStorage.freeSpace = permissionCode - 1;
                    mutableStorage.bitField0 |= 2;

                    boolean foreground = context.inForeground;
                    int scope = foreground ? 2 : 3;
                    if (!storageBuilder.instance.isMutable()) {
                        storageBuilder.copyOnWrite();
                    }
                    mutableStorage = (StorageInfo) storageBuilder.instance;
                    mutableStorage.totalSpace = scope - 1;
                    mutableStorage.bitField0 |= 4;

                    if (!storageBuilder.instance.isMutable()) {
                        storageBuilder.copyOnWrite();
                    }
                    mutableStorage = (StorageInfo) storageBuilder.instance;
                    // Throws a NullPointerException for a null package name before it is stored;
                    // bit 1 marks path as set.
                    callingPackage.getClass();
                    mutableStorage.bitField0 |= 1;
                    mutableStorage.path = callingPackage;

                    StorageInfo storage = (StorageInfo) storageBuilder.build();
                    if (!eventBuilder.instance.isMutable()) {
                        eventBuilder.copyOnWrite();
                    }
                    MigrationEvent mutableEvent = (MigrationEvent) eventBuilder.instance;
                    storage.getClass();
                    mutableEvent.storageInfo = storage;
                    // Flag 0x400 marks storageInfo as present on the event.
                    mutableEvent.flags |= 0x400;

                    MigrationEvent event = (MigrationEvent) eventBuilder.build();
                    syncManager.send(event);
                }

                callContext = context;
                // On supported devices, inForeground becomes whether the gate allows the calling
                // package, whatever the caller reported; on other devices the reported value is
                // kept.
                inForeground = checker.isAllowed(callContext.callingPackage);
            } else {
                callContext = context;
                inForeground = context.inForeground;
            }
            builder.setInForeground(inForeground);
            // Both flag bits were set by the copy constructor, so build fails here only if
            // callingPackage is null.
            callContext = builder.build();
        }

        // Handler keys are visited in their natural order, so they must be mutually comparable.
        this.handlers.keySet().stream().sorted().forEach(new ActionConsumer(this, callContext, 9));

        SyncTask actionTask = new SyncTask(
                this, callback, callContext,
                operation, metrics, mapper
        );
        Runnable wrappedTask = ErrorMapper.wrap(actionTask);

        synchronized (this) {
            FragmentPeer2 queue = this.taskQueues;
            Map queues = (Map) queue.component;
            String packageName = callContext.callingPackage;
            // A package seen for the first time goes to the front of the rotation, so its task is
            // served before packages that are already waiting.
            if (!queues.containsKey(packageName)) {
                queues.put(packageName, new ArrayDeque());
                ((Deque) queue.pendingQueue).addFirst(packageName);
            }

            Queue userQueue = (Queue) queues.get(packageName);
            Preconditions2.checkNotNull(userQueue);
            userQueue.add(wrappedTask);
            // A task starts at once only while fewer than maxConcurrent are active; otherwise it
            // waits until onTaskFinished frees a slot.
            if (this.activeCount < this.maxConcurrent) {
                this.runNextTask();
            }
        }
    }
}
