/*
 * Serves as the final step of a whenAllSucceed join: by kind, call() reads the already completed
 * input futures with Futures.getDone and builds the next result. getDone throws if an input is not
 * yet done, so this runs only after the join. Kinds 0 and 1 pass status, requested types and
 * internal types to fetchWithFallback. Kind 2 merges available and requested types, filters them
 * against the granted list, and loads data sources for the rest. Any other kind writes a
 * HANDLER_COMPLETE log event. Each of the three constructors fills the fields in its own order, so
 * a field's meaning depends on which one built the object.
 */
package unnamed;

import java.util.Optional;
import java.util.stream.Stream;

import java.util.concurrent.Future;

public final class MigrationTaskCallable implements FutureCallable {
    private final int kind;
    public final Object target;
    public final FutureResult first;
    public final Object argument;
    public final FutureResult second;
    public final Object extra;

    /**
     * DateRangeQueryTask kind 0 uses this form: first is the permission status, second the
     * migrated types, extra the recorded types.
     */
    public MigrationTaskCallable(DataSyncManager dataSyncManager, FutureResult first, DataCategory category, FutureResult second, FutureResult extra, int i) {
        this.kind = i;
        this.target = dataSyncManager;
        this.first = first;
        this.argument = category;
        this.second = second;
        this.extra = extra;
    }

    @Override
    public final FutureResult call() throws Exception {
        int i = this.kind;
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    // In this kind the target holds a future built by the MigrationLogger
                    // constructor; argument is the logger and extra the label.
                    Optional rawMetricDataOptional = ((Optional) Futures.getDone((Future) this.target)).map(new MappingFunction2(14));
                    Optional availableResultOptional = (Optional) Futures.getDone(this.first);
                    Optional availableForGrantedOptional = (Optional) Futures.getDone(this.second);
                    ProtoBuilder event = MigrationLogger.createEventBuilder(MigrationEventType.HANDLER_COMPLETE);
                    // The event is made mutable before any field is written.
                    if (!event.instance.isMutable()) {
                        event.ensureMutable();
                    }
                    Object logger = this.argument;
                    Object label = this.extra;
                    DeviceInfo2 message = (DeviceInfo2) event.instance;
                    MigrationEvent defaultInstance = MigrationEvent.DEFAULT_INSTANCE;
                    message.flags |= 0x80;
                    message.manufacturer = (String) label;
                    // Each Optional adds its field only when present; empty ones leave that field
                    // unset.
                    rawMetricDataOptional.ifPresent(new DispatchConsumer(event, 11));
                    availableResultOptional.map(new MappingFunction2(12)).ifPresent(new DispatchConsumer(event, 13));
                    availableForGrantedOptional.map(new MappingFunction2(12)).ifPresent(new DispatchConsumer(event, 12));
                    ((MigrationLogger) logger).logToLogcat(event);
                    return ImmediateFuture.NULL;
                }
                ImmutableList grantedTypes = (ImmutableList) Futures.getDone(this.first);
                KeyedResults rangeOfDataChangesResults = (KeyedResults) Futures.getDone(this.second);
                ImmutableIntSet allAvailableTypes = (ImmutableIntSet) Futures.getDone((Future) this.extra);
                // Change entries are filtered with the category in argument and mapped to data
                // types, then collected into a set.
                ImmutableIntSet requestedDataTypes = (ImmutableIntSet) rangeOfDataChangesResults.entries().stream().filter(new FilterPredicate(this.argument, 20)).map(new MappingFunction2(3)).collect(ImmutableSetCollector.TO_SET);
                PermissionSetBuilder allRequestableDataTypes = new PermissionSetBuilder();
                allRequestableDataTypes.addAll(allAvailableTypes);
                allRequestableDataTypes.addAll(requestedDataTypes);
                // The union is filtered against the granted types list; only the types that pass
                // are loaded and passed to FunctionDispatcher kind 18.
                Stream stream = allRequestableDataTypes.build().stream().filter(new SwitchPredicate(grantedTypes, 1));
                int characteristics = ImmutableList.INIT_FLAG;
                ImmutableList missingTimeIntersectionTypes = (ImmutableList) stream.collect(ImmutableSetCollector.TO_LIST);
                ReadDataManager readDataManager = (ReadDataManager) this.target;
                return Futures.transform(readDataManager.dataSourceStore.load(missingTimeIntersectionTypes), new FunctionDispatcher(missingTimeIntersectionTypes, 18), readDataManager.executor);
            }
            // This kind follows the same path as kind 0.
            KeyedResults statusResults = (KeyedResults) Futures.getDone(this.first);
            ImmutableList requestedDataTypes2 = (ImmutableList) Futures.getDone(this.second);
            ImmutableIntSet initialInternalDataTypes2 = (ImmutableIntSet) Futures.getDone((Future) this.extra);
            Object category = this.argument;
            return ((DataSyncManager) this.target).fetchWithFallback(statusResults, (DataCategory) category, requestedDataTypes2, initialInternalDataTypes2);
        }
        KeyedResults allAvailableParquetTypesFuture3 = (KeyedResults) Futures.getDone(this.first);
        ImmutableList requestedDataTypes3 = (ImmutableList) Futures.getDone(this.second);
        ImmutableIntSet initialInternalDataTypes = (ImmutableIntSet) Futures.getDone((Future) this.extra);
        Object category = this.argument;
        return ((DataSyncManager) this.target).fetchWithFallback(allAvailableParquetTypesFuture3, (DataCategory) category, requestedDataTypes3, initialInternalDataTypes);
    }

    /**
     * Same field roles as the DataSyncManager form, but with a ReadDataManager as target; kind 2
     * uses it.
     */
    public MigrationTaskCallable(ReadDataManager readDataManager, DataCategory category, FutureResult first, FutureResult second, FutureResult extra, int i) {
        this.kind = i;
        this.target = readDataManager;
        this.argument = category;
        this.first = first;
        this.second = second;
        this.extra = extra;
    }

    /**
     * Here target, first and second hold futures of the logging inputs, and extra holds the label
     * string.
     */
    public MigrationTaskCallable(MigrationLogger migrationLogger, String str, FluentFuture target, FluentFuture first, FluentFuture second, int i) {
        this.kind = i;
        this.argument = migrationLogger;
        this.extra = str;
        this.target = target;
        this.first = first;
        this.second = second;
    }
}
