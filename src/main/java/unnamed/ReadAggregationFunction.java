/*
 * Asynchronous step whose apply picks one of three jobs by kind; source, isEnd and target hold
 * different objects for each job. Kind 0 reads a DataFetchRequest through a ReadDataManager and
 * maps the result on that manager's executor. Kind 1 runs one date query per input string and
 * combines the results. Any other kind hands a BitFlagUpdater built from a Long to a
 * PermissionManager's database.
 */
package unnamed;

import java.util.Optional;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public final class ReadAggregationFunction implements AsyncFunction {
    /**
     * 0, 1, or anything else for the third job; it is fixed at construction.
     */
    private final int kind;
    public final Object source;
    public final boolean isEnd;
    public final Object target;

    /**
     * Here source is the ReadDataManager and target is the UnitsPreferences that kind 0 passes on
     * to MigrationFunction.
     */
    public ReadAggregationFunction(ReadDataManager source, boolean isEnd,
                                   UnitsPreferences target, int kind) {
        this.kind = kind;
        this.source = source;
        this.isEnd = isEnd;
        this.target = target;
    }

    @Override
    public final FutureResult apply(Object input) {
        switch (kind) {
            case 0:
            {
                // isEnd chooses the side: true checks and reads for fourthItems, false for
                // firstItems.
                boolean moveEnd = this.isEnd;
                DataFetchRequest request = (DataFetchRequest) input;
                // Nothing to read for the requested side
                if (moveEnd ? request.fourthItems.isEmpty() : request.firstItems.isEmpty()) {
                    // An empty side resolves at once with Optional.empty(), so no read is started.
                    return Futures.immediateFuture(Optional.empty());
                }

                ReadDataManager source = (ReadDataManager) this.source;
                if(moveEnd){
                    MigrationStepFunction migrationFunction = new MigrationStepFunction(this.source, 1);
                    // End side: the raw read is mapped by MappingFunction(20) and then by
                    // MigrationStepFunction, both on the manager's executor.
                    return FluentFuture.from(
                            FluentFuture.from(
                                    source.dataReadHelper.read(
                                            (DataFetchRequest) request)
                            ).transform(new MappingFunction(20), source.executor)
                    ).transform(migrationFunction, source.executor);
                }else {
                        Object prefs = this.target;
                        MigrationFunction migrator = new MigrationFunction(this.source, prefs, 0);
                        // Start side: SelectorFunction(0) runs first, then MigrationFunction with
                        // the stored preferences.
                        return FluentFuture.from(
                                FluentFuture.from(
                                        source.dataReadHelper.read(
                                                (DataFetchRequest) request)
                                ).transform(new SelectorFunction(0), source.executor)
                        ).transform(migrator, source.executor);
                }
            }

            case 1: {
                List source = (ImmutableList) input;
                List completions = new ArrayList<>();
                // Builds one query per string in the input list; an empty list yields an empty
                // allAsList, so the step completes without touching the database.
                for (int i = 0, len = source.size(); i < len; i++) {
                    String clause = (String) source.get(i);
                    HealthDataType permissionType = (HealthDataType) this.source;
                    boolean moveEnd = (boolean) this.isEnd;
                    ImmutableList dataTypes = PermissionGroupMapper.dataTypesOf(permissionType);
                    Optional clauseString = Optional.of(clause);
                    SqlDatabaseSession query = new SqlDatabaseSession();
                    query.appendString("SELECT date(");
                    // Every column-name choice tests moveEnd the same way: false gives start_time
                    // and tempStartDate, true gives end_time and tempEndDate.
                    query.appendString(true != moveEnd ? "tempStartDate" : "tempEndDate");
                    // The value is divided by 1000 because the 'unixepoch' modifier reads seconds;
                    // for example, 5000 becomes 5 seconds before 'localtime' turns it into a local
                    // calendar date.
                    query.appendString(" / 1000, 'unixepoch', 'localtime')");
                    query.appendString(" AS ");
                    query.appendString(true != moveEnd ? "tempStartDate" : "tempEndDate");
                    query.appendString(" FROM (SELECT ");
                    query.appendString(true != moveEnd ? "start_time" : "end_time");
                    query.appendString(" AS ");
                    query.appendString(true != moveEnd ? "tempStartDate" : "tempEndDate");
                    query.appendString(" FROM IntervalData");
                    clauseString.ifPresent(new KindedConsumer(query, 7));
                    query.appendString(" WHERE ");
                    // The WHERE part is limited to the data types that PermissionGroupMapper gives
                    // for this HealthDataType.
                    Converters.appendDataTypeFilter(query, dataTypes);
                    clauseString.ifPresent(new KindedConsumer(query, 8));
                    query.appendString(") ORDER BY ");
                    // Sorts the dates in descending order, so the latest one comes first.
                    query.appendString(true != moveEnd ? "tempStartDate" : "tempEndDate");
                    query.appendString(" DESC");
                    SqlDatabaseSession prepared = query.build();
                    // The reader is built with the same isEnd, so it reads the column this query
                    // selected.
                    StartEndDateReader reader = new StartEndDateReader(moveEnd);

                    // In this kind, target is the ContextualEventLogger whose database runs the
                    // query and whose executor transforms the rows.
                    ContextualEventLogger databaseContext = (ContextualEventLogger) this.target;
                    ((List) completions).add(
                            ((AsyncDatabase) databaseContext.database).query(prepared)
                                    .transform(reader, (Executor) databaseContext.executor)
                                    .toFuture()
                    );
                }

                MappingFunction f29 = new MappingFunction(14);

                ContextualEventLogger dbCtx = (ContextualEventLogger) this.target;
                // allAsList keeps results in input order and fails if any query fails;
                // MappingFunction(14), wrapped by ErrorMapper, then combines the list.
                return Futures.transform(Futures.allAsList((List) completions),
                        ErrorMapper.wrap(f29),
                        (Executor) dbCtx.executor
                );
            }

            default:
            {
                Long value = (Long) input;
                boolean moveEnd = this.isEnd;
                // The updater gets the Long input, the PermissionGroup held in source, and isEnd.
                BitFlagUpdater updater = new BitFlagUpdater(
                        value,
                        (PermissionGroup) this.source, moveEnd
                );
                return ((PermissionManager) this.target).database.execute(updater);
            }
        }
    }

    /**
     * Takes target before source; the first constructor takes them the other way round.
     */
    public ReadAggregationFunction(Object target, Object source, boolean isEnd, int kind) {
        this.kind = kind;
        this.target = target;
        this.source = source;
        this.isEnd = isEnd;
    }
}
