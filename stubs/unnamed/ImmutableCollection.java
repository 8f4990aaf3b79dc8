// Stand-in for Guava's ImmutableCollection: the common type of ImmutableList and ImmutableIntSet.
package unnamed;

import java.util.Collection;

/** A collection that never changes; its mutators throw {@link UnsupportedOperationException}. */
public interface ImmutableCollection<E> extends Collection<E> {

    /** The elements as an immutable list, in iteration order. */
    ImmutableList<E> toList();

    // Spelling some callers use (the iterator of an immutable collection cannot remove).
    default java.util.Iterator<E> unmodifiableIterator() { return iterator(); }
}
