// Stand-in for protobuf-lite's MapFieldLite: a map field's value, frozen once its message is built.
package unnamed;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Equality and hashing come from AbstractMap, so byte-array values compare by identity, unlike
 * protobuf's MapFieldLite, which compares and hashes them by content.
 */
public class MapFieldLite<K, V> extends AbstractMap<K, V> {
    public static final MapFieldLite EMPTY_MAP_FIELD = new MapFieldLite<>();

    static {
        EMPTY_MAP_FIELD.makeImmutable();
    }

    /** False once frozen; callers then take {@link #mutableCopy} before writing. */
    public boolean isMutable = true;

    private final LinkedHashMap<K, V> map;

    public MapFieldLite() {
        map = new LinkedHashMap<>();
    }

    private MapFieldLite(Map<K, V> from) {
        map = new LinkedHashMap<>(from);
    }

    public MapFieldLite<K, V> mutableCopy() {
        return new MapFieldLite<>(map);
    }

    public void makeImmutable() {
        isMutable = false;
    }

    @Override
    public V get(Object key) {
        return map.get(key);
    }

    @Override
    public boolean containsKey(Object key) {
        return map.containsKey(key);
    }

    @Override
    public int size() {
        return map.size();
    }

    @Override
    public V put(K key, V value) {
        ensureMutable();
        return map.put(Objects.requireNonNull(key), Objects.requireNonNull(value));
    }

    @Override
    public V remove(Object key) {
        ensureMutable();
        return map.remove(key);
    }

    @Override
    public void clear() {
        ensureMutable();
        map.clear();
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        return isMutable ? map.entrySet() : Collections.unmodifiableMap(map).entrySet();
    }

    private void ensureMutable() {
        if (!isMutable) {
            throw new UnsupportedOperationException();
        }
    }
}
