// Stand-in for the iterator behind Guava's Iterators.partition.
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

/** Hands out consecutive lists of {@code size} elements of a source (the last may be shorter). */
public final class PartitionIterator<T> extends UnmodifiableIterator<List<T>> {

    private final Iterator<T> source;
    private final int size;

    public PartitionIterator(Iterator<T> source, int size) {
        if (size <= 0) {
            throw new IllegalArgumentException("size must be positive: " + size);
        }
        this.source = source;
        this.size = size;
    }

    @Override
    public boolean hasNext() {
        return source.hasNext();
    }

    @Override
    public List<T> next() {
        if (!source.hasNext()) {
            throw new NoSuchElementException();
        }
        List<T> batch = new ArrayList<>(size);
        while (batch.size() < size && source.hasNext()) {
            batch.add(source.next());
        }
        return Collections.unmodifiableList(batch);
    }
}
