/*
 * Mutable holder for the fields of a SeriesRecord2, mostly set through public fields.
 */
package unnamed;

import java.time.Instant;
import java.time.ZoneOffset;

public final class SeriesRecordBuilder2 {
    public SeriesDataType dataType;
    public ApplicationId dataOrigin;
    public Instant startTime;
    public Instant endTime;
    public ZoneOffset startZoneOffset;
    public ZoneOffset endZoneOffset;
    public ImmutableList seriesValues;
    public Instant updateTime;
    public String timeZoneId;

    /**
     * seriesValues and updateTime are also public, so assigning them directly skips the null check
     * these setters perform.
     */
    public final void setSeriesValues(ImmutableList seriesValues) {
        if (seriesValues == null) {
            throw new NullPointerException("Null seriesValues");
        }
        this.seriesValues = seriesValues;
    }

    public final void setUpdateTime(Instant updateTime) {
        if (updateTime == null) {
            throw new NullPointerException("Null updateTime");
        }
        this.updateTime = updateTime;
    }
}
