// Stand-in for the stream library's entry filter of a key-value stream, known to this app only by this short name.
package unnamed;

import java.util.Map;
import java.util.function.BiPredicate;
import java.util.function.Predicate;

/** Kind 5 (the only one this app uses): an entry passes when its key and value pass the pair predicate. */
public final class dhl implements Predicate {
    private final BiPredicate pairPredicate;
    private final int kind;

    public dhl(BiPredicate pairPredicate, int kind) {
        this.pairPredicate = pairPredicate;
        this.kind = kind;
    }

    @Override
    public boolean test(Object entry) {
        return pairPredicate.test(((Map.Entry) entry).getKey(), ((Map.Entry) entry).getValue());
    }
}
