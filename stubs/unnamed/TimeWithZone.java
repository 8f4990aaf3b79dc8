// Stand-in for the monitoring library's timestamp with its zone: only the members this app calls.
package unnamed;

import java.time.Instant;
import java.time.ZoneId;

public final class TimeWithZone {
    public final Instant time;
    public final ZoneId zone;

    public TimeWithZone(Instant time, ZoneId zone) {
        this.time = time;
        this.zone = zone;
    }
}
