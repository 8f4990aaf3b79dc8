/*
 * Reads records and aggregations for a health data type, saves a category's priority list, and
 * gathers priority, permission-group and package data for a type, with its async stages on the
 * injected executor. readAggregations passes the priority list to the HealthDataMigrator and
 * registers the resulting future with the EventLogger under three keys before returning it.
 * readData picks its path by whether the type is a sleep session, and readWithAccess starts three
 * queries and joins them. Several methods have alias spellings that forward unchanged.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.Executor;

public final class ReadDataManager
{
    /**
     * readAggregations registers its write future under this key, under readAggregationDataKey and
     * under DataReader.METRIC_DATA_KEY.
     */
    public static final ClientTag readDataSourcesKey;
    public static final ClientTag readAggregationDataKey;
    public static final ImmutableIntSet readPermissions;
    /**
     * The activity types whose aggregates the data sources screen shows as cards, in card order.
     * The screen lays out at most two cards.
     */
    public static final ImmutableList activityDataTypes = ImmutableList.of(IntervalDataTypes.STEPS, IntervalDataTypes.DISTANCE);
    public final PermissionConfig dataSourceStore;
    public final HealthDataMigrator readAccess;
    // Spelling some callers use for readAccess.
    public final HealthDataMigrator store;
    public final EventLogger readDataExecutorHub;
    public final Executor executor;
    private final RecordReader recordReader;
    private final PermissionManager aggregationStore;
    public final ObjectRegistry permissionChecker;
    public final FormatterRegistry requestFactory;
    private final PackageQueryHelper consentStore;
    public final PermissionedAggregator dataReadHelper;
    public final Holder appContext;
    
    static {
        readDataSourcesKey = new ClientTag("read_data_sources_key");
        readAggregationDataKey = new ClientTag("read_aggregation_data_key");
        readPermissions = ImmutableIntSet.of(IntervalDataTypes.DISTANCE, IntervalDataTypes.STEPS, IntervalDataTypes.TOTAL_CALORIES_BURNED);
    }
    
    public ReadDataManager(final PermissionConfig dataSourceStore, final HealthDataMigrator readAccess, final EventLogger readDataExecutorHub, final Executor executor, final RecordReader recordReader, final ObjectRegistry permissionChecker, final PermissionManager aggregationStore, final FormatterRegistry requestFactory, final PackageQueryHelper consentStore, final PermissionedAggregator dataReadHelper, final Holder appContext) {
        this.dataSourceStore = dataSourceStore;
        this.readAccess = readAccess;
        // store and readAccess always hold the same HealthDataMigrator.
        this.store = readAccess;
        this.readDataExecutorHub = readDataExecutorHub;
        this.executor = executor;
        this.recordReader = recordReader;
        this.aggregationStore = aggregationStore;
        this.permissionChecker = permissionChecker;
        this.requestFactory = requestFactory;
        this.consentStore = consentStore;
        this.dataReadHelper = dataReadHelper;
        this.appContext = appContext;
    }
    
    public final DataTask createRequest(final DataCategory dataCategory) {
        // The category's priority is derived before the task is built, and TaskFactory variant 2
        // gets this manager, that priority and the category.
        return new TaskFactory(this, HealthDataMigrator.toAppPriority(dataCategory), dataCategory, 2);
    }
    
    public final FutureResult readData(final DataTypeDefinition dataType, final UnitsPreferences unitsPreferences) {
        // Sleep sessions are read without the second flag and go through a different continuation
        final boolean isSleepSession = dataType instanceof SleepSessionType;
        final RecordReader recordReader = this.recordReader;
        // Sleep sessions continue through MigrationFlowFunction 13, which is asynchronous and
        // bound to this manager; other types are mapped synchronously by MigrationStepFunction 0
        // with the data type. Both branches end in ReadAggregationFunction, which is told through
        // isSleepSession which branch ran and gets the units preferences.
        return FluentFuture.from(isSleepSession
                ? FluentFuture.from(recordReader.read(PermissionGroupMapper.groupOf(dataType), false)).transformAsync(new MigrationFlowFunction(this, 13), this.executor)
                : FluentFuture.from(recordReader.read(PermissionGroupMapper.groupOf(dataType), true)).transform(new MigrationStepFunction(dataType, 0), this.executor))
                .transformAsync(new ReadAggregationFunction(this, isSleepSession, unitsPreferences, 0), this.executor);
    }
    
    public final FutureResult readAggregations(final DataCategory dataCategory, final List list) {
        final EventLogger readDataExecutorHub = this.readDataExecutorHub;
        // One write future goes to the hub under all three keys and back to the caller, so every
        // listener and the caller see the same completion.
        final FutureResult migrateEntries = this.readAccess.migrateEntries(dataCategory.permissionGroups, list);
        readDataExecutorHub.register(migrateEntries, ReadDataManager.readDataSourcesKey);
        readDataExecutorHub.register(migrateEntries, DataReader.METRIC_DATA_KEY);
        readDataExecutorHub.register(migrateEntries, ReadDataManager.readAggregationDataKey);
        return migrateEntries;
    }

    // Spellings some callers use for readAggregations: it stores the category's edited priority
    // list (package names, highest priority first) and tells the screens' data sources.
    public final FutureResult buildSummary(final DataCategory dataCategory, final List list) { return readAggregations(dataCategory, list); }
    public final FutureResult updatePriority(final DataCategory dataCategory, final List list) { return readAggregations(dataCategory, list); }
    /**
     * The platform category is converted by enum name, so it only works for names
     * DataCategory.fromName accepts.
     */
    public final FutureResult updatePriority(final HealthDataCategory category, final List list) { return updatePriority(DataCategory.fromName(category.name()), list); }

    // Spelling some callers use.
    public final DataTask a(final DataCategory dataCategory) { return createRequest(dataCategory); }
    
    public final FutureResult readWithAccess(final HealthDataType healthDataType, final DataCategory dataCategory) {
        final PackageQueryHelper consentStore = this.consentStore;
        final PermissionManager aggregationStore = this.aggregationStore;
        // All three queries are started before the join.
        final FluentFuture migratePriority = this.readAccess.migratePriority(healthDataType);
        final FluentFuture allPermissionGroups = aggregationStore.getAllPermissionGroups();
        final FluentFuture queryByActivity = consentStore.queryByActivity(dataCategory);
        // whenAllSucceed runs MigrationTaskCallable 2 only after all three succeed; it receives
        // the category and the futures themselves, and any failure fails the result.
        return Futures.whenAllSucceed(migratePriority, allPermissionGroups, queryByActivity).callAsync(new MigrationTaskCallable(this, dataCategory, migratePriority, allPermissionGroups, queryByActivity, 2), this.executor);
    }

    // Spelling some callers use.
    public final FutureResult readTypeData(final HealthDataType healthDataType, final DataCategory dataCategory) {
        return readWithAccess(healthDataType, dataCategory);
    }
}
