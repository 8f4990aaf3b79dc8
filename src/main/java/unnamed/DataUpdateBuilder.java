/*
 * Aggregate builder for extended types; its build step makes a CumulativeAggregate from the
 * dataSource value set here.
 */
package unnamed;

public final class DataUpdateBuilder extends AbstractAggregateBuilder {
    public AggregatedValue dataSource;

    public DataUpdateBuilder(ExtendedDataType aggregateDataType) {
        super(aggregateDataType);
    }

    @Override
    protected final AggregateRecord build() {
        return new CumulativeAggregate(this);
    }

    /**
     * validateValue runs first, so a value it rejects by throwing is never stored.
     */
    public final void setDataSource(AggregatedValue dataSource) {
        validateValue(dataSource);
        this.dataSource = dataSource;
    }

    // Spelling some callers use.
    public final void setValues(AggregatedValue values) { setDataSource(values); }
}
