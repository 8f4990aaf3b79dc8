// Stand-in for a keyed value store of the consistency tiers: only the members this app calls.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class TierStore {
    private final Map<String, Object> values = new HashMap<>();

    /** Stores {@code value} under {@code key}; the future holds the value stored. */
    public synchronized FutureResult update(String key, Object value) {
        values.put(key, value);
        return Futures.immediateFuture(value);
    }

    public synchronized Object get(String key) {
        return values.get(key);
    }
}
