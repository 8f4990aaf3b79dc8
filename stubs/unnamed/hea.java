// Stand-in for the stream library's key-value predicate that tests the value alone, known to this app only by this short name.
package unnamed;

import java.util.function.BiPredicate;
import java.util.function.Predicate;

/** Keeps a key-value pair when its value passes the predicate. */
public final class hea implements BiPredicate {
    private final Predicate valuePredicate;

    public hea(Predicate valuePredicate) {
        this.valuePredicate = valuePredicate;
    }

    @Override
    public boolean test(Object key, Object value) {
        return valuePredicate.test(value);
    }
}
