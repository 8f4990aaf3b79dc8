// Stand-in for the collection library's SimpleArrayMap: only the members this app calls.
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/** A small map kept as two parallel lists, in insertion order, read by index. */
public final class IndexedMap {
    private final List<Object> keys = new ArrayList<>();
    private final List<Object> values = new ArrayList<>();

    public int getCount() {
        return keys.size();
    }

    public boolean isEmpty() {
        return keys.isEmpty();
    }

    public Object keyAt(int index) {
        return keys.get(index);
    }

    public Object valueAt(int index) {
        return values.get(index);
    }

    /** Sets the value of {@code key} (added at the end if new); returns the previous value or null. */
    public Object put(Object key, Object value) {
        for (int i = 0; i < keys.size(); i++) {
            if (Objects.equals(keys.get(i), key)) {
                return values.set(i, value);
            }
        }
        keys.add(key);
        values.add(value);
        return null;
    }

    public void clear() {
        keys.clear();
        values.clear();
    }
}
