// Stand-in for Guava's ImmutableSet: only the members this app calls.
package unnamed;

import java.util.AbstractSet;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * An unmodifiable set over its own copy of the elements, in first-insertion order. Instances are
 * a {@link DataPermissionSet} (one element) or an {@link EmptyImmutableSet} (any other size).
 */
public abstract class ImmutableIntSet<E> extends AbstractSet<E> implements ImmutableCollection<E> {

    ImmutableIntSet() {
    }

    public static <E> ImmutableIntSet<E> of(E element) {
        return new DataPermissionSet<>(element);
    }

    @SafeVarargs
    public static <E> ImmutableIntSet<E> of(E... elements) {
        return copyOf(elements);
    }

    public static <E> ImmutableIntSet<E> copyOf(Collection<? extends E> elements) {
        if (elements instanceof ImmutableIntSet) {
            @SuppressWarnings("unchecked")
            ImmutableIntSet<E> set = (ImmutableIntSet<E>) elements;
            return set;
        }
        return fromSet(new LinkedHashSet<>(elements));
    }

    // Spelling some callers use.
    public static <E> ImmutableIntSet<E> n(Collection<? extends E> elements) {
        return copyOf(elements);
    }

    public static <E> ImmutableIntSet<E> copyOf(Iterable<? extends E> elements) {
        Set<E> copy = new LinkedHashSet<>();
        elements.forEach(copy::add);
        return fromSet(copy);
    }

    public static <E> ImmutableIntSet<E> copyOf(E[] elements) {
        return fromSet(new LinkedHashSet<>(Arrays.asList(elements)));
    }

    /** Wraps {@code copy}, which the caller hands over and no longer touches. */
    static <E> ImmutableIntSet<E> fromSet(Set<E> copy) {
        return copy.size() == 1
                ? new DataPermissionSet<>(copy.iterator().next())
                : new EmptyImmutableSet<>(copy);
    }

    public static <E> PermissionSetBuilder<E> builderWithExpectedSize(int expectedSize) {
        return new PermissionSetBuilder<>();
    }

    /** The elements as an immutable list, in iteration order. */
    @Override
    public ImmutableList<E> toList() {
        return new EmptyList<>(toArray());
    }
}
