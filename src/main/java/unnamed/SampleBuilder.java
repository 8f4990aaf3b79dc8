package unnamed;

import java.time.Instant;
import java.time.ZoneId;
import java.time.ZoneOffset;

/**
 * Holds the start time and origin series UID on top of the shared builder state. build() refuses
 * to run until a start time is set.
 */
public final class SampleBuilder extends AbstractSampleBuilder {
    public String originSeriesUid;
    public ZoneOffset startOffset;
    public Instant startTime;


    public SampleBuilder(SampleDataType dataType) {
        super(dataType);
    }

    /** Returns a {@link Sample} instance according to the builder configuration. */
    @Override
    protected final IntervalDataRecord build() {

        Preconditions2.checkState(startTime != null, "time must be set");

        return new Sample(this);
    }

    /**
     * Sets the origin series UID. It can be set only once inside the same builder instance.
     *
     * @param originSeriesUid UID of the origin series. It cannot be {@code null} or empty.
     */
    public final void setOriginSeriesUid(String originSeriesUid) {
        // A second call fails even with the same value, so a change needs a fresh builder.
        Preconditions2.checkState(this.originSeriesUid == null, "Origin series UID is read only");
        Preconditions2.checkArgument(
                !Preconditions2.isNullOrEmpty(originSeriesUid), "Origin series UID cannot be null or empty");
        this.originSeriesUid = originSeriesUid;
    }

    /**
     * Sets the time of the sample together with the offset that {@code startZone} has at that
     * instant.
     *
     * @param startInstant Instant of the sample.
     * @param startZone The time zone whose offset at {@code startInstant} is stored.
     * @see #setStartTime(Instant)
     */
    public final void setStartTimeInZone(Instant startInstant, ZoneId startZone) {
        startTime = HealthDataUtils.truncateToMillis(startInstant);
        // The offset is looked up from the zone rules at the untruncated instant.
        startOffset = startZone.getRules().getOffset(startInstant);
    }

    /**
     * Sets the time of the sample without a zone offset.
     *
     * @param startInstant Instant of the sample.
     * @see #setStartTimeInZone(Instant, ZoneId)
     */
    public final void setStartTime(Instant startInstant) {
        startTime = HealthDataUtils.truncateToMillis(startInstant);
        // Clears any offset left by an earlier setStartTimeInZone call.
        startOffset = null;
    }
}
