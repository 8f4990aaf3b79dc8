package unnamed;

import java.util.AbstractMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * A read-only live view of a value store's maps (kind 4: its dynamic, long, double and message
 * values, later maps winning on equal keys); every read reflects the store's current content.
 */
public final class ComputedMap extends AbstractMap {
    private final FieldValueStore store;
    private final int kind;

    public ComputedMap(FieldValueStore store, int kind) {
        this.store = store;
        this.kind = kind;
    }

    @Override
    public final Set entrySet() {
        LinkedHashMap merged = new LinkedHashMap();
        merged.putAll((Map) store.dynamicFields);
        merged.putAll((Map) store.longFields);
        merged.putAll((Map) store.doubleFields);
        merged.putAll((Map) store.messageFields);
        return java.util.Collections.unmodifiableMap(merged).entrySet();
    }
}
