/*
 * A timed distance value. It gives its two instants through TimeSpanSource and packs its length
 * into a SleepSubtypeSchema under the key length. equals and hashCode both cover all three fields.
 */
package unnamed;

import java.time.Instant;
import java.util.Objects;

/**
 * One lap of an exercise session: the distance in meters covered between two instants. Stored as
 * a subtype row with the double value "length".
 */
public final class DistanceSegment implements TimeSpanSource {
    public final Instant startTime;
    public final Instant endTime;
    public final double length;

    /**
     * The values are taken as given. Only the builder path checks them for null.
     */
    public DistanceSegment(Instant startTime, Instant endTime, double length) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.length = length;
    }

    public static DistanceSegmentBuilder builder() {
        return new DistanceSegmentBuilder();
    }

    @Override
    public final Instant getStartTime() {
        return startTime;
    }

    @Override
    public final Instant getEndTime() {
        return endTime;
    }

    @Override
    public final SleepSubtypeSchema getSpanData() {
        // Each call starts a new builder from the schema's default instance, so every result is a
        // new schema built only from this segment's length.
        SleepSubtypeSchema.Builder values = (SleepSubtypeSchema.Builder) SleepSubtypeSchema.defaultInstance.newBuilder();
        values.putDouble("length", length);
        return (SleepSubtypeSchema) values.build();
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof DistanceSegment)) {
            return false;
        }
        DistanceSegment other = (DistanceSegment) o;
        // Double.compare is used instead of ==. It treats NaN as equal to NaN and tells 0.0 apart
        // from -0.0. This matches Objects.hash in hashCode, which boxes length into a Double.
        return startTime.equals(other.startTime) && endTime.equals(other.endTime)
                && Double.compare(length, other.length) == 0;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(startTime, endTime, length);
    }

    @Override
    public final String toString() {
        return "DistanceSegment{startTime=" + startTime + ", endTime=" + endTime + ", length=" + length + "}";
    }
}
