// Stand-in for the tracing library's span extras: an immutable set of keyed values for a span.
package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class TraceContext {
    public static final TraceContext DEFAULT = new TraceContext(new LinkedHashMap<>());

    private final Map<Object, Object> values;

    TraceContext(Map<Object, Object> values) {
        this.values = Collections.unmodifiableMap(values);
    }

    public static TraceContextBuilder newBuilder() {
        return new TraceContextBuilder();
    }

    /** The value stored under {@code key}, or null. */
    public Object get(Object key) {
        return values.get(key);
    }

    @Override
    public String toString() {
        return values.toString();
    }
}
