// Stand-in for Guava's ImmutableSortedMap: only the members this app calls.
package unnamed;

import java.util.Comparator;
import java.util.Map;
import java.util.TreeMap;

/** An {@link ImmutableMap} whose entries follow the order of their keys. */
public final class ImmutableSortedMap<K, V> extends ImmutableMap<K, V> {

    @SuppressWarnings("rawtypes")
    public static final ImmutableSortedMap EMPTY = new ImmutableSortedMap<>(new TreeMap<>());

    /** The values in key order. */
    public final ImmutableList<V> valueList;

    /** Takes ownership of {@code entries}, a copy no one else writes. */
    ImmutableSortedMap(TreeMap<K, V> entries) {
        super(entries);
        valueList = values();
    }

    /** Copies {@code map}, ordering its keys naturally. */
    public static <K, V> ImmutableSortedMap<K, V> copyOf(Map<? extends K, ? extends V> map) {
        return new ImmutableSortedMap<>(new TreeMap<K, V>(map));
    }

    static <K, V> ImmutableSortedMap<K, V> copyOf(
            Map<? extends K, ? extends V> map, Comparator<? super K> comparator) {
        TreeMap<K, V> copy = new TreeMap<>(comparator);
        copy.putAll(map);
        return new ImmutableSortedMap<>(copy);
    }
}
