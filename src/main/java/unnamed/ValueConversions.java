package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Converts the field maps of records to the name-keyed maps stored in content_values.
 */
public final class ValueConversions {
    private ValueConversions() {}

    /** The same values keyed by field name; null values are left out. */
    public static Map toProtoValues(Map values) {
        Map<String, Object> byName = new LinkedHashMap<>();
        for (Map.Entry<?, ?> entry : ((Map<?, ?>) values).entrySet()) {
            if (entry.getValue() == null) {
                continue;
            }
            Object key = entry.getKey();
            byName.put(key instanceof ParameterDescriptor ? ((ParameterDescriptor) key).getName() : String.valueOf(key), entry.getValue());
        }
        return byName;
    }
}
