/*
 * Sample type RestingHeartRate that registers the inherited 1 to 300 beats-per-minute range.
 */
package unnamed;

public final class RestingHeartRateType extends HeartRateSeriesType implements SampleDataType {

    public RestingHeartRateType() {
        super("RestingHeartRate");
        addParameters(this.beatsPerMinute);
    }
}
