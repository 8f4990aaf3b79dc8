/*
 * Runs one of five data-loading jobs chosen by the int kind fixed at construction, returning a
 * future from execute(). The two untyped fields are cast to whatever the chosen branch expects.
 * Kind 0 joins permission state, category migration and a recorded-type lookup. Kind 1 joins
 * cached and freshly loaded package data. Kind 2 queries packages and then migrates types. Kind 3
 * builds SQL listing the distinct local dates that hold data. Any other kind reads data sources
 * with access. getEmptyResult picks its key by the same kind, so kind and field types must match.
 */
package unnamed;

import java.util.Optional;

import java.util.concurrent.Executor;

public final class DateRangeQueryTask implements DataTask {
    /**
     * Selects both the execute() branch and the getEmptyResult() key.
     */
    private final int kind;
    /**
     * Role depends on kind: DataCategory for kinds 0, 2 and the default branch, RecordSource for
     * kind 1, DataReader for kind 3; a wrong type fails with ClassCastException inside execute().
     */
    final Object first;
    final Object second;

    /**
     * The order here is the reverse of the other constructor: the category lands in first and obj
     * in second.
     */
    public DateRangeQueryTask(Object obj, DataCategory dataCategory, int i) {
        this.kind = i;
        this.first = dataCategory;
        this.second = obj;
    }

    @Override
    public final FutureResult execute() {
        int i = this.kind;
        if (i == 0) {
            DataCategory category = (DataCategory) this.first;
            ImmutableList initialTypesToRead = category.dataTypes;
            DataSyncManager dataSyncManager = (DataSyncManager) this.second;
            Object migrator = dataSyncManager.packageManager;
            FluentFuture statusFuture = ((PermissionManager) dataSyncManager.remoteStore).loadPermissionState();
            FluentFuture migratedFuture = ((HealthDataMigrator) migrator).migrateCategory(category);
            // The category's type list is copied into an int set for the recorded-types query.
            ImmutableIntSet typesToRead = ImmutableIntSet.copyOf(initialTypesToRead);
            Optional optional = Optional.empty();
            PackageQueryHelper recordQueries = (PackageQueryHelper) dataSyncManager.flowSource;
            Object queryExecutor = recordQueries.secondary;
            // The query runs with an empty Optional and on the helper's secondary executor; its
            // result is mapped to permission groups on that same executor.
            FluentFuture recordedTypesFuture = Converters.queryRecordedTypes((AsyncDatabase) recordQueries.primary, typesToRead, optional, (Executor) queryExecutor).transform(PermissionGroupMapper::groupsOf, (Executor) queryExecutor);
            // The callable runs only after all three futures succeed; MigrationTaskCallable kind 1
            // reads them with getDone and passes them to fetchWithFallback. If any input fails,
            // the returned future fails too.
            FutureResult result = Futures.whenAllSucceed(statusFuture, migratedFuture, recordedTypesFuture).callAsync(new MigrationTaskCallable(dataSyncManager, statusFuture, category, migratedFuture, recordedTypesFuture, 1), (Executor) dataSyncManager.packageName);
            ((CardBinder) dataSyncManager.localStore).scheduleTimeout(164906, result);
            return result;
        } else if (i == 1) {
            RecordSource recordSource = (RecordSource) this.first;
            Object holder = recordSource.holder;
            Object packageName = this.second;
            PermissionConfig config = (PermissionConfig) recordSource.config;
            String name = (String) packageName;
            FutureResult packageDataFuture = config.load(name);
            FluentFuture cachedFuture = ((PackageQueryHelper) holder).loadCached(name);
            // ResultCombiner runs only once both the cached and the loaded futures have succeeded.
            return Futures.whenAllSucceed(cachedFuture, packageDataFuture).call(new ResultCombiner(cachedFuture, packageDataFuture, packageName, 0), (Executor) recordSource.executor);
        } else if (i == 2) {
            ImmutableList initialTypesToRead = ((DataCategory) this.first).dataTypes;
            Object captured = this.second;
            DataSyncManager dataSyncManager = (DataSyncManager) captured;
            // MigrationFlowFunction kind 0 takes the queried int set, loads its permission config,
            // and maps the result through MappingFunction(0).
            FutureResult migratedTypesToReadFuture = Futures.transformAsync(((PackageQueryHelper) dataSyncManager.allowedPackages).queryPackages(initialTypesToRead), new MigrationFlowFunction(captured, 0), (Executor) dataSyncManager.packageName);
            ((CardBinder) dataSyncManager.localStore).scheduleTimeout(164905, migratedTypesToReadFuture);
            return migratedTypesToReadFuture;
        } else if (i != 3) {
            DataCategory category = (DataCategory) this.first;
            HealthDataType migratedType = HealthDataMigrator.toAppPriority(category);
            // getClass() acts as a null check: a null type throws NullPointerException before any
            // read starts.
            migratedType.getClass();
            return ((ReadDataManager) this.second).readWithAccess(migratedType, category);
        } else {
            ImmutableList parquetCompatibleTypes = PermissionGroupMapper.userReadableTypesOf((HealthDataType) this.second);
            SqlDatabaseSession formProjectedQuery = new SqlDatabaseSession();
            // date(ms / 1000, 'unixepoch', 'localtime') turns epoch milliseconds into a local
            // calendar day. DISTINCT then collapses all timestamps on that day into one row: three
            // samples on one day yield a single date.
            formProjectedQuery.appendString("SELECT DISTINCT date(tempStartDate / 1000, 'unixepoch', 'localtime')");
            formProjectedQuery.appendString(" AS tempStartDate FROM ( ");
            formProjectedQuery.appendString(" SELECT start_time");
            formProjectedQuery.appendString(" AS tempStartDate FROM IntervalData");
            formProjectedQuery.appendString(" WHERE ");
            // The same type filter goes into each of the three UNION arms. Because UNION also
            // drops duplicates, a timestamp found in two tables is counted once.
            Converters.appendTypeFilter(formProjectedQuery, parquetCompatibleTypes);
            formProjectedQuery.appendString(" UNION ");
            formProjectedQuery.appendString(" SELECT start_time");
            formProjectedQuery.appendString(" AS tempStartDate FROM SeriesData");
            formProjectedQuery.appendString(" WHERE ");
            Converters.appendTypeFilter(formProjectedQuery, parquetCompatibleTypes);
            formProjectedQuery.appendString(" UNION ");
            formProjectedQuery.appendString(" SELECT instant_time");
            formProjectedQuery.appendString(" AS tempStartDate FROM SampleData");
            formProjectedQuery.appendString(" WHERE ");
            Converters.appendTypeFilter(formProjectedQuery, parquetCompatibleTypes);
            formProjectedQuery.appendString(" )");
            SqlDatabaseSession formSliceSelection = formProjectedQuery.build();
            DataReader dataReader = (DataReader) this.first;
            ContextualEventLogger cacheKeys = dataReader.cacheKeys;
            AsyncDatabase database = (AsyncDatabase) cacheKeys.database;
            FutureHolder datesQuery = database.query(formSliceSelection);
            CursorRowMapper dateMapper = new CursorRowMapper(11);
            Object queryExecutor = cacheKeys.executor;
            FluentFuture distinctDatesFuture = datesQuery.mapRows(dateMapper, (Executor) queryExecutor).toFuture();
            MenstruationPeriodType intervalType = IntervalDataTypes.MENSTRUATION_PERIOD;
            FutureResult intervalDatesFuture;
            // The start/end query runs only when the readable types include menstruation periods.
            // Otherwise an already completed empty set keeps the two-input join below unchanged.
            if (parquetCompatibleTypes.contains(intervalType)) {
                ImmutableList intervalTypes = ImmutableList.of(intervalType);
                SqlDatabaseSession intervalQuery = new SqlDatabaseSession();
                intervalQuery.appendString("SELECT date(tempStartDate / 1000, 'unixepoch', 'localtime')");
                intervalQuery.appendString(" AS tempStartDate,");
                intervalQuery.appendString(" date(tempEndDate / 1000, 'unixepoch', 'localtime')");
                intervalQuery.appendString(" AS tempEndDate");
                intervalQuery.appendString(" FROM (SELECT ");
                intervalQuery.appendString("start_time AS tempStartDate, ");
                intervalQuery.appendString("end_time AS tempEndDate");
                intervalQuery.appendString(" FROM IntervalData");
                intervalQuery.appendString(" WHERE ");
                Converters.appendTypeFilter(intervalQuery, intervalTypes);
                // Yields one row per distinct start/end pair of that interval type.
                intervalQuery.appendString(") GROUP BY tempStartDate, tempEndDate");
                intervalDatesFuture = Futures.transform(database.query(intervalQuery.build()).mapRows(new CursorRowMapper(12), (Executor) queryExecutor).toFuture(), new MappingFunction(4), dataReader.executor);
            } else {
                intervalDatesFuture = Futures.immediateFuture(EmptyImmutableSet.EMPTY);
            }
            FutureCombiner trigger = Futures.whenAllSucceed(distinctDatesFuture, intervalDatesFuture);
            PermissionQuery extractDataPoints = new PermissionQuery(distinctDatesFuture, intervalDatesFuture, 0);
            Executor executor = dataReader.executor;
            // PermissionQuery merges the distinct dates with the interval dates, and
            // MappingFunction(5) then shapes the combined value. Both steps run on the reader's
            // executor.
            FluentFuture formIntervalSql = trigger.call(extractDataPoints, executor).transform(new MappingFunction(5), executor);
            dataReader.logger.record(165961, formIntervalSql);
            return formIntervalSql;
        }
    }

    @Override
    public final DataKey getEmptyResult() {
        int i = this.kind;
        if (i == 0) {
            return DataReader.METRIC_DATA_KEY;
        }
        if (i == 1 || i == 2) {
            return DataReader.METRIC_DATA_KEY;
        }
        if (i == 3) {
            return DataReader.METRIC_DATA_KEY;
        }
        return ReadDataManager.readDataSourcesKey;
    }

    /**
     * Unlike the other constructor, obj is stored in first and obj2 in second.
     */
    public DateRangeQueryTask(Object obj, Object obj2, int i) {
        this.kind = i;
        this.second = obj2;
        this.first = obj;
    }
}
