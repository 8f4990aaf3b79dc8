// Stand-in for Guava's RegularImmutableSet (hash-backed ImmutableSet, with its EMPTY instance).
package unnamed;

import java.util.Collections;
import java.util.Iterator;
import java.util.Objects;
import java.util.Set;

/** The {@link ImmutableIntSet} for any size but one (see {@link DataPermissionSet}). */
public final class EmptyImmutableSet<E> extends ImmutableIntSet<E> {

    @SuppressWarnings("rawtypes")
    public static final EmptyImmutableSet EMPTY = new EmptyImmutableSet<>(Collections.emptySet());

    private final Set<E> elements;

    /** Takes ownership of {@code elements}, an insertion-ordered copy. Nulls are refused. */
    EmptyImmutableSet(Set<E> elements) {
        elements.forEach(Objects::requireNonNull);
        this.elements = Collections.unmodifiableSet(elements);
    }

    @Override
    public Iterator<E> iterator() {
        return elements.iterator();
    }

    @Override
    public int size() {
        return elements.size();
    }

    @Override
    public boolean contains(Object o) {
        return elements.contains(o);
    }
}
