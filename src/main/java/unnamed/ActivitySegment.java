/*
 * Holds one timed exercise segment as an immutable value and turns it into a subtype row.
 * getSpanData packs the exercise type and the repetition count as long values under "type" and
 * "reps". Equality and hashing cover all four fields.
 */
package unnamed;

import java.time.Instant;
import java.util.Objects;

/**
 * One segment of an exercise session: the exercise type done between two instants and how many
 * repetitions of it. Stored as a subtype row with the long values "type" and "reps".
 */
public final class ActivitySegment implements TimeSpanSource {
    public final Instant startTime;
    public final Instant endTime;
    public final int type;
    public final int repetitions;

    /**
     * Stores the values as given, with no check that start precedes end or that type is a known
     * code.
     */
    public ActivitySegment(Instant startTime, Instant endTime, int type, int repetitions) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.type = type;
        this.repetitions = repetitions;
    }

    public static ActivityBuilder builder() {
        return new ActivityBuilder();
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
        // Each call builds a fresh row from the schema's default builder; the int fields widen to
        // long without loss.
        SleepSubtypeSchema.Builder values = (SleepSubtypeSchema.Builder) SleepSubtypeSchema.defaultInstance.newBuilder();
        values.putLong("type", type);
        values.putLong("reps", repetitions);
        return (SleepSubtypeSchema) values.build();
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ActivitySegment)) {
            return false;
        }
        ActivitySegment other = (ActivitySegment) o;
        // Compares the instants with equals, so this segment's start and end must be non-null.
        return startTime.equals(other.startTime) && endTime.equals(other.endTime) && type == other.type
                && repetitions == other.repetitions;
    }

    @Override
    public final int hashCode() {
        // Hashes the same four fields that equals compares, so equal segments share a hash.
        return Objects.hash(startTime, endTime, type, repetitions);
    }

    @Override
    public final String toString() {
        return "ActivitySegment{startTime=" + startTime + ", endTime=" + endTime + ", type=" + type
                + ", repetitions=" + repetitions + "}";
    }
}
