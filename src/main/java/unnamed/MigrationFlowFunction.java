/*
 * Serves as one step in future chains: apply() turns the previous stage's value into the next
 * future, with the behaviour chosen by the int kind. The target is the captured collaborator, cast
 * per kind. Branches cover loading permission data, reading changes for a time range, deciding
 * navigation for permission requests, scheduling migration workers, reading a sleep window for the
 * last aggregated day, and gathering migration progress. Several branches gate on a Boolean or
 * enum input and finish with ImmediateFuture.NULL when it doesn't match, so the chain ends with a
 * null value rather than a failure. Kind 17 builds a chain through kinds 15 and 16.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.google.android.apps.healthdata.permissions.ui.requestpermissionsblocked.RequestPermissionsAppUpdateNeededActivity;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Objects;
import java.util.Optional;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public final class MigrationFlowFunction implements AsyncFunction {
    private final int kind;
    /**
     * Holds a different type per kind, from DataSyncManager to MigrationTask2 to ReadDataManager;
     * a wrong pairing throws ClassCastException in apply().
     */
    public final Object target;

    public MigrationFlowFunction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final FutureResult apply(Object obj) {
        int i = this.kind;
        if (i == 0) {
            ImmutableIntSet permissionsToMigrate = (ImmutableIntSet) obj;
            DataSyncManager captured = (DataSyncManager) this.target;
            // DateRangeQueryTask kind 2 reaches this branch: the queried int set is loaded from
            // the cache supplier and mapped with MappingFunction(0).
            return Futures.transform(((PermissionConfig) captured.cacheSupplier).load(permissionsToMigrate), new MappingFunction(0), (Executor) captured.packageName);
        } else if (i == 1) {
            AutoDeleteRange timeRange = (AutoDeleteRange) obj;
            // Only ordinals 2 and 3 read changes for the converted interval; every other range
            // completes with null.
            switch (timeRange.ordinal()) {
                case 2:
                case 3:
                    return ((DataRepository) ((RecordSource) this.target).holder).readChanges(TimeRangeConverter.toTimeInterval(timeRange));
                default:
                    return ImmediateFuture.NULL;
            }
        } else if (i == 2) {
            ImmutableList frozenList = (ImmutableList) obj;
            // Each list element is mapped through KindedFunction(6) and collected into a set, so
            // duplicate results collapse before the load.
            ImmutableIntSet permissionsToRead = (ImmutableIntSet) frozenList.stream().map(new KindedFunction(6)).collect(ImmutableSetCollector.TO_SET);
            return ((DataReader) this.target).dataSource.load(permissionsToRead);
        } else if (i == 3) {
            String name = ((IntervalDataRecord) obj).getSource().sourceId;
            return ((DataReader) this.target).dataSource.load(name);
        } else if (i == 4) {
            return ((AsyncDatabase) obj).readRecords((Aggregator) this.target);
        } else if (i == 5) {
            // Only a true input runs the query; false completes with null.
            if (((Boolean) obj).booleanValue()) {
                Object captured = this.target;
                KindedFunction query = new KindedFunction(17);
                return ((HealthDataMigrator) captured).source.queryByKind(query);
            }
            return ImmediateFuture.NULL;
        } else if (i == 6) {
            if (((Boolean) obj).booleanValue()) {
                Object captured = this.target;
                KindedFunction query = new KindedFunction(16);
                return ((PackageQueryHelper) captured).runWithDatabase(query);
            }
            return ImmediateFuture.NULL;
        } else if (i == 7) {
            Void vVoid = (Void) obj;
            FunctionDispatcher task = new FunctionDispatcher(11);
            PackageQueryHelper helper = (PackageQueryHelper) this.target;
            Object executor = helper.primary;
            // The helper's secondary object acts as the dispatcher here and primary as the
            // executor the task runs on.
            return ((Dispatcher) helper.secondary).submit(task, (Executor) executor);
        } else if (i == 8) {
            PermissionParseResult permissionParseResult = (PermissionParseResult) this.target;
            ImmutableIntSet permissionGroups = permissionParseResult.permissionGroups;
            ImmutableIntSet permissions = permissionParseResult.permissions;
            // On success the branch yields null; an exception from checkUndeclared propagates out
            // of apply().
            HealthUnits.checkUndeclared((ImmutableIntSet) obj, permissionGroups, permissions);
            return ImmediateFuture.NULL;
        } else if (i == 9) {
            // Only ordinal 1 starts the migration helper; any other readiness completes with null.
            switch (((MigrationReadiness) obj).ordinal()) {
                case 1:
                    return ((MigrationTask2) this.target).migrationHelper.start();
                default:
                    return ImmediateFuture.NULL;
            }
        } else if (i == 10) {
            Void vVoid2 = (Void) obj;
            return ((MigrationTask2) this.target).workerScheduler.schedule("UdcGatewayRedirector");
        } else if (i == 11) {
            MigrationTask2 activityLaunchMigrationTask = (MigrationTask2) this.target;
            String migrationAction = activityLaunchMigrationTask.migrationId;
            boolean isHealthRequestPermissionsAction = Objects.equals(migrationAction, "androidx.health.ACTION_REQUEST_PERMISSIONS");
            // Both health actions need a pending result, which holds the caller's package name.
            // Without one the branch returns a failed future whose message names the
            // request-permissions action, even for the exercise-route action.
            if (isHealthRequestPermissionsAction || Objects.equals(migrationAction, "androidx.health.action.REQUEST_EXERCISE_ROUTE")) {
                Object packageName = activityLaunchMigrationTask.requestState.pendingResult;
                if (packageName == null) {
                    return Futures.immediateFailedFuture(new IllegalArgumentException(String.format("'%s' must be started with `startActivityForResult()`!", new Object[]{"androidx.health.ACTION_REQUEST_PERMISSIONS"})));
                }
                Context context = activityLaunchMigrationTask.context;
                Intent newAppIntent = new Intent(context, RequestPermissionsAppUpdateNeededActivity.class);
                newAppIntent.putExtra("package_name", (String) packageName);
                return Futures.immediateFuture(NavigationResult.forIntent(newAppIntent));
            }
            // Any other action goes to the health home settings screen.
            Intent intent = new Intent("android.health.connect.action.HEALTH_HOME_SETTINGS");
            return Futures.immediateFuture(NavigationResult.of(2, ImmutableList.of(intent)));
        } else if (i == 12) {
            if (((Boolean) obj).booleanValue()) {
                Object captured = this.target;
                DailyLogger syncJob = (DailyLogger) captured;
                // The job queue is drained first; FunctionDispatcher kind 16 then runs on the
                // job's executor with the drained result.
                return FluentFuture.from(syncJob.jobQueue.drain()).transform(new FunctionDispatcher(captured, 16), syncJob.executor);
            }
            return ImmediateFuture.NULL;
        } else if (i == 13) {
            Optional<LocalDate> lastAggregatedDate = (Optional) obj;
            RequestBuilder rangeToRead = new RequestBuilder(null);
            // The cutoff is one month before today in the system zone. A date exactly one month
            // back is not after it and takes the empty-range path.
            LocalDate lastAggregationTime = Instant.now().atZone(ZoneId.systemDefault()).toLocalDate().minusMonths(1L);
            if (lastAggregatedDate.isPresent() && lastAggregatedDate.get().isAfter(lastAggregationTime)) {
                Object captured = this.target;
                LocalDate date = lastAggregatedDate.get();
                Instant startInstant = date.atStartOfDay(ZoneId.systemDefault()).toInstant();
                // The end is local midnight of the next day converted to an instant, so the window
                // follows the local calendar day and can differ from 24 hours around clock
                // changes.
                Instant endInstant = date.atStartOfDay().plusDays(1L).atZone(ZoneId.systemDefault()).toInstant();
                FetchRequestBuilder readRequestBuilder = new FetchRequestBuilder();
                readRequestBuilder.timeSpec = TimeInterval.ofInstants(startInstant, endInstant);
                IntervalDataType orderedType = IntervalDataTypes.SLEEP_SESSION;
                AbstractBucketBuilder aggregateMetricBucketBuilder = new SubtypeDataBuilder(orderedType);
                aggregateMetricBucketBuilder.count = 2;
                readRequestBuilder.addOrdering((SubtypeData) aggregateMetricBucketBuilder.build());
                FetchRequest readRequest = readRequestBuilder.build();
                ReadDataManager manager = (ReadDataManager) captured;
                Holder reader = manager.appContext;
                // Records in the window are read, DispatchingCallback kind 8 processes them with
                // the date, and FunctionDispatcher kind 19 finishes on the manager's executor
                // using rangeToRead.
                return FluentFuture.from(FluentFuture.from(((DataRepository) reader.owner).readRecordsInRange(readRequest)).transformAsync(new DispatchingCallback(reader, date, 8), (Executor) reader.delegate)).transform(new FunctionDispatcher(rangeToRead, 19), manager.executor);
            }
            // No recent date, or one too old: an empty interval is set and the series built
            // immediately, with no read.
            rangeToRead.timeSpec = (TimeInterval) new IntervalBuilder().build();
            return Futures.immediateFuture(rangeToRead.buildSeries());
        } else if (i == 14) {
            ReadDataManager manager = (ReadDataManager) this.target;
            PermissionConfig dataSourceStore = manager.dataSourceStore;
            ImmutableList frozenList2 = (ImmutableList) obj;
            // The loaded data sources are combined with the same input list by FunctionDispatcher
            // kind 20.
            return Futures.transform(dataSourceStore.load(frozenList2), new FunctionDispatcher(frozenList2, 20), manager.executor);
        } else if (i == 15) {
            if (((Boolean) obj).booleanValue()) {
                // True short-circuits to true; false falls back to an application lookup whose
                // result SelectorFunction(3) maps on the inline executor.
                return Futures.immediateFuture(true);
            }
            return ApplicationInfoTable.findAllApplicationsAsync((AsyncDatabase) ((ReportBuilder) this.target).items).transform(new SelectorFunction(3), InlineExecutor.INSTANCE);
        } else if (i == 16) {
            Boolean finished = (Boolean) obj;
            ((LogApi) ((LogApi) MigrationInfoActivityController.logger.atDefaultLevel()).withInjectedLogSite("com/google/android/apps/healthdata/migration/DefaultMigrationInfoActivityController", "updateComponentState", 63, "DefaultMigrationInfoActivityController.java")).log("B&R finished status: %b", finished);
            boolean booleanValue = finished;
            ((MigrationInfoActivityController) this.target).setActivityEnabled(booleanValue);
            // The activity is enabled exactly when finished is true, and the readiness reported
            // matches that.
            return Futures.immediateFuture(finished.booleanValue() ? MigrationReadiness.MIGRATION_READY : MigrationReadiness.MIGRATION_DISABLED);
        } else if (i == 17) {
            int migrationStatus = ((Integer) obj).intValue();
            Object captured = this.target;
            // Status 5 is logged as already completed: the activity is disabled and no database
            // step runs.
            if (migrationStatus == 5) {
                ((LogApi) ((LogApi) MigrationInfoActivityController.logger.atDefaultLevel()).withInjectedLogSite("com/google/android/apps/healthdata/migration/DefaultMigrationInfoActivityController", "updateComponentState", 56, "DefaultMigrationInfoActivityController.java")).log("Migration has already completed");
                ((MigrationInfoActivityController) captured).setActivityEnabled(false);
                return Futures.immediateFuture(MigrationReadiness.MIGRATION_ALREADY_COMPLETED);
            }
            MigrationFlowFunction finishedMigration = new MigrationFlowFunction(captured, 16);
            ReportBuilder componentStateUpdater = ((DefaultMigrationInfoActivityController) captured).componentStateUpdater;
            SessionMigration queryFinishedMigration = new SessionMigration(1);
            FluentFuture start = ((AsyncDatabase) componentStateUpdater.items).runMigrationStep(queryFinishedMigration).transform(new MigrationStepFunction(componentStateUpdater, 2), (Executor) componentStateUpdater.name);
            MigrationFlowFunction quick2 = new MigrationFlowFunction(componentStateUpdater, 15);
            InlineExecutor inlineExecutor = InlineExecutor.INSTANCE;
            // The migration step result flows through kind 15 (true short-circuit or app lookup),
            // then kind 16 (log, toggle the activity, report readiness). Both run inline.
            return start.transformAsync(quick2, inlineExecutor).transformAsync(finishedMigration, inlineExecutor);
        } else if (i == 18) {
            Integer migrationStatus = (Integer) obj;
            int migrationStatusValue = migrationStatus;
            Object captured = this.target;
            FutureResult scheduleWorkerFuture;
            // Status 5 skips scheduling. Any other status enqueues two unique work requests: a
            // one-off worker with linear backoff, and an hourly periodic worker.
            if (migrationStatusValue == 5) {
                ((LogApi) ((LogApi) DefaultMigrationWorkerScheduler.logger.atDefaultLevel()).withInjectedLogSite("com/google/android/apps/healthdata/migration/DefaultMigrationWorkerScheduler", "scheduleWorkersIfNeeded", 99, "DefaultMigrationWorkerScheduler.java")).log("Migration has already completed");
                scheduleWorkerFuture = ImmediateFuture.NULL;
            } else {
                ((LogApi) ((LogApi) DefaultMigrationWorkerScheduler.logger.atDefaultLevel()).withInjectedLogSite("com/google/android/apps/healthdata/migration/DefaultMigrationWorkerScheduler", "scheduleWorkersIfNeeded", 103, "DefaultMigrationWorkerScheduler.java")).log("Enqueueing migration workers");
                ((LogApi) ((LogApi) MigrationWorker2.logger.atDefaultLevel()).withInjectedLogSite("com/google/android/apps/healthdata/migration/MigrationWorker", "createWorkSpec", 120, "MigrationWorker.java")).log("Creating MigrationWorker WorkSpec");
                WorkRequestBuilder workerBuilder = WorkRequest.builder(MigrationWorker2.class);
                RetryPolicy retryPolicy = RetryPolicy.LINEAR;
                workerBuilder.backoffDelay = OptionalValue.of(MigrationWorker2.BACKOFF_DELAY);
                workerBuilder.backoffPolicy = OptionalValue.of(retryPolicy);
                workerBuilder.setUniqueWork(new UniqueWork("com.google.android.apps.healthdata.migration.MigrationWorker", 2));
                workerBuilder.setQuotaPolicy(QuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST);
                WorkRequest migrationWorker = workerBuilder.build();
                WorkRequestBuilder hourlyBuilder = WorkRequest.builder(MigrationWorker.class);
                // This unique name is the same tag the default branch later queries to look up the
                // periodic worker.
                hourlyBuilder.setUniqueWork(new UniqueWork("com.google.android.apps.healthdata.migration.MigrationHourlyWorker.periodic", 2));
                TimeUnit unit = TimeUnit.HOURS;
                TimeSpan period = new TimeSpan(1L, unit);
                hourlyBuilder.setSchedule(new Schedule(period, AbsentOptional.INSTANCE));
                WorkRequest hourlyWorker = hourlyBuilder.build();
                // Each request is mapped through SwitchFunction3 kind 3 to a future; allAsList
                // fails if either enqueue fails.
                scheduleWorkerFuture = Futures.allAsList((Iterable) ImmutableList.of(migrationWorker, hourlyWorker).stream().map(new SwitchFunction3(captured, 3)).collect(ImmutableSetCollector.TO_LIST));
            }
            // Both paths end here, so MigrationStepFunction kind 3 receives the original status
            // whether or not workers were scheduled.
            return FluentFuture.from(scheduleWorkerFuture).transform(new MigrationStepFunction(migrationStatus, 3), ((DefaultMigrationWorkerScheduler) captured).executor);
        } else if (i == 19) {
            Void vVoid3 = (Void) obj;
            MigrationLogger progressTracker = ((MigrationApiImpl) this.target).progressTracker;
            Holder progressSource = progressTracker.progressSource;
            FluentFuture startTimeSource = progressSource.getAndTransform();
            MigrationFunction2 startTimeHandler = new MigrationFunction2(progressSource, 11);
            Object delegate = progressSource.delegate;
            // Each of the three fetches carries its own failure message, so a failed join shows
            // which value could not be read. Total and skipped share one result future, read
            // through different selectors.
            FluentFuture startFuture = FutureCallbacks.withMessage(startTimeSource.transformAsync(startTimeHandler, (Executor) delegate), "Failed to fetch migration start time.");
            FluentFuture totalFuture = FutureCallbacks.withMessage(progressSource.getResultFuture().transform(new SelectorFunction(16), (Executor) delegate), "Failed to fetch total number of entities to migrate");
            FluentFuture skippedFuture = FutureCallbacks.withMessage(progressSource.getResultFuture().transform(new SelectorFunction(12), (Executor) delegate), "Failed to fetch total skipped data point count");
            // AsyncStep kind 3 assembles the progress only after all three succeed, on the
            // tracker's executor.
            return Futures.whenAllSucceed(startFuture, totalFuture, skippedFuture).callAsync(new AsyncStep((Object) progressTracker, (Object) startFuture, (Object) totalFuture, (Object) skippedFuture, 3), progressTracker.executor);
        } else {
            // Only ordinal 2 looks up the hourly worker by tag; every other readiness returns a
            // SuccessResult immediately.
            if (((MigrationReadiness) obj).ordinal() != 2) {
                return Futures.immediateFuture(new SuccessResult());
            }
            return Futures.transform(Futures.fromFuture(((MigrationWorker) this.target).scheduler.queryByTag("com.google.android.apps.healthdata.migration.MigrationHourlyWorker.periodic")), new SelectorFunction(5), InlineExecutor.INSTANCE);
        }
    }
}
