/*
 * An immutable value of two instants and a stage name, read through TimeSpanSource. getSpanData
 * packs only the stage into a fresh SleepSubtypeSchema on each call. The same three fields drive
 * equals, hashCode and toString, so two events are equal exactly when their times and stage match.
 */
package unnamed;

import java.time.Instant;
import java.util.Objects;

/**
 * One stage of a sleep session ("awake", "sleeping", "out_of_bed", ...) between two instants.
 * Stored as a subtype row with the string value "stage".
 */
public final class SessionUpdateEvent implements TimeSpanSource {
    public final Instant startTime;
    public final Instant endTime;
    public final String stage;

    public SessionUpdateEvent(Instant startTime, Instant endTime, String stage) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.stage = stage;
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
        // Each call starts from the default instance's builder, so earlier calls leave nothing
        // behind in the result.
        SleepSubtypeSchema.Builder values = (SleepSubtypeSchema.Builder) SleepSubtypeSchema.defaultInstance.newBuilder();
        values.putString("stage", stage);
        return (SleepSubtypeSchema) values.build();
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof SessionUpdateEvent)) {
            return false;
        }
        SessionUpdateEvent other = (SessionUpdateEvent) o;
        // A null field would throw NullPointerException here; SleepSubStageBuilder rejects nulls
        // before it constructs an event.
        return startTime.equals(other.startTime) && endTime.equals(other.endTime) && stage.equals(other.stage);
    }

    @Override
    public final int hashCode() {
        // Hashes the same three fields equals compares, which keeps equal events in the same hash
        // bucket.
        return Objects.hash(startTime, endTime, stage);
    }

    @Override
    public final String toString() {
        return "SessionUpdateEvent{startTime=" + startTime + ", endTime=" + endTime + ", stage=" + stage + "}";
    }
}
