// Stand-in for Kotlin's FilteringSequence (Sequence.filter / filterNot): only the members this app calls.
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.function.Function;
import kotlin.sequences.Sequence;

/**
 * Keeps the elements of source for which predicate answers sendWhen: true gives filter, false
 * gives filterNot. The predicate runs lazily, once per element, as iteration reaches it.
 */
public final class Filter implements Sequence {
    private final Sequence source;
    private final boolean sendWhen;
    private final Function predicate;

    public Filter(Sequence source, boolean sendWhen, Function predicate) {
        this.source = source;
        this.sendWhen = sendWhen;
        this.predicate = predicate;
    }

    @Override
    public Iterator iterator() {
        Iterator it = source.iterator();
        return new Iterator() {
            private boolean ready;
            private Object next;

            @Override
            public boolean hasNext() {
                while (!ready && it.hasNext()) {
                    Object candidate = it.next();
                    if ((Boolean) predicate.apply(candidate) == sendWhen) {
                        next = candidate;
                        ready = true;
                    }
                }
                return ready;
            }

            @Override
            public Object next() {
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                ready = false;
                Object result = next;
                next = null;
                return result;
            }
        };
    }
}
