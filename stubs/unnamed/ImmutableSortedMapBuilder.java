// Stand-in for Guava's ImmutableSortedMap.Builder: only the members this app calls.
package unnamed;

import java.util.Comparator;
import java.util.TreeMap;

public final class ImmutableSortedMapBuilder<K, V> {

    private final Comparator<? super K> comparator;
    private final TreeMap<K, V> entries;

    public ImmutableSortedMapBuilder(Comparator<? super K> comparator) {
        this.comparator = comparator;
        this.entries = new TreeMap<>(comparator);
    }

    public ImmutableSortedMapBuilder<K, V> put(K key, V value) {
        // A repeated key throws at once here, where Guava throws at build.
        if (entries.putIfAbsent(key, value) != null) {
            throw new IllegalArgumentException("Multiple entries with same key: " + key);
        }
        return this;
    }

    public ImmutableSortedMap<K, V> build() {
        return ImmutableSortedMap.copyOf(entries, comparator);
    }
}
