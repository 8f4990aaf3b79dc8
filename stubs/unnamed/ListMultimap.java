// Stand-in for Guava's ListMultimap (as an ArrayListMultimap): only the members this app calls.
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** A mutable map from each key to the list of values put under it, keys in first-put order. */
public final class ListMultimap<K, V> {

    private final Map<K, List<V>> map = new LinkedHashMap<>();

    public boolean put(K key, V value) {
        return map.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
    }

    /** The values under {@code key} in put order (empty if none), as an unmodifiable view. */
    public List<V> get(K key) {
        List<V> values = map.get(key);
        return values == null ? Collections.emptyList() : Collections.unmodifiableList(values);
    }

    public Set<K> keySet() {
        return Collections.unmodifiableSet(map.keySet());
    }
}
