// Stand-in for the iterator of Kotlin's FlatteningSequence: only the members this app calls.
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** Walks a Pipeline: empty inner containers are skipped, and each is opened only when reached. */
public final class StreamIterator implements Iterator {
    private final Pipeline pipeline;
    private final Iterator outer;
    private Iterator inner;

    public StreamIterator(Pipeline pipeline) {
        this.pipeline = pipeline;
        this.outer = pipeline.source.iterator();
    }

    @Override
    public boolean hasNext() {
        while (inner == null || !inner.hasNext()) {
            if (!outer.hasNext()) {
                return false;
            }
            Object container = pipeline.transformer.apply(outer.next());
            inner = (Iterator) pipeline.iteratorOf.apply(container);
        }
        return true;
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return inner.next();
    }
}
