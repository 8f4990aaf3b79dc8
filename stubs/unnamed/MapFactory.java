// Stand-in for the desugaring library's backport of Map.of: only the members this app calls.
package unnamed;

import java.util.Map;

public final class MapFactory {
    private MapFactory() {
    }

    public static Map ofEntry(Object key, Object value) {
        return Map.of(key, value);
    }

    public static Map ofEntries(Object key1, Object value1, Object key2, Object value2) {
        return Map.of(key1, value1, key2, value2);
    }
}
