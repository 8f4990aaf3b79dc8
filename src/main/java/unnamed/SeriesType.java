/*
 * Defines four series data types, chosen by constructor overload, where the unused array argument
 * only picks a type id and one sample range. The four ranges are power in watts, speed in meters
 * per second, cycling pedaling cadence and steps cadence per minute. Each constructor registers
 * its single sample.
 */
package unnamed;

public final class SeriesType extends DataTypeBase implements SeriesDataType {

    public final LabeledRange sample;

    public SeriesType() {
        super("PowerSeries");
        this.sample = new LabeledRange("power", "watts", true, 0.0d, 100000.0d);
        addParameters(this.sample);
    }

    public SeriesType(char[] variant) {
        super("SpeedSeries");
        this.sample = new LabeledRange("speed", "meters/sec", true, 0.0d, 1000000.0d);
        addParameters(this.sample);
    }

    public SeriesType(byte[] variant) {
        super("CyclingPedalingCadenceSeries");
        this.sample = new LabeledRange("rpm", "count/min", true, 0.0d, 10000.0d);
        addParameters(this.sample);
    }

    public SeriesType(short[] variant) {
        super("StepsCadenceSeries");
        this.sample = new LabeledRange("rate", "count/min", true, 0.0d, 10000.0d);
        addParameters(this.sample);
    }
}
