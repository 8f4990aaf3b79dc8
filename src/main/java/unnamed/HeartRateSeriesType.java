/*
 * Holds a beats-per-minute range with long bounds 1 to 300, which subclasses must register
 * themselves.
 */
package unnamed;

class HeartRateSeriesType extends DataTypeBase {

    public final RangedField beatsPerMinute;

    public HeartRateSeriesType(String str) {
        super(str);
        this.beatsPerMinute = new RangedField("bpm", "beats/min", true, 1L, 300L);
    }
}
