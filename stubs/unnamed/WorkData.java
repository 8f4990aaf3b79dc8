// Stand-in for the work library's Data: the key/value input a worker is given.
package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class WorkData implements java.io.Serializable {
    public static final WorkData EMPTY = new WorkData(Collections.emptyMap());

    /** The values by key (read-only). */
    public final Map<String, Object> values;

    public WorkData(Map<String, ?> values) {
        this.values = Collections.unmodifiableMap(new LinkedHashMap<>(values));
    }
}
