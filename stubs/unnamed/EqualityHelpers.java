// Stand-in for Guava's Lists.equalImpl / Maps.equalsImpl helpers: only the members this app calls.
package unnamed;

import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class EqualityHelpers {
    private EqualityHelpers() {}

    /** List equality by the List contract: the same elements in the same order. */
    public static boolean listEquals(List<?> list, Object other) {
        if (other == list) {
            return true;
        }
        if (!(other instanceof List<?> that) || that.size() != list.size()) {
            return false;
        }
        for (int i = 0; i < list.size(); i++) {
            if (!Objects.equals(list.get(i), that.get(i))) {
                return false;
            }
        }
        return true;
    }

    /** Map equality by the Map contract: the same key-value mappings. */
    public static boolean mapEquals(Map<?, ?> map, Object other) {
        if (other == map) {
            return true;
        }
        return other instanceof Map<?, ?> that && map.entrySet().equals(that.entrySet());
    }
}
