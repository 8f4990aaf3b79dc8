// Stand-in for Guava's SingletonImmutableSet.
package unnamed;

import java.util.Collections;
import java.util.Iterator;
import java.util.Objects;

/** An {@link ImmutableIntSet} holding exactly one element. */
public final class DataPermissionSet<E> extends ImmutableIntSet<E> {

    private final E element;

    public DataPermissionSet(E element) {
        this.element = Objects.requireNonNull(element);
    }

    @Override
    public Iterator<E> iterator() {
        return Collections.singleton(element).iterator();
    }

    @Override
    public int size() {
        return 1;
    }

    @Override
    public boolean contains(Object o) {
        return element.equals(o);
    }
}
