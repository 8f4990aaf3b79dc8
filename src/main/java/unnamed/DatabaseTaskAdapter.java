/*
 * Adapts one stored payload into a database Aggregator. aggregate(db) uses the kind code fixed at
 * construction to choose which table read, query or task runs against the session, and casts the
 * payload to the type that branch needs.
 */
package unnamed;

import java.util.Optional;

public final class DatabaseTaskAdapter implements Aggregator {
    public final Object payload;
    private final int kind;

    public DatabaseTaskAdapter(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object aggregate(SqlDatabaseSession db) throws DatabaseException, DataStoreException, NoHistoricAccessException {
        // Kinds 0 to 7 return a lookup result. Kinds 1 and 2 share one branch, so both run the
        // query built from the payload session. A payload of the wrong type for its kind throws
        // ClassCastException.
        switch (kind) {
            case 0:
                return ApplicationInfoTable.getHistoricAccessTimeLimit(db, (String) payload);
            case 1:
            case 2:
                return QueryExecutor.execute(db, ((SqlDatabaseSession) payload).build());
            case 3:
                return PermissionManager.getPermissionStatus((String) payload, db);
            case 4:
                return ApplicationInfoTable.getHistoricAccessStart(db, (String) payload);
            case 5:
                return ResultMapper
                        .buildSeriesRequest(DataRepository.readSeriesData(db, ((TrackKey) payload).tag, Optional.empty()));
            case 6:
                return HealthDataUtils
                        .buildDataRequest(DataRepository.readSampleData(db, ((ItemKey) payload).tag, Optional.empty()));
            case 7:
                return ApplicationInfoTable.findOrPlaceholder(db, ((AppIconFetcher) payload).packageName);
            // Any other kind, negative values included, treats the payload as a DatabaseTask that
            // runs only for its side effects, so aggregate returns null.
            default:
                DatabaseTask task = (DatabaseTask) payload;
                task.run(db);
                return null;
        }
    }
}
