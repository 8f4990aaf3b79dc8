/*
 * Builds one of five interval record types, chosen by the array parameter type: ElevationGained
 * (char[]), Hydration (int[]), FloorsClimbed (short[]), ActivityIntensity (byte[]) and Distance
 * (no array). Each registers a single descriptor held in metric. The intensity variant stores a
 * StringDefParameter there and the others store a LabeledRange, so metric is typed Object and is
 * cast back when registered.
 */
package unnamed;

import java.time.Duration;

public final class ActivityMetricType
    extends DataTypeBase
    implements IntervalDataType
{

    public final Object metric;
    /**
     * Stored from the first constructor argument and read only by maxDuration, whose cases 0 to 3
     * and default all return the same forever duration.
     */
    private final int variant;

    // the array parameters only select which record type is built
    public ActivityMetricType(int i, char[] charArray) {
        super("ElevationGained");
        this.variant = i;
        // Only this variant accepts negative values, from -1,000,000 up to 1,000,000 meters.
        this.metric = new LabeledRange("elevation", "meters", true, -1_000_000.0, 1_000_000.0);
        super.registerFields((ParameterDescriptor) metric);
    }

    public ActivityMetricType(int i, int[] intArray) {
        super("Hydration");
        this.variant = i;
        this.metric = new LabeledRange("volume", "liters", true, 0.0, 100.0);
        super.registerFields((ParameterDescriptor) metric);
    }

    public ActivityMetricType(int i, short[] shortArray) {
        super("FloorsClimbed");
        this.variant = i;
        this.metric = new LabeledRange("floors", "floors", true, 0.0, 1E7);
        super.registerFields((ParameterDescriptor) metric);
    }

    public ActivityMetricType(int i, byte[] byteArray) {
        super("ActivityIntensity");
        this.variant = i;
        this.metric = new StringDefParameter("activityIntensityType", Intensity2.class, true);
        super.registerFields((ParameterDescriptor) metric);
    }

    public ActivityMetricType(int i) {
        super("Distance");
        this.variant = i;
        this.metric = new LabeledRange("distance", "meters", true, 0.0, 1E6);
        super.registerFields((ParameterDescriptor) metric);
    }

    @Override
    public Duration maxDuration() {
        switch (this.variant)
        {
        default:
            return HealthDataUtils.getForeverDuration();
        case 3:
        case 2:
        case 1:
        case 0:
            return HealthDataUtils.getForeverDuration();
        }
    }
}
