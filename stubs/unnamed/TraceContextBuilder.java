// Stand-in for the builder of the tracing library's span extras.
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class TraceContextBuilder {
    private final Map<Object, Object> values = new LinkedHashMap<>();

    public TraceContextBuilder put(Object key, Object value) {
        values.put(key, value);
        return this;
    }

    public TraceContext build() {
        return new TraceContext(new LinkedHashMap<>(values));
    }
}
