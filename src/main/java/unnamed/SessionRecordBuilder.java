/*
 * Builds a SessionRecord from its data type, interval, offset, application IDs, title and
 * duration; duration starts at Duration.ZERO.
 */
package unnamed;

import java.time.Duration;

public final class SessionRecordBuilder extends AbstractAggregateBuilder {

    public String title;
    public Duration duration;

    @Override
    protected final AggregateRecord build() {
        return new SessionRecord(this);
    }

    public SessionRecordBuilder(ApplicationInfo2 applicationInfo) {
        super(applicationInfo);
        duration = Duration.ZERO;
    }
}
