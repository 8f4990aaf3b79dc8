// Stand-in for Guava's ImmutableSetMultimap.Builder: only the members this app calls.
package unnamed;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class KeyedResultsBuilder<K, V> {

    private final Map<K, Set<V>> sets = new LinkedHashMap<>();

    public KeyedResultsBuilder<K, V> putAll(K key, Iterable<? extends V> values) {
        Set<V> set = sets.computeIfAbsent(Objects.requireNonNull(key), k -> new LinkedHashSet<>());
        values.forEach(v -> set.add(Objects.requireNonNull(v)));
        return this;
    }

    @SafeVarargs
    public final KeyedResultsBuilder<K, V> putAll(K key, V... values) {
        return putAll(key, Arrays.asList(values));
    }

    public KeyedResultsBuilder<K, V> put(K key, V value) {
        sets.computeIfAbsent(Objects.requireNonNull(key), k -> new LinkedHashSet<>()).add(Objects.requireNonNull(value));
        return this;
    }

    public KeyedResults<K, V> build() {
        return KeyedResults.copyOf(sets);
    }
}
