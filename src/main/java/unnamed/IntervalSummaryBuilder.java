/*
 * Builder whose build() creates an IntervalSummary from its interval, segments and public label
 * field.
 */
package unnamed;

public final class IntervalSummaryBuilder extends AbstractSeriesBuilder {
    public String label;

    public IntervalSummaryBuilder(IntervalDataType intervalDataType) {
        super(intervalDataType);
    }

    @Override
    protected final HasSegments build() {
        return new IntervalSummary(this);
    }
}
