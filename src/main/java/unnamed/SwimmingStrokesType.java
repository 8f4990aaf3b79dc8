/*
 * Deprecated SwimmingStrokes interval type with its own count range of 1 to 1,000,000 and a stroke
 * type tied to SwimStroke. Unlike StepCountBase's count, its range passes false as the third
 * argument.
 */
package unnamed;

import java.time.Duration;

@Deprecated
public final class SwimmingStrokesType extends DataTypeBase implements IntervalDataType {

    public final RangedField count;

    public final StringDefParameter type;

    public SwimmingStrokesType() {
        super("SwimmingStrokes");
        this.count = new RangedField("count", "count", false, 1L, 1000000L);
        this.type = new StringDefParameter("type", SwimStroke.class, true);
        addParameters(this.count, this.type);
    }

    @Override
    public final Duration maxDuration() {
        return HealthDataUtils.getForeverDuration();
    }
}
