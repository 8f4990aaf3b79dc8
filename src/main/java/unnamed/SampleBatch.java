package unnamed;

import java.time.ZoneOffset;
import java.util.List;

/**
 * The points of one stored series record as the aggregations read them, with the zone offset and
 * the app they share.
 */
public abstract class SampleBatch {
    /** The record's points ({@link SeriesStatistics}), in time order. */
    public abstract List getSamples();

    /** The record's start zone offset; null when none was stored. */
    public abstract ZoneOffset getZoneOffset();

    public abstract ApplicationId getDataOrigin();
}
