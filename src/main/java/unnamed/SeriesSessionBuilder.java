/*
 * Series builder for extended types; its build step turns the builder's collected state into a
 * SeriesSession.
 */
package unnamed;

public final class SeriesSessionBuilder extends AbstractSeriesBuilder {
    public SeriesSessionBuilder(ExtendedDataType aggregateDataType) {
        super(aggregateDataType);
    }

    @Override
    protected final HasSegments build() {
        return new SeriesSession(this);
    }
}
