package unnamed;

/**
 * Collects the minimum, average and maximum of one data type; each value passes validateValue
 * before it is stored, and build passes this builder to the Statistical constructor.
 */
public final class StatisticalItemBuilder extends AbstractAggregateBuilder {
    public AggregatedValue minimum;
    public AggregatedValue maximum;
    public AggregatedValue average;

    public StatisticalItemBuilder(DataTypeDefinition dataType) {
        super(dataType);
    }

    @Override
    protected final AggregateRecord build() {
        return new Statistical(this);
    }

    public final void setMin(AggregatedValue value) {
        validateValue(value);
        this.minimum = value;
    }

    public final void setMax(AggregatedValue value) {
        validateValue(value);
        this.maximum = value;
    }

    public final void setAvg(AggregatedValue value) {
        validateValue(value);
        this.average = value;
    }

    // Spelling some callers use.
    public final void setMinValue(AggregatedValue value) { setMin(value); }

    // Spelling some callers use.
    public final void setMaxValue(AggregatedValue value) { setMax(value); }

    // Spelling some callers use.
    public final void setAvgValue(AggregatedValue value) { setAvg(value); }
}
