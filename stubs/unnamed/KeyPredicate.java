// Stand-in for a membership predicate: only the members this app calls.
package unnamed;

import java.util.Collection;
import java.util.Map;
import java.util.Objects;
import java.util.function.Predicate;

/** Keeps values the target holds: members of a collection, keys of a map, or the target itself. */
public final class KeyPredicate implements Predicate<Object> {
    private final Object target;
    private final int kind;

    public KeyPredicate(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public boolean test(Object value) {
        if (target instanceof Collection) {
            return ((Collection<?>) target).contains(value);
        }
        if (target instanceof Map) {
            return ((Map<?, ?>) target).containsKey(value);
        }
        return Objects.equals(target, value);
    }
}
