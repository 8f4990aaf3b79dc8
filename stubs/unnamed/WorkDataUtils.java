// Stand-in for the work library's helpers that build a worker's input Data from a map.
package unnamed;

import java.util.Map;

public final class WorkDataUtils {
    private WorkDataUtils() {}

    /** Puts a copy of {@code values} into {@code map} under {@code key}. */
    public static void putStringArray(String key, String[] values, Map<String, Object> map) {
        map.put(key, values.clone());
    }

    public static WorkData toData(Map<String, ?> map) {
        return new WorkData(map);
    }
}
