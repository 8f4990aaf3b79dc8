/*
 * Describes the interval record type named ActiveTime, with one RangedField named time in ms whose
 * bounds run from Long.MIN_VALUE to Long.MAX_VALUE, so the range admits every long value.
 */
package unnamed;

import java.time.Duration;

public final class ActiveTimeRecordType extends DataTypeBase implements IntervalDataType {
    public final RangedField timeField;

    public ActiveTimeRecordType() {
        super("ActiveTime");
        this.timeField = new RangedField("time", "ms", true, Long.MIN_VALUE, Long.MAX_VALUE);
        registerFields(timeField);
    }

    @Override
    public Duration maxDuration() {
        return HealthDataUtils.getForeverDuration();
    }

    @Override
    public boolean isValid() {
        return true;
    }
}
