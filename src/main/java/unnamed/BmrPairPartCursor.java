package unnamed;

import java.time.Instant;

/** The basal energy burned over [start, end], derived from the basal metabolic rate samples. */
public final class BmrPairPartCursor extends BmrIntervalCursor {
    public BmrPairPartCursor(RecordCursor bmrSamples, Instant start, Instant end) {
        super(bmrSamples, IntervalDataTypes.BASAL_ENERGY_BURNED, IntervalDataTypes.BASAL_ENERGY_BURNED.energy, start, end);
    }
}
