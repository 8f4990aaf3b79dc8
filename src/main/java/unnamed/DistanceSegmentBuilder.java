/*
 * Collects a segment's start, end and length through chained setters. It refuses to build a
 * DistanceSegment until all three are set.
 */
package unnamed;

import java.time.Instant;

/** Builds a {@link DistanceSegment}; every value must be set before build. */
public final class DistanceSegmentBuilder {
    private Instant startTime;
    private Instant endTime;
    /**
     * The length is boxed so that null can mean "not yet set". Any double, 0.0 included, counts as
     * set.
     */
    private Double length;

    public final DistanceSegmentBuilder setStartTime(Instant startTime) {
        startTime.getClass();
        this.startTime = startTime;
        return this;
    }

    public final DistanceSegmentBuilder setEndTime(Instant endTime) {
        endTime.getClass();
        this.endTime = endTime;
        return this;
    }

    public final DistanceSegmentBuilder setLength(Double length) {
        // Each setter calls getClass, which throws NullPointerException at once on a null
        // argument.
        length.getClass();
        this.length = length;
        return this;
    }

    public final DistanceSegment build() {
        // This fails with the given message if any of the three values is still null.
        Preconditions2.checkState(startTime != null && endTime != null && length != null,
                "Missing required properties of DistanceSegment");
        return new DistanceSegment(startTime, endTime, length);
    }
}
