/*
 * Produces a LoadedResult in one of two modes chosen by the int given at construction. Mode zero
 * queries access log rows since an instant, starts two more tasks from those rows and from the
 * data type resolver, and combines all three in a RecentEntriesCallable once they succeed. Any
 * other mode hands the work to a PriorityReader read. Each constructor stores its arguments in the
 * same untyped fields, so what the fields hold depends on which constructor built the object.
 */
package unnamed;

import java.time.Instant;
import java.util.Optional;

import java.util.concurrent.Executor;

public final class EntriesLoader implements ResultLoader {
    private final int mode;
    public final Object options;
    public final Object source;
    public final Object repository;

    /**
     * Constructor for the non-zero mode: source is a reader, repository a data category and
     * options a data type.
     */
    public EntriesLoader(PriorityReader source, DataCategory repository, HealthDataType options, int mode) {
        this.mode = mode;
        this.source = source;
        this.repository = repository;
        this.options = options;
    }

    @Override
    public final LoadedResult load(ProtoFieldWriter obj) {
        // The casts below expect the field types the first constructor stores; the second
        // constructor's Instant and repository would fail here with ClassCastException.
        if (this.mode != 0) {
            Object options = this.options;
            options.getClass();
            Object repository = this.repository;
            FutureResult result = ((PriorityReader) source).read((DataCategory) repository, (HealthDataType) options);
            return new LoadedResult(result);
        }
        // Selects package, data type, access type and time of each access, joined to the app info,
        // newest first; the single placeholder is bound to the cutoff in epoch milliseconds.
        SqlDatabaseSession query = new SqlDatabaseSession();
        query.appendString("SELECT ");
        query.appendString("package_name,");
        query.appendString("data_type_id,");
        query.appendString("data_access_type,");
        query.appendString("instant_time");
        query.appendString(" FROM DataAccessLog");
        query.appendString(" INNER JOIN ApplicationInfo");
        query.appendString(" ON DataAccessLog.application_info_id = ");
        query.appendString("ApplicationInfo.id");
        query.appendString(" WHERE instant_time >= ?");
        query.appendString(" ORDER BY instant_time DESC");
        // In mode zero, source holds the Instant given to the second constructor.
        query.addLong(((Instant) source).toEpochMilli());
        SqlDatabaseSession builtQuery = query.build();
        Object repository = this.repository;
        RecentDataAccessRepository repository2 = (RecentDataAccessRepository) repository;
        FutureHolder queryResult = repository2.dataStore.execSql(builtQuery);
        // Rows are mapped on the repository's executor, and TaskDispatcher derives a second future
        // from the mapped logs.
        CursorRowMapper mapper = new CursorRowMapper(4);
        Executor executor = repository2.executor;
        FluentFuture logsFuture = queryResult.mapWith(mapper, executor).toFuture();
        FutureResult transform = Futures.transformAsync(logsFuture, new TaskDispatcher(repository, 3), executor);
        DataTypeResolver dataTypeResolver = repository2.dataTypeResolver;
        FutureResult transformAsync = Futures.transformAsync(((DataEntryDetailViewPeer) dataTypeResolver.peer).loadPermissionRationale(), new AsyncTransformFunction(17), (Executor) dataTypeResolver.executor);
        // whenAllSucceed runs the callable only if all three futures succeed, which lets
        // RecentEntriesCallable read each of them with getDone.
        FutureCombiner whenAllSucceed = Futures.whenAllSucceed(logsFuture, transform, transformAsync);
        Object options = this.options;
        FluentFuture submitListenableCallable = whenAllSucceed.call(new RecentEntriesCallable(repository2, logsFuture, transform, transformAsync, (Optional) options, 0), executor);
        return new LoadedResult(submitListenableCallable);
    }

    /**
     * Constructor used by RecentDataAccessRepository.getEntries with mode 0; options becomes the
     * callable's optional limit on the number of entries.
     */
    public EntriesLoader(RecentDataAccessRepository repository, Instant source, Optional options, int mode) {
        this.mode = mode;
        this.repository = repository;
        this.source = source;
        this.options = options;
    }
}
