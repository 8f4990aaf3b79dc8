package unnamed;

import java.util.HashMap;
import java.util.Map;

/** The quota usage collected in memory, by key, until it is written as a StatsMessage. */
public final class StatsHolder {
    public final Map<String, Object> statsMap = new HashMap<>();
}
