package unnamed;

/**
 * Collects a count, and build passes this builder to the CountAggregate constructor.
 */
public final class CountAggregateBuilder extends AbstractAggregateBuilder {
    public int count;

    public CountAggregateBuilder(DataTypeDefinition dataType) {
        super(dataType);
    }

    @Override
    protected final AggregateRecord build() {
        return new CountAggregate(this);
    }
}
