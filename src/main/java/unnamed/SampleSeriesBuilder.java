/*
 * Builds a SampleSeries from its inherited interval and segments plus a directly set uid.
 */
package unnamed;

public final class SampleSeriesBuilder extends AbstractSeriesBuilder {
    public String uid;

    public SampleSeriesBuilder(SampleDataType type) {
        super(type);
    }

    @Override
    protected final HasSegments build() {
        return new SampleSeries(this);
    }
}
