package unnamed;

/**
 * The data types screen's whole list: the category's types that hold data from any app (kind 0 of
 * {@link DateRangeQueryTask}, the list the screen starts with).
 */
public final class EntriesNavigation implements DataTask {
    private final DateRangeQueryTask query;

    /** {@code kind} is the query's kind; the data types screen passes 0. */
    public EntriesNavigation(DataSyncManager loader, HealthDataCategory category, int kind) {
        this.query = new DateRangeQueryTask(loader, (DataCategory) category, kind);
    }

    @Override
    public FutureResult execute() {
        return query.execute();
    }

    @Override
    public Object getEmptyResult() {
        return query.getEmptyResult();
    }
}
