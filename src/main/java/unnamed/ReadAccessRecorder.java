package unnamed;

import java.time.Instant;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * Writes the read-access log (ReadAccessLogTable): for each data type and writing app whose
 * records a reader received, the reader, the time of the read and whether the newest record read
 * was written in the last 30 days. A read collects the newest record time per data type and writer
 * in a HashMap keyed "dataTypeId/packageName", then writes one row per key. Nothing is written when
 * the recorder is disabled or the reader read its own records.
 */
public class ReadAccessRecorder {
    public final boolean enabled;

    public ReadAccessRecorder(boolean enabled) {
        this.enabled = enabled;
    }

    /** ApplicationInfo row ids by package name, for every stored app. */
    public static Map loadExisting(SqlDatabaseSession session) {
        Map<String, Long> ids = new HashMap<>();
        SqlDatabaseSession query = new SqlDatabaseSession();
        query.appendString("SELECT id, package_name FROM ApplicationInfo");
        try (android.database.Cursor cursor = session.queryCursor(query.build())) {
            while (cursor.moveToNext()) {
                ids.put(cursor.getString(1), cursor.getLong(0));
            }
        }
        return ids;
    }

    // Spelling some callers use.
    public static Map loadClientIdsByRid(SqlDatabaseSession session) { return loadExisting(session); }

    /** Keeps the newest record time of the data type and writer. */
    public static void mergeEntry(HashMap latestTimes, Map applicationIds, DataTypeDefinition dataType, ApplicationId writer, Instant recordTime) {
        if (writer == null || recordTime == null) {
            return;
        }
        String key = DataTypeIdMap.getDataTypeId(dataType) + "/" + writer.packageName;
        Instant current = (Instant) latestTimes.get(key);
        if (current == null || recordTime.isAfter(current)) {
            latestTimes.put(key, recordTime);
        }
    }

    public static void mergeEntry(HashMap latestTimes, Map applicationIds, IntervalDataType dataType, ApplicationId writer, Instant recordTime) {
        mergeEntry(latestTimes, applicationIds, (DataTypeDefinition) dataType, writer, recordTime);
    }

    public static void mergeEntry(HashMap latestTimes, Map applicationIds, SampleDataType dataType, ApplicationId writer, Instant recordTime) {
        mergeEntry(latestTimes, applicationIds, (DataTypeDefinition) dataType, writer, recordTime);
    }

    public static void mergeEntry(HashMap latestTimes, Map applicationIds, SeriesDataType dataType, ApplicationId writer, Instant recordTime) {
        mergeEntry(latestTimes, applicationIds, (DataTypeDefinition) dataType, writer, recordTime);
    }

    // Spelling some callers use.
    public static void recordAccessTime(HashMap latestTimes, Map applicationIds, DataTypeDefinition dataType, ApplicationId writer, Instant recordTime) { mergeEntry(latestTimes, applicationIds, dataType, writer, recordTime); }

    /** Merges each aggregate: its end time for every app that contributed to it. */
    public static void mergeInto(HashMap latestTimes, Map applicationIds, Collection aggregates) {
        for (Object item : aggregates) {
            AggregateRecord aggregate = (AggregateRecord) item;
            for (Object app : aggregate.getApplicationIds()) {
                mergeEntry(latestTimes, applicationIds, aggregate.getDataType(), (ApplicationId) app, aggregate.getEndTime());
            }
        }
    }

    /** Writes one log row per collected key, read now by {@code readerPackage}. */
    public void writeBack(SqlDatabaseSession session, HashMap latestTimes, Map applicationIds, String readerPackage) {
        if (!enabled || latestTimes.isEmpty()) {
            return;
        }
        Long readerId = (Long) applicationIds.get(readerPackage);
        if (readerId == null) {
            return;
        }
        Instant now = Instant.now();
        Instant recentLimit = now.minus(ReadAccessLogWriter.READ_LOG_RETENTION);
        ImmListBuilder rows = new ImmListBuilder();
        for (Map.Entry<String, Instant> entry : ((Map<String, Instant>) latestTimes).entrySet()) {
            String key = entry.getKey();
            int slash = key.indexOf('/');
            String writerPackage = key.substring(slash + 1);
            Long writerId = (Long) applicationIds.get(writerPackage);
            if (writerId == null || writerPackage.equals(readerPackage)) {
                continue;
            }
            rows.add(new ReadAccessLogToStore(readerId, Integer.parseInt(key.substring(0, slash)), writerId, now, entry.getValue().isAfter(recentLimit)));
        }
        ImmutableList built = rows.build();
        if (!built.isEmpty()) {
            ReadAccessLogWriter.insertReadAccessLogs(session, built);
        }
    }

    // Spelling some callers use.
    public void writeResults(SqlDatabaseSession session, HashMap latestTimes, Map applicationIds, String readerPackage) { writeBack(session, latestTimes, applicationIds, readerPackage); }

    /** Logs a read of one record of {@code writer}, made at {@code recordTime}. */
    public void recordSample(SqlDatabaseSession session, String readerPackage, Instant recordTime, ApplicationId writer, DataTypeDefinition dataType) {
        HashMap latestTimes = new HashMap();
        Map applicationIds = loadExisting(session);
        mergeEntry(latestTimes, applicationIds, dataType, writer, recordTime);
        writeBack(session, latestTimes, applicationIds, readerPackage);
    }

    public void recordSample(SqlDatabaseSession session, String readerPackage, Instant recordTime, ApplicationId writer, IntervalDataType dataType) {
        recordSample(session, readerPackage, recordTime, writer, (DataTypeDefinition) dataType);
    }

    public void recordSample(SqlDatabaseSession session, String readerPackage, Instant recordTime, ApplicationId writer, SampleDataType dataType) {
        recordSample(session, readerPackage, recordTime, writer, (DataTypeDefinition) dataType);
    }

    public void recordSample(SqlDatabaseSession session, String readerPackage, Instant recordTime, ApplicationId writer, SeriesDataType dataType) {
        recordSample(session, readerPackage, recordTime, writer, (DataTypeDefinition) dataType);
    }

    /**
     * Merges every aggregate of the given data sets (each a {@link HasSegments} of aggregates),
     * like {@link #mergeInto} does for a plain list of aggregates.
     */
    public static void collectOrigins(HashMap latestTimes, Map applicationIds, Collection dataSets) {
        for (Object dataSet : dataSets) {
            mergeInto(latestTimes, applicationIds, ((HasSegments) dataSet).getSegments());
        }
    }

    // Spellings some callers use.
    public static Map loadAppInfo(SqlDatabaseSession session) { return loadExisting(session); }
    public void record(SqlDatabaseSession session, HashMap latestTimes, Map applicationIds, String readerPackage) { writeBack(session, latestTimes, applicationIds, readerPackage); }
}
