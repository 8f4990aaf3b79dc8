/*
 * Defines count interval types with a count range from 1 to 1,000,000. The String constructor
 * leaves registration to subclasses, while the byte[] and no-argument constructors pick
 * WheelchairPushes or Steps and register count.
 */
package unnamed;

import java.time.Duration;

public class StepCountBase extends DataTypeBase implements IntervalDataType {

    public final RangedField count;

    public StepCountBase(String className) {
        super(className);
        this.count = new RangedField("count", "count", true, 1L, 1000000L);
    }

    @Override
    public final Duration maxDuration() {
        return HealthDataUtils.getForeverDuration();
    }

    public StepCountBase(byte[] variant) {
        this("WheelchairPushes");
        addParameters(this.count);
    }

    public StepCountBase() {
        this("Steps");
        addParameters(this.count);
    }
}
