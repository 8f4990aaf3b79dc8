// Stand-in for Guava's ImmutableSetMultimap: only the members this app calls.
package unnamed;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/** An immutable map from keys to non-empty sets of values; keys and values keep insertion order. */
public final class KeyedResults<K, V> implements KeyedSource<K> {

    /** Each key's values; some callers read it directly. */
    public final Map<K, ImmutableIntSet<V>> map;
    /** The number of key-value pairs; some callers read it directly. */
    public final int size;

    /** Takes ownership of {@code map}, whose sets are all non-empty. */
    KeyedResults(Map<K, ImmutableIntSet<V>> map) {
        this.map = Collections.unmodifiableMap(map);
        this.size = map.values().stream().mapToInt(Set::size).sum();
    }

    /** The values under {@code key}, empty if none. */
    @SuppressWarnings("unchecked")
    public ImmutableIntSet<V> get(Object key) {
        ImmutableIntSet<V> values = map.get(key);
        return values == null ? EmptyImmutableSet.EMPTY : values;
    }

    public boolean isEmpty() {
        return size == 0;
    }

    /** The distinct keys, in insertion order. */
    @Override
    public ImmutableIntSet<K> keys() {
        return keySet();
    }

    /** The distinct keys. */
    public ImmutableIntSet<K> keySet() {
        return ImmutableIntSet.fromSet(new LinkedHashSet<>(map.keySet()));
    }

    /** Every value, key by key. */
    public ImmutableList<V> values() {
        ImmListBuilder<V> values = new ImmListBuilder<>(size);
        map.values().forEach(values::addAll);
        return values.build();
    }

    /** Every key-value pair. */
    public ImmutableIntSet<Map.Entry<K, V>> entries() {
        Set<Map.Entry<K, V>> entries = new LinkedHashSet<>();
        map.forEach((k, vs) -> vs.forEach(v -> entries.add(new AbstractMap.SimpleImmutableEntry<>(k, v))));
        return ImmutableIntSet.fromSet(entries);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof KeyedResults && map.equals(((KeyedResults<?, ?>) o).map);
    }

    @Override
    public int hashCode() {
        return map.hashCode();
    }

    @Override
    public String toString() {
        return map.toString();
    }

    static <K, V> KeyedResults<K, V> copyOf(Map<K, ? extends Set<V>> sets) {
        Map<K, ImmutableIntSet<V>> map = new LinkedHashMap<>();
        sets.forEach((k, vs) -> {
            if (!vs.isEmpty()) {
                map.put(k, ImmutableIntSet.fromSet(new LinkedHashSet<>(vs)));
            }
        });
        return new KeyedResults<>(map);
    }
}
