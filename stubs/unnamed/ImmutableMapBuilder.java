// Stand-in for Guava's ImmutableMap.Builder: only the members this app calls.
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ImmutableMapBuilder<K, V> {

    private final Map<K, V> entries = new LinkedHashMap<>();

    public ImmutableMapBuilder<K, V> put(K key, V value) {
        if (entries.putIfAbsent(key, value) != null) {
            throw new IllegalArgumentException("Multiple entries with same key: " + key);
        }
        return this;
    }

    // Spelling some callers use.
    public ImmutableMapBuilder<K, V> f(K key, V value) { return put(key, value); }

    public ImmutableMap<K, V> build() {
        return new ImmutableMap<>(new LinkedHashMap<>(entries));
    }
}
