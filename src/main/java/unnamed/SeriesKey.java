/*
 * HeartRateSeries series type that registers the inherited beatsPerMinute field; key refers to
 * that same field.
 */
package unnamed;

public final class SeriesKey extends HeartRateSeriesType implements SeriesDataType {
    public SeriesKey() {
        super("HeartRateSeries");
        registerFields(beatsPerMinute);
    }

    // Spelling some callers use.
    public final RangedField key = beatsPerMinute;
}
