/*
 * Collects the three values of a sleep stage through chained setters, each of which rejects null
 * at once. build then checks that none is still unset before it makes the SessionUpdateEvent.
 * build leaves the fields in place, so one builder can make several events.
 */
package unnamed;

import java.time.Instant;

/** Builds a {@link SessionUpdateEvent}, one sleep stage; every value must be set before build. */
public final class SleepSubStageBuilder {
    private Instant startTime;
    private Instant endTime;
    private String stage;

    /** The argument only selects this constructor. */
    public SleepSubStageBuilder(byte[] unused) {}

    public SleepSubStageBuilder() {}

    public final SleepSubStageBuilder setStage(String stage) {
        // getClass on a null argument throws NullPointerException before the field is assigned.
        stage.getClass();
        this.stage = stage;
        return this;
    }

    public final SleepSubStageBuilder setStartTime(Instant startTime) {
        startTime.getClass();
        this.startTime = startTime;
        return this;
    }

    public final SleepSubStageBuilder setEndTime(Instant endTime) {
        endTime.getClass();
        this.endTime = endTime;
        return this;
    }

    public final SessionUpdateEvent build() {
        Preconditions2.checkState(startTime != null && endTime != null && stage != null,
                "Missing required properties of SessionUpdateEvent");
        return new SessionUpdateEvent(startTime, endTime, stage);
    }
}
