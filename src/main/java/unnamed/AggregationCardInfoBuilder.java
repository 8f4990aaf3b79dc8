package unnamed;

import java.time.Instant;

/** Collects the parts of an AggregationCardInfo; build requires all four. */
public final class AggregationCardInfoBuilder {
    public Instant startTime;
    public Instant endTime;
    /** The DataTypeTotalStrings3 shown on the card. */
    public Object totals;
    private HealthDataType group;

    public AggregationCardInfoBuilder() {
    }

    public final void setGroup(HealthDataType group) {
        group.getClass();
        this.group = group;
    }

    public final AggregationCardInfo build() {
        Preconditions2.checkState(this.group != null && this.totals != null && this.startTime != null && this.endTime != null,
                "Missing required properties of AggregationCardInfo");
        return new AggregationCardInfo(this.group, (DataTypeTotalStrings3) this.totals, this.startTime, this.endTime);
    }
}
