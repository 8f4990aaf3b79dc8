package unnamed;

import android.database.Cursor;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.Executor;

/**
 * The stored entries of one permission group type in a time range, of every app or of one app
 * only, as the app-entries and data-entries screens show them. Each {@link #execute} reads afresh
 * and yields a {@link MetricDataResponse}: the records overlapping the range (interval, sample and
 * series records, newest first), the totals of the group's cumulative types, the menstruation
 * periods, the units, the display data of every app involved and the group's app priority list.
 */
public final class MetricDataQuery implements DataTask {
    private final DataReader reader;
    private final HealthDataType type;
    private final Instant start;
    private final Instant end;
    /** The package whose entries are read; empty reads the entries of every app. */
    private final Optional<String> packageName;

    public MetricDataQuery(DataReader reader, HealthDataType type, Instant start, Instant end, Optional packageName) {
        this.reader = reader;
        this.type = type;
        this.start = start;
        this.end = end;
        this.packageName = ((Optional<?>) packageName).map(String::valueOf).filter(name -> !name.isEmpty());
    }

    @Override
    public FutureResult execute() {
        // The read store (the local store is the deleting one).
        DataRepository store = reader.clock;
        Executor executor = reader.executor;
        FluentFuture stored = ((AsyncDatabase) store.dataAccess).readRecords(session -> read(store, session));
        FutureResult units = reader.unitStorage.readUnits();
        FluentFuture priority = reader.requestBuilder.migratePriority(type);
        return Futures.whenAllSucceed(stored, units, priority).callAsync(() -> {
            StoredEntries entries = (StoredEntries) Futures.getDone(stored);
            UnitsPreferences unitsPreferences = (UnitsPreferences) Futures.getDone(units);
            ImmutableList priorityList = ImmutableList.copyOf((Collection) Futures.getDone(priority));
            // The app names of every app with an entry here and of every app in the priority list.
            Set<String> packages = new LinkedHashSet<>(entries.packages);
            for (Object name : priorityList) {
                packages.add((String) name);
            }
            return reader.dataSource.load(packages).transform(apps -> new MetricDataResponse(
                    entries.data, entries.cumulative, entries.durations, entries.periods, unitsPreferences,
                    (ImmutableMap) apps, start, end, priorityList), executor);
        }, executor);
    }

    @Override
    public Object getEmptyResult() {
        return DataReader.METRIC_DATA_KEY;
    }

    /** What one database read gives: everything but the units, the app names and the priorities. */
    private static final class StoredEntries {
        ImmutableList data;
        ImmutableList periods;
        ImmutableList cumulative;
        ImmutableList durations;
        final Set<String> packages = new LinkedHashSet<>();
    }

    private StoredEntries read(DataRepository store, SqlDatabaseSession session) throws Exception {
        List<String> apps = packageName.isPresent() ? List.of(packageName.get()) : List.of();
        List<Object> records = new ArrayList<>();
        List<IntervalData> periods = new ArrayList<>();
        List<DataDeleteResult> totals = new ArrayList<>();
        // The time the group's sessions (exercise, sleep) take up in the range, when it has any.
        List<ApplicationDataSet> durations = new ArrayList<>();
        // The group's user-readable types, as the screen's date query (DateRangeQueryTask kind 3)
        // reads them: sleep stages, laps and the like show on their session's details only.
        for (Object each : PermissionGroupMapper.userReadableTypesOf(type)) {
            DataTypeDefinition dataType = (DataTypeDefinition) each;
            if (dataType instanceof IntervalDataType) {
                List<String> found = uids(session, "IntervalData", "start_time", dataType, apps);
                for (String uid : found) {
                    IntervalData data = store.readIntervalData(session, uid, Optional.empty(), Optional.empty());
                    if (dataType.equals(IntervalDataTypes.MENSTRUATION_PERIOD)) {
                        periods.add(data);
                    } else {
                        records.add(data);
                    }
                }
                if (DataReader.SUPPORTED_PRIORITIES.contains(dataType)) {
                    totals.add(new DataDeleteResult(dataType.getName(), apps));
                }
                if ((dataType instanceof ActivitySessionType || dataType instanceof SleepSessionType) && !found.isEmpty()) {
                    durations.add(new ApplicationDataSet(dataType.getName(), apps));
                }
            } else if (dataType instanceof SampleDataType) {
                for (String uid : uids(session, "SampleData", "instant_time", dataType, apps)) {
                    records.add(DataRepository.readSampleData(session, uid, Optional.empty()));
                }
            } else if (dataType instanceof SeriesDataType) {
                for (String uid : uids(session, "SeriesData", "start_time", dataType, apps)) {
                    records.add(DataRepository.readSeriesData(session, uid, Optional.empty()));
                }
            }
        }
        records.sort(Comparator.comparing(MetricDataQuery::timeOf).reversed());

        StoredEntries entries = new StoredEntries();
        entries.data = ImmutableList.copyOf(records);
        // Each period carries its day number as of the range's first day, or as of its own first
        // day when it starts later in the range (a week or a month).
        entries.periods = ImmutableList.copyOf(periods.stream().map(period -> new CaseFunction(
                period.startTime.isAfter(start) ? period.startTime : start, 18).apply(period)).toList());
        for (Object record : records) {
            entries.packages.add(sourceOf(record).packageName);
        }
        for (IntervalData period : periods) {
            entries.packages.add(period.source.packageName);
        }
        // The totals are aggregated the way the app aggregates for its clients, in the same read.
        PermissionedAggregator aggregator = new PermissionedAggregator(
                (HealthDataAccessHandler) store.lifecycle, (AsyncDatabase) store.dataAccess, (ResultSink) store.settings, true);
        StatisticsBundle bundle = aggregator.aggregate(session,
                new DataFetchRequest(totals, List.of(), List.of(), durations, TimeInterval.ofInstants(start, end)),
                Optional.empty());
        entries.cumulative = ImmutableList.copyOf((Collection) bundle.cumulative);
        entries.durations = ImmutableList.copyOf((Collection) bundle.durations);
        return entries;
    }

    /**
     * The uids of the table's records of {@code dataType} in the range, newest first: records whose
     * span overlaps it, or whose instant lies in it when the table has instants. A menstruation
     * period also counts its end's day as one of its days ("Day X of Y", CaseFunction 18), so one
     * ending right at the range's start is in it too.
     */
    private List<String> uids(SqlDatabaseSession session, String table, String timeColumn, DataTypeDefinition dataType,
            List<String> apps) {
        SqlDatabaseSession query = new SqlDatabaseSession();
        query.appendString("SELECT " + table + ".uid FROM " + table);
        Converters.appendPackageFilter(query, table, apps);
        query.appendString(table + ".data_type_id = ?");
        query.addLong((long) DataTypeIdMap.getDataTypeId(dataType));
        if (timeColumn.equals("instant_time")) {
            query.appendString(" AND " + table + ".instant_time >= ? AND " + table + ".instant_time < ?");
            query.addLong(start.toEpochMilli());
            query.addLong(end.toEpochMilli());
        } else {
            query.appendString(" AND " + table + ".start_time < ? AND " + table + ".end_time "
                    + (dataType.equals(IntervalDataTypes.MENSTRUATION_PERIOD) ? ">=" : ">") + " ?");
            query.addLong(end.toEpochMilli());
            query.addLong(start.toEpochMilli());
        }
        query.appendString(" ORDER BY " + table + "." + timeColumn + " DESC");
        List<String> uids = new ArrayList<>();
        try (Cursor cursor = session.queryCursor(query.build())) {
            while (cursor.moveToNext()) {
                uids.add(Converters.fromUuidBytes(cursor.getBlob(0)).toString());
            }
        }
        return uids;
    }

    private static Instant timeOf(Object record) {
        if (record instanceof IntervalData) {
            return ((IntervalData) record).startTime;
        }
        // A sample's own time is its endTime, a series' start its endTime (their time and startTime
        // are when they were written).
        if (record instanceof Sample) {
            return ((Sample) record).endTime;
        }
        return ((StatisticsRecord) record).endTime;
    }

    private static ApplicationId sourceOf(Object record) {
        if (record instanceof IntervalData) {
            return ((IntervalData) record).source;
        }
        if (record instanceof Sample) {
            return ((Sample) record).source;
        }
        return ((StatisticsRecord) record).source;
    }
}
