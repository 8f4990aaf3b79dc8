package unnamed;

import java.util.concurrent.Callable;

/**
 * Combines two finished futures into one result, chosen by kind. Kind 3: the points of a series
 * record (second) as list items, formatted with the unit preferences (first) by the series type's
 * formatter.
 */
public final class CombinedFuturesCallable implements Callable {
    private final Object owner;
    private final FutureResult first;
    private final FutureResult second;
    private final int kind;

    public CombinedFuturesCallable(Object owner, FutureResult first, FutureResult second, int kind) {
        this.owner = owner;
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public Object call() throws Exception {
        switch (kind) {
            case 3: {
                SeriesEntriesCallable source = (SeriesEntriesCallable) owner;
                UnitsPreferences units = (UnitsPreferences) Futures.getDone(first);
                // The repository hands the series back wrapped, as it does for the record reader.
                StatisticsRecord record = ((DataChangeParcelable) Futures.getDone(second)).data;
                Object formatter = source.module.repository.seriesFormatter(source.request);
                RecordMigrationMapper toItem = new RecordMigrationMapper(source, formatter, units, 1);
                ImmListBuilder items = new ImmListBuilder();
                for (Object point : record.getValues()) {
                    items.add(toItem.apply(point));
                }
                return items.build();
            }
            default:
                throw new IllegalStateException("No combination of kind " + kind);
        }
    }
}
