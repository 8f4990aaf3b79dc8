package unnamed;

import java.time.Instant;
import java.time.ZoneOffset;

/**
 * One stored sample as the aggregations read it: its instant, the zone offset it was recorded in,
 * its values (longs and doubles keyed by field name) and the app that wrote it.
 */
public final class SampleBase {
    private final Instant time;
    private final ZoneOffset zoneOffset;
    private final SleepSubtypeSchema value;
    private final ApplicationId dataOrigin;

    public SampleBase(Instant time, ZoneOffset zoneOffset, SleepSubtypeSchema value, ApplicationId dataOrigin) {
        this.time = time;
        this.zoneOffset = zoneOffset;
        this.value = value;
        this.dataOrigin = dataOrigin;
    }

    public Instant getTime() {
        return time;
    }

    /** The offset stored with the sample; null when none was stored. */
    public ZoneOffset getZoneOffset() {
        return zoneOffset;
    }

    public SleepSubtypeSchema getValue() {
        return value;
    }

    public ApplicationId getDataOrigin() {
        return dataOrigin;
    }
}
