// Stand-in for the image loading library's LRU cache: only the members this app calls.
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** Keeps at most maxSize entries, dropping the least recently used. Not thread-safe. */
public final class BoundedCache {
    private final long maxSize;
    private final LinkedHashMap<Object, Object> entries = new LinkedHashMap<>(16, 0.75f, true);

    public BoundedCache(long maxSize) {
        this.maxSize = maxSize;
    }

    public Object get(Object key) {
        return entries.get(key);
    }

    public Object put(Object key, Object value) {
        Object previous = entries.put(key, value);
        while (entries.size() > maxSize) {
            Map.Entry<Object, Object> eldest = entries.entrySet().iterator().next();
            entries.remove(eldest.getKey());
        }
        return previous;
    }
}
