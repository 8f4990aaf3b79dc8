package unnamed;

import java.time.Instant;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Counts the rows of one count aggregate (or one bucket of it): how many values, which apps they
 * came from, and the zone offset of the earliest one.
 */
public final class FragmentTracer {
    public int count;
    private final Set<ApplicationId> dataOrigins = new LinkedHashSet<>();
    private Instant earliestTime = Instant.MAX;
    private ZoneOffset earliestOffset;

    public final void addCount(int values) {
        count += values;
    }

    public final void addDataOrigin(ApplicationId dataOrigin) {
        dataOrigins.add(dataOrigin);
    }

    /** Keeps the offset of the earliest instant seen; on a tie the first offset stays. */
    public final void updateZone(Instant time, ZoneOffset zoneOffset) {
        if (earliestTime.isAfter(time)) {
            earliestTime = time;
            earliestOffset = zoneOffset;
        }
    }

    /** The apps the counted values came from, in the order first seen. */
    public final List getDataOrigins() {
        return new ArrayList<>(dataOrigins);
    }

    /** The offset of the earliest value, or the system zone's offset then (now if none). */
    public final ZoneOffset getZoneOffset() {
        if (earliestOffset != null) {
            return earliestOffset;
        }
        return ZoneId.systemDefault().getRules()
                .getOffset(earliestTime.equals(Instant.MAX) ? Instant.now() : earliestTime);
    }

    // Spellings some callers use.
    public final void addAppName(ApplicationId dataOrigin) { addDataOrigin(dataOrigin); }
    public final void addTimes(Instant time, ZoneOffset zoneOffset) { updateZone(time, zoneOffset); }
    public final List getAppIds() { return getDataOrigins(); }
}
