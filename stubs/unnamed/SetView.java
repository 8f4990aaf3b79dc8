// Stand-in for Guava's Sets.SetView (as returned by Sets.difference).
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Set;

/** An unmodifiable live view of a combination of two sets. */
public abstract class SetView<E> extends AbstractSet<E> {

    SetView() {
    }

    /** The elements of {@code set1} that are not in {@code set2}, in {@code set1}'s order. */
    public static <E> SetView<E> difference(Set<E> set1, Set<?> set2) {
        return new SetView<E>() {
            @Override
            public Iterator<E> iterator() {
                return set1.stream().filter(e -> !set2.contains(e)).iterator();
            }

            @Override
            public int size() {
                return (int) set1.stream().filter(e -> !set2.contains(e)).count();
            }

            @Override
            public boolean contains(Object o) {
                return set1.contains(o) && !set2.contains(o);
            }
        };
    }
}
