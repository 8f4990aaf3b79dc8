package unnamed;

import java.time.Instant;
import java.util.Objects;

/**
 * One skin temperature delta: the change in degrees Celsius from the session's baseline, measured
 * at one instant. Stored as a subtype row with the double value "temperatureDelta"; its end time
 * is the same instant.
 */
public final class RefreshEvent implements TimeSpanSource {
    /** The field deltas are validated against: -30 to 30 degrees Celsius. */
    public static final LabeledRange TEMPERATURE_DELTA_FIELD =
            new LabeledRange("temperatureDelta", "degrees Celsius", true, -30.0d, 30.0d);
    // Spelling some callers use: the one field deltas are aggregated over.
    public static final LabeledRange INSTANCE = TEMPERATURE_DELTA_FIELD;

    public final Instant time;
    public final double delta;

    public RefreshEvent(Instant time, double delta) {
        this.time = time;
        this.delta = delta;
    }

    @Override
    public final Instant getStartTime() {
        return time;
    }

    @Override
    public final Instant getEndTime() {
        return time;
    }

    @Override
    public final SleepSubtypeSchema getSpanData() {
        SleepSubtypeSchema.Builder values = (SleepSubtypeSchema.Builder) SleepSubtypeSchema.defaultInstance.newBuilder();
        values.putDouble(TEMPERATURE_DELTA_FIELD.name, delta);
        return (SleepSubtypeSchema) values.build();
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof RefreshEvent)) {
            return false;
        }
        RefreshEvent other = (RefreshEvent) o;
        return time.equals(other.time) && Double.compare(delta, other.delta) == 0;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(time, delta);
    }

    @Override
    public final String toString() {
        return "SkinTemperatureDelta{time=" + time + ", delta=" + delta + "}";
    }

    // Spellings some callers use: the delta's instant, and its value as a values blob.
    public final Instant getTime() {
        return time;
    }

    public final SleepSubtypeSchema getValue() {
        return getSpanData();
    }
}
