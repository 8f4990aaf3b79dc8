/*
 * Interval data type with id MenstruationPeriod, no parameters of its own, and a maxDuration of 31
 * days.
 */
package unnamed;

import java.time.Duration;

public final class MenstruationPeriodType extends DataTypeBase implements IntervalDataType {
    public MenstruationPeriodType() {
        super("MenstruationPeriod");
    }

    @Override
    public final Duration maxDuration() {
        return Duration.ofDays(31L);
    }
}
