package unnamed;

import java.time.Instant;

/** Builds a {@link RefreshEvent}, one skin temperature delta; both values must be set first. */
public final class SkinTemperatureDeltaBuilder {
    private Instant time;
    private Double delta;

    public final SkinTemperatureDeltaBuilder setStart(Instant time) {
        time.getClass();
        this.time = time;
        return this;
    }

    public final SkinTemperatureDeltaBuilder setDelta(Double delta) {
        delta.getClass();
        this.delta = delta;
        return this;
    }

    /** The delta must lie within {@link RefreshEvent#TEMPERATURE_DELTA_FIELD}'s range. */
    public final RefreshEvent create() {
        Preconditions2.checkState(time != null && delta != null, "Missing required properties of SkinTemperatureDelta");
        LabeledRange field = RefreshEvent.TEMPERATURE_DELTA_FIELD;
        Preconditions2.checkArgument(delta >= field.minValue.doubleValue() && delta <= field.maxValue.doubleValue(),
                "%s is out of range for %s", delta, field);
        return new RefreshEvent(time, delta);
    }
}
