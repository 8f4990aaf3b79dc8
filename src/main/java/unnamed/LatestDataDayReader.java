package unnamed;

import android.database.Cursor;

import java.time.Instant;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

/**
 * The app's {@link RecordReader}: the local day of the newest stored record of a permission
 * group's data types, read from the database's interval table, as the first-commit date query
 * (ReadAggregationFunction kind 1) reads it: the totals read after it are of interval types.
 */
public final class LatestDataDayReader implements RecordReader {
    private final AsyncDatabase database;

    public LatestDataDayReader(AsyncDatabase database) {
        this.database = database;
    }

    /**
     * A future of an Optional of the LocalDate (empty when the group has no data). Interval records
     * count by their end's last millisecond (the end itself is no part of the record, so one ending
     * at midnight is the day before's), except for sleep ({@code notSleepSession} false), where only
     * the sessions count, by their start (not their stages, which may start after midnight): the
     * sleep steps after the read take the nights that start on that day. Only the records of the
     * apps on the group's priority list count, as the totals read after it leave out the other
     * apps' data.
     */
    @Override
    public FutureResult read(HealthDataType group, boolean notSleepSession) {
        ImmutableList types = PermissionGroupMapper.dataTypesOf(group);
        return database.readRecords(session -> {
            List apps = PriorityTable.readPriorityList(session, group);
            long latest = Long.MIN_VALUE;
            latest = Math.max(latest, newest(session, "IntervalData", notSleepSession ? "end_time - 1" : "start_time",
                    typesOf(types, notSleepSession ? IntervalDataType.class : SleepSessionType.class), apps));
            return latest == Long.MIN_VALUE
                    ? Optional.empty()
                    : Optional.of(Instant.ofEpochMilli(latest).atZone(ZoneId.systemDefault()).toLocalDate());
        });
    }

    private static List typesOf(List types, Class kind) {
        List matching = new ArrayList();
        for (Object type : types) {
            if (kind.isInstance(type)) {
                matching.add(type);
            }
        }
        return matching;
    }

    /** The largest value of {@code column} among the table's rows of the types and apps, or Long.MIN_VALUE. */
    private static long newest(SqlDatabaseSession session, String table, String column, List types, List apps) {
        if (types.isEmpty() || apps.isEmpty()) {
            return Long.MIN_VALUE;
        }
        SqlDatabaseSession query = new SqlDatabaseSession();
        query.appendString("SELECT MAX(" + column + ") FROM " + table);
        Converters.appendPackageFilter(query, table, apps);
        Converters.appendDataTypeFilter(query, types);
        try (Cursor cursor = session.queryCursor(query.build())) {
            return cursor.moveToFirst() && !cursor.isNull(0) ? cursor.getLong(0) : Long.MIN_VALUE;
        }
    }
}
