// Stand-in for Guava's UnmodifiableIterator.
package unnamed;

import java.util.Iterator;

/** An iterator whose {@code remove()} always fails. */
public abstract class UnmodifiableIterator<E> implements Iterator<E> {

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
