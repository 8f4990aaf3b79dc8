// Stand-in for the activity library's provider registry: only the members this app calls.
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The entries registered per host, in registration order. */
public final class ProviderRegistry {
    private final Map<Object, List<ProviderEntry>> entries = new LinkedHashMap<>();

    /** Registers entry for host; key (may be null) is kept for the caller's own lookups and not used here. */
    public synchronized void register(Object host, ProviderEntry entry, Object key) {
        entries.computeIfAbsent(host, h -> new ArrayList<>()).add(entry);
    }
}
