/*
 * Carries one series row's points, zone offset and writing app unchanged. It exposes them both
 * through the SampleBatch getters and through public fields.
 */
package unnamed;

import java.time.ZoneOffset;
import java.util.List;

/** A {@link SampleBatch} read from one row of SeriesData. */
public final class SampleRecord extends SampleBatch {
    public final ImmutableList samples;
    public final ZoneOffset zoneOffset;
    public final ApplicationId dataOrigin;
    // Spellings some callers use.
    public final ImmutableList seriesValues;
    public final ZoneOffset startZoneOffset;

    public SampleRecord(ImmutableList samples, ZoneOffset zoneOffset, ApplicationId dataOrigin) {
        this.samples = samples;
        this.zoneOffset = zoneOffset;
        this.dataOrigin = dataOrigin;
        // The alias fields refer to the same objects as samples and zoneOffset, and because they
        // are final they never drift apart from them.
        this.seriesValues = samples;
        this.startZoneOffset = zoneOffset;
    }

    @Override
    public List getSamples() {
        return samples;
    }

    @Override
    public ZoneOffset getZoneOffset() {
        return zoneOffset;
    }

    @Override
    public ApplicationId getDataOrigin() {
        return dataOrigin;
    }
}
