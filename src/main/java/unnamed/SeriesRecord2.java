/*
 * Abstract value type for a record spanning a start and an end instant, with separate zone offsets
 * and a list of series values. Subclasses supply every accessor, and getMetadata is the only
 * concrete method.
 */
package unnamed;

import java.time.Instant;
import java.time.ZoneOffset;

public abstract class SeriesRecord2 implements DataRecord {
    public abstract SeriesDataType getDataType();

    @Override // unnamed.DataRecord
    public abstract ApplicationId getDataOrigin();

    public abstract ImmutableList getSeriesValues();

    public abstract Instant getStartTime();

    @Override // unnamed.DataRecord
    public DataTypeDefinition getMetadata() {
        throw null;
    }

    public abstract ZoneOffset getStartZoneOffset();

    public abstract Instant getEndTime();

    public abstract ZoneOffset getEndZoneOffset();

    @Override // unnamed.DataRecord
    public abstract Instant getUpdateTime();

    @Override // unnamed.DataRecord
    public abstract String getTimeZoneId();
}
