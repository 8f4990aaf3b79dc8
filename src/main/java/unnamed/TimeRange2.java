/*
 * Declares a loggable range whose start and end instants subclasses supply.
 */
package unnamed;

import java.time.Instant;

public abstract class TimeRange2 implements Loggable {
    public abstract Instant getStart();
    public abstract Instant getEnd();
}
