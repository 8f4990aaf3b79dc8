// Stand-in for the collection library's spliterator over an iterator (a stream of an Iterable that is no Collection), known to this app only by this short name.
package unnamed;

import java.util.Iterator;
import java.util.Spliterator;
import java.util.Spliterators;
import java.util.function.Consumer;

/** Walks the iterator in order, of unknown size. */
public final class heb extends Spliterators.AbstractSpliterator<Object> {
    private final Iterator<?> iterator;

    public heb(Iterator<?> iterator) {
        super(Long.MAX_VALUE, Spliterator.ORDERED);
        this.iterator = iterator;
    }

    @Override
    public boolean tryAdvance(Consumer<? super Object> action) {
        if (!iterator.hasNext()) {
            return false;
        }
        action.accept(iterator.next());
        return true;
    }
}
