/*
 * Series builder whose build step turns its own collected state into an IntervalSeries.
 */
package unnamed;

public final class AggregateSessionBuilder extends AbstractSeriesBuilder {
    public AggregateSessionBuilder(DataTypeDefinition dataType) {
        super(dataType);
    }

    @Override
    protected final HasSegments build() {
        return new IntervalSeries(this);
    }
}
