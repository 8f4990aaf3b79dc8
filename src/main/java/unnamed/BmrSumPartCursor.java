package unnamed;

import java.time.Instant;

/** The basal calories burned over [start, end], derived from the basal metabolic rate samples. */
public final class BmrSumPartCursor extends BmrIntervalCursor {
    public BmrSumPartCursor(RecordCursor bmrSamples, Instant start, Instant end) {
        super(bmrSamples, IntervalDataTypes.BASAL_CALORIES_BURNED, IntervalDataTypes.BASAL_CALORIES_BURNED.energy, start, end);
    }
}
