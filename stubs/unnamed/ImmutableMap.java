// Stand-in for Guava's ImmutableMap: only the members this app calls.
package unnamed;

import java.util.AbstractMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/** An unmodifiable map over its own copy of the entries, in first-insertion order. */
public class ImmutableMap<K, V> extends AbstractMap<K, V> {

    private final Map<K, V> entries;
    private ImmutableIntSet<Map.Entry<K, V>> entrySet;
    private ImmutableIntSet<K> keySet;
    private ImmutableList<V> values;
    private ImmutableMap<V, K> inverse;

    /** Takes ownership of {@code entries}, a copy no one else writes. Nulls are refused. */
    ImmutableMap(Map<K, V> entries) {
        entries.forEach((k, v) -> {
            Objects.requireNonNull(k);
            Objects.requireNonNull(v);
        });
        this.entries = entries;
    }

    public static <K, V> ImmutableMap<K, V> of(K k1, V v1, K k2, V v2) {
        return new ImmutableMapBuilder<K, V>().put(k1, v1).put(k2, v2).build();
    }

    public static <K, V> ImmutableMap<K, V> copyOf(Map<? extends K, ? extends V> map) {
        if (map instanceof ImmutableMap && !(map instanceof ImmutableSortedMap)) {
            @SuppressWarnings("unchecked")
            ImmutableMap<K, V> immutable = (ImmutableMap<K, V>) map;
            return immutable;
        }
        return new ImmutableMap<>(new LinkedHashMap<>(map));
    }

    public static <K, V> ImmutableMapBuilder<K, V> builderWithExpectedSize(int expectedSize) {
        return new ImmutableMapBuilder<>();
    }

    @Override
    public V get(Object key) {
        return entries.get(key);
    }

    @Override
    public boolean containsKey(Object key) {
        return entries.containsKey(key);
    }

    @Override
    public int size() {
        return entries.size();
    }

    @Override
    public ImmutableIntSet<Map.Entry<K, V>> entrySet() {
        if (entrySet == null) {
            Set<Map.Entry<K, V>> copy = new LinkedHashSet<>();
            entries.forEach((k, v) -> copy.add(new AbstractMap.SimpleImmutableEntry<>(k, v)));
            entrySet = ImmutableIntSet.fromSet(copy);
        }
        return entrySet;
    }

    @Override
    public ImmutableIntSet<K> keySet() {
        if (keySet == null) {
            keySet = ImmutableIntSet.fromSet(new LinkedHashSet<>(entries.keySet()));
        }
        return keySet;
    }

    /** The map from each value to its key; the values must be distinct. */
    public ImmutableMap<V, K> inverse() {
        if (inverse == null) {
            ImmutableMapBuilder<V, K> builder = new ImmutableMapBuilder<>();
            entries.forEach((k, v) -> builder.put(v, k));
            inverse = builder.build();
        }
        return inverse;
    }

    /** The values in entry order; an {@link ImmutableList}, which some callers cast to. */
    @Override
    public ImmutableList<V> values() {
        if (values == null) {
            values = new EmptyList<>(entries.values().toArray());
        }
        return values;
    }
}
