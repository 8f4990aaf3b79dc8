// Stand-in for Kotlin's Iterable.asSequence() wrapper: only the members this app calls.
package unnamed;

import java.util.Iterator;
import kotlin.sequences.Sequence;

/** A lazy sequence over an Iterable; each iterator() call starts a fresh pass over it. */
public final class ItemSequence implements Sequence {
    private final Iterable items;

    public ItemSequence(Iterable items) {
        items.getClass();
        this.items = items;
    }

    @Override
    public Iterator iterator() {
        return items.iterator();
    }
}
