package unnamed;

/** build passes this builder to the StatisticalDataSet constructor. */
public final class StatisticalDataSetBuilder extends AbstractSeriesBuilder {
    public StatisticalDataSetBuilder(DataTypeDefinition dataType) {
        super(dataType);
    }

    @Override
    protected final HasSegments build() {
        return new StatisticalDataSet(this);
    }
}
