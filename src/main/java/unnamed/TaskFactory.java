/*
 * One DataTask class that serves four kinds of task, chosen by type. Each constructor fills
 * primary, secondary and tertiary with different objects, and execute and getEmptyResult cast them
 * according to type. Type 0 loads exercise routes through a coroutine. Type 1 combines stats,
 * category and package data. Type 2 combines a type read with a data read. Any other value
 * aggregates the reads for a category. Nothing ties a constructor to a type, so the caller must
 * pass the type that matches the constructor's field layout.
 */
package unnamed;

import java.util.Iterator;
import java.util.concurrent.Executor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineContextKt;
import kotlinx.coroutines.CoroutineScope;

public final class TaskFactory implements DataTask {
    /**
     * 0, 1 and 2 select specific branches. Any other value falls to the default branch in both
     * methods.
     */
    private final int type;
    final Object primary;
    final Object secondary;
    final Object tertiary;

    public TaskFactory(DataEntrySessionDetailViewPeer peer, String s, String s1, int i) {
        this.type = i;
        this.primary = peer;
        this.secondary = s;
        this.tertiary = s1;
    }

    @Override
    public final DataKey getEmptyResult() {
        switch (this.type) {
            case 0:
                Object key = DataReader.DATA_POINT_KEY;
                // getClass acts as a null check before the cast.
                key.getClass();
                return (DataKey) key;
            case 1:
                return DataReader.METRIC_DATA_KEY;
            case 2:
                return ReadDataManager.readDataSourcesKey;
            default:
                return ReadDataManager.readAggregationDataKey;
        }
    }

    @Override
    public final FutureResult execute() {
        switch (this.type) {
            case 0: {
                String firstKey = (String) this.secondary;
                String secondKey = (String) this.tertiary;
                DataEntrySessionDetailViewPeer peer = (DataEntrySessionDetailViewPeer) this.primary;
                LoadRoutesCoroutine coroutine = new LoadRoutesCoroutine(peer, firstKey, secondKey, null);
                boolean lazy = StartMode.isLazy(1);
                EmptyCoroutineContext emptyContext = EmptyCoroutineContext.INSTANCE;
                // When StartMode.isLazy(1) is true, the task throws before the coroutine starts.
                if (lazy) {
                    "DEFAULT".toString();
                    throw new IllegalArgumentException("DEFAULT start is not supported");
                }
                // Combines the peer's scope context with an empty context. The FutureCoroutine
                // then carries the coroutine's result into the returned future.
                CoroutineContext context = CoroutineContextKt.newCoroutineContext((CoroutineScope) peer.scope, emptyContext);
                FutureCoroutine futureCoroutine = new FutureCoroutine(context);
                StartMode.start(1, coroutine, futureCoroutine, futureCoroutine);
                return futureCoroutine.future;
            }
            case 1: {
                DataSyncManager manager = (DataSyncManager) this.secondary;
                Object categoryReader = manager.categoryReader;
                Object category = this.primary;
                FluentFuture statsFuture = ((PermissionManager) manager.statsReader).load();
                DataCategory dataCategory = (DataCategory) category;
                FluentFuture categoryFuture = ((HealthDataMigrator) categoryReader).readCategory(dataCategory);
                Object packageHelper = manager.packageQueryHelper;
                String packageName = ((ClientRequest) this.tertiary).packageName;
                FluentFuture packageFuture = ((PackageQueryHelper) packageHelper).fetchPackageData(packageName);
                // The three loads start independently. MigrationTaskCallable runs on the manager's
                // executor only after all three succeed.
                FutureResult combined = Futures.whenAllSucceed(statsFuture, categoryFuture, packageFuture).callAsync(new MigrationTaskCallable(manager, statsFuture, dataCategory, categoryFuture, packageFuture, 0), (Executor) manager.executor);
                ((CardBinder) manager.cardBinder).track(164907, combined);
                return combined;
            }
            case 2: {
                Object healthType = this.tertiary;
                healthType.getClass();
                Object source = this.secondary;
                ReadDataManager manager = (ReadDataManager) source;
                HealthDataMigrator reader = manager.readAccess;
                HealthDataType dataType = (HealthDataType) healthType;
                // The type read is transformed asynchronously while the data read runs in
                // parallel. CombinedResultCallable merges the two once both succeed.
                FluentFuture typeFuture = reader.readType(dataType);
                MigrationFlowFunction transform = new MigrationFlowFunction(source, 14);
                Executor executor = manager.executor;
                FutureResult typeResult = Futures.transformAsync(typeFuture, transform, executor);
                FutureResult dataResult = manager.readTypeData(dataType, (DataCategory) this.primary);
                return Futures.whenAllSucceed(typeResult, dataResult).call(new CombinedResultCallable(typeResult, dataResult, 4), executor);
            }
            default: {
                ImmListBuilder builder = new ImmListBuilder();
                Object category = this.primary;
                Object preferences = this.secondary;
                Object manager = this.tertiary;
                // ACTIVITY reads every activity data type, and SLEEP reads only sleep sessions.
                // Any other category leaves the list empty, so the combined future completes with
                // an empty list.
                if (category == DataCategory.ACTIVITY) {
                    Iterator iterator = ReadDataManager.activityDataTypes.unmodifiableIterator();
                    while (iterator.hasNext()) {
                        DataTypeDefinition dataType = (DataTypeDefinition) iterator.next();
                        builder.add(((ReadDataManager) manager).readData(dataType, (UnitsPreferences) preferences));
                    }
                } else if (category == DataCategory.SLEEP) {
                    SleepSessionType sleep = IntervalDataTypes.SLEEP_SESSION;
                    builder.add(((ReadDataManager) manager).readData(sleep, (UnitsPreferences) preferences));
                }
                FluentFuture allResults = FluentFuture.from(Futures.allAsList(builder.build()));
                ListTransform firstTransform = new ListTransform(1);
                Executor executor = ((ReadDataManager) manager).executor;
                // ListTransform(1) and then ListTransform(2) are applied in that order on the
                // manager's executor.
                return FluentFuture.from(allResults.transform(firstTransform, executor)).transform(new ListTransform(2), executor);
            }
        }
    }

    /**
     * Field layout for type 1: category in primary, manager in secondary, request in tertiary.
     */
    public TaskFactory(DataSyncManager dataSyncManager, DataCategory category, ClientRequest clientRequest, int type) {
        this.type = type;
        this.primary = category;
        this.tertiary = clientRequest;
        this.secondary = dataSyncManager;
    }

    /**
     * Field layout for the default type: category in primary, preferences in secondary, manager in
     * tertiary.
     */
    public TaskFactory(ReadDataManager readDataManager, DataCategory category, UnitsPreferences preferences, int type) {
        this.type = type;
        this.primary = category;
        this.secondary = preferences;
        this.tertiary = readDataManager;
    }

    /**
     * Field layout for type 2: category in primary, manager in secondary, health type in tertiary.
     */
    public TaskFactory(ReadDataManager readDataManager, HealthDataType healthType, DataCategory category, int type) {
        this.type = type;
        this.tertiary = healthType;
        this.primary = category;
        this.secondary = readDataManager;
    }
}
