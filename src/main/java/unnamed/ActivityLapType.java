/*
 * Builds one of three interval record types, chosen by which constructor is called: SleepStage
 * with a stage field, ActivityEvent with an eventType field, or ActivityLap with a length field in
 * meters from 0 to 1,000,000. The one descriptor is held in field as an Object, because it may be
 * a StringDefParameter or a LabeledRange, and is cast back when it is registered. maxDuration
 * returns the same forever duration in every case.
 */
package unnamed;

import java.time.Duration;

@Deprecated
public final class ActivityLapType
    extends DataTypeBase
    implements IntervalDataType
{

    public final Object field;
    /**
     * Stored from the first constructor argument; only maxDuration reads it, and each of its
     * branches gives the same result.
     */
    private final int variant;

    // the array parameter only selects which record type is built
    public ActivityLapType(int i, char[] charArray) {
        super("SleepStage");
        variant = i;
        field = new StringDefParameter("stage", SleepStageType.class, true);
        super.registerFields((ParameterDescriptor) field);
    }

    public ActivityLapType(int i, byte[] byteArray) {
        super("ActivityEvent");
        variant = i;
        field = new StringDefParameter("eventType", ActivityEventType.class, true);
        super.registerFields((ParameterDescriptor)field);
    }

    public ActivityLapType(int i) {
        super("ActivityLap");
        this.variant = i;
        this.field = new LabeledRange("length", "meters", false, 0.0, 1_000_000.0);
        super.registerFields((ParameterDescriptor) this.field);
    }

    @Override
    public Duration maxDuration() {
        switch (this.variant) {
            default: {
                return HealthDataUtils.getForeverDuration();
            }
            case 1:
            case 0:
                return HealthDataUtils.getForeverDuration();
        }
    }
}
