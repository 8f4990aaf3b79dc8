/*
 * Builder whose build wraps its data type, interval and segment list into a SessionSeries.
 */
package unnamed;

/** Builder for the {@link SessionSeries}. */
public final class SessionSeriesBuilder extends AbstractSeriesBuilder {
    @Override
    protected final HasSegments build() {
        return new SessionSeries(this);
    }

    public SessionSeriesBuilder(ApplicationInfo2 applicationInfo) {
        super(applicationInfo);
    }
}
