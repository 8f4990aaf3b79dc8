/*
 * Read contract shared by point, interval and series records.
 */
package unnamed;

import java.time.Instant;

public interface DataRecord {
    DataTypeDefinition getMetadata();

    ApplicationId getDataOrigin();

    Instant getUpdateTime();

    String getTimeZoneId();
}
