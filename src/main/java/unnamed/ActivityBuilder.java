/*
 * Gathers start, end, type and repetition count through chained setters; build then makes the
 * segment only once all four are set.
 */
package unnamed;

import java.time.Instant;

/** Builds an {@link ActivitySegment}; every value must be set before build. */
public final class ActivityBuilder {
    private Instant startTime;
    private Instant endTime;
    private Integer type;
    private Integer repetitions;

    public final ActivityBuilder setStartTime(Instant startTime) {
        // Calling getClass on a null time throws NullPointerException here, so null is rejected at
        // the setter and not later at build.
        startTime.getClass();
        this.startTime = startTime;
        return this;
    }

    public final ActivityBuilder setEndTime(Instant endTime) {
        endTime.getClass();
        this.endTime = endTime;
        return this;
    }

    public final ActivityBuilder setType(long type) {
        // Math.toIntExact throws ArithmeticException outside the int range; for example,
        // 3000000000 fails here and is not silently truncated.
        this.type = Math.toIntExact(type);
        return this;
    }

    public final ActivityBuilder setReps(long repetitions) {
        this.repetitions = Math.toIntExact(repetitions);
        return this;
    }

    public final ActivitySegment build() {
        Preconditions2.checkState(startTime != null && endTime != null && type != null && repetitions != null,
                "Missing required properties of ActivitySegment");
        return new ActivitySegment(startTime, endTime, type, repetitions);
    }
}
