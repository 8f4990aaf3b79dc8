/*
 * Interval type SkinTemperature that registers three parameters in order: a Celsius baseline from
 * 0 to 100, a deltas field built with RefreshEvent, and a measurementLocation tied to
 * MeasurementSite.
 */
package unnamed;

import java.time.Duration;

public final class SkinTemperatureType extends DataTypeBase implements IntervalDataType, DataTypeBase2 {

    public final LabeledRange baseline;

    public final NamedField2 deltas;

    /** Spelling some callers use: the deltas field, the key of the deltas list. */
    public final NamedField2 seriesKey;

    public final StringDefParameter measurementLocation;

    public SkinTemperatureType() {
        super("SkinTemperature");
        this.baseline = new LabeledRange("baseline", "degrees Celsius", false, 0.0d, 100.0d);
        this.deltas = new NamedField2("deltas", RefreshEvent.class);
        // seriesKey refers to the same object as deltas, so it is not passed to addParameters a
        // second time.
        this.seriesKey = this.deltas;
        this.measurementLocation = new StringDefParameter("measurementLocation", MeasurementSite.class, false);
        addParameters(this.baseline, this.deltas, this.measurementLocation);
    }

    @Override
    public final Duration maxDuration() {
        return HealthDataUtils.getForeverDuration();
    }
}
