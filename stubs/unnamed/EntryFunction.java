// Stand-in for the collection library's map-entry functions (key of an entry, value of an entry): only the members this app calls.
package unnamed;

import java.util.Map;
import java.util.function.Function;

public enum EntryFunction implements Function<Map.Entry<?, ?>, Object> {
    KEY {
        @Override
        public Object apply(Map.Entry<?, ?> entry) {
            return entry.getKey();
        }
    },
    VALUE {
        @Override
        public Object apply(Map.Entry<?, ?> entry) {
            return entry.getValue();
        }
    }
}
