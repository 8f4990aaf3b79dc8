// Stand-in for Kotlin's asSequence() on maps and iterables and its one-element setOf(): only the members this app calls.
package unnamed;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public final class Sources {
    private Sources() {}

    /** The map's entries as a lazy sequence; changes to the map show in later passes. */
    public static ItemSequence fromMap(Map map) {
        return new ItemSequence(map.entrySet());
    }

    public static ItemSequence fromCollection(Iterable items) {
        return new ItemSequence(items);
    }

    /** An immutable set holding just {@code element}. */
    public static Set single(Object element) {
        return Collections.singleton(element);
    }
}
