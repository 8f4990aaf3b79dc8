// Stand-in for Guava's ImmutableList: only the members this app calls.
package unnamed;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.RandomAccess;

/**
 * An unmodifiable list over its own copy of the elements. Every instance is an {@link EmptyList}
 * (the array-backed form), because callers cast to it to read its {@code size} field.
 */
public abstract class ImmutableList<E> extends AbstractList<E>
        implements ImmutableCollection<E>, RandomAccess {

    /** Read by callers only to make sure the class is initialised. */
    public static final int INIT_FLAG = 0;

    ImmutableList() {
    }

    public static <E> ImmutableList<E> of(E e1) {
        // Null elements are kept here, as in the other of, copyOf and sortedCopyOf overloads of
        // this stub, where Guava throws NullPointerException.
        return new EmptyList<>(new Object[] {e1});
    }

    public static <E> ImmutableList<E> of(E e1, E e2) {
        return new EmptyList<>(new Object[] {e1, e2});
    }

    public static <E> ImmutableList<E> of(E e1, E e2, E e3) {
        return new EmptyList<>(new Object[] {e1, e2, e3});
    }

    public static <E> ImmutableList<E> of(E e1, E e2, E e3, E e4) {
        return new EmptyList<>(new Object[] {e1, e2, e3, e4});
    }

    public static <E> ImmutableList<E> of(E e1, E e2, E e3, E e4, E e5) {
        return new EmptyList<>(new Object[] {e1, e2, e3, e4, e5});
    }

    public static <E> ImmutableList<E> of(E e1, E e2, E e3, E e4, E e5, E e6) {
        return new EmptyList<>(new Object[] {e1, e2, e3, e4, e5, e6});
    }

    public static <E> ImmutableList<E> of(E e1, E e2, E e3, E e4, E e5, E e6, E e7) {
        return new EmptyList<>(new Object[] {e1, e2, e3, e4, e5, e6, e7});
    }

    public static <E> ImmutableList<E> of(E e1, E e2, E e3, E e4, E e5, E e6, E e7, E e8) {
        return new EmptyList<>(new Object[] {e1, e2, e3, e4, e5, e6, e7, e8});
    }

    public static <E> ImmutableList<E> of(E e1, E e2, E e3, E e4, E e5, E e6, E e7, E e8, E e9) {
        return new EmptyList<>(new Object[] {e1, e2, e3, e4, e5, e6, e7, e8, e9});
    }

    public static <E> ImmutableList<E> of(
            E e1, E e2, E e3, E e4, E e5,
            E e6, E e7, E e8, E e9, E e10) {
        return new EmptyList<>(new Object[] {e1, e2, e3, e4, e5, e6, e7, e8, e9, e10});
    }

    public static <E> ImmutableList<E> of(
            E e1, E e2, E e3, E e4, E e5, E e6,
            E e7, E e8, E e9, E e10, E e11) {
        return new EmptyList<>(new Object[] {e1, e2, e3, e4, e5, e6, e7, e8, e9, e10, e11});
    }

    /** Twelve elements and then the rest, which callers pass as an array. */
    @SafeVarargs
    public static <E> ImmutableList<E> of(
            E e1, E e2, E e3, E e4, E e5, E e6,
            E e7, E e8, E e9, E e10, E e11, E e12, E... others) {
        Object[] elements = Arrays.copyOf(
                new Object[] {e1, e2, e3, e4, e5, e6, e7, e8, e9, e10, e11, e12},
                12 + others.length);
        System.arraycopy(others, 0, elements, 12, others.length);
        return new EmptyList<>(elements);
    }

    public static <E> ImmutableList<E> copyOf(Collection<? extends E> elements) {
        if (elements instanceof ImmutableList) {
            @SuppressWarnings("unchecked")
            ImmutableList<E> list = (ImmutableList<E>) elements;
            return list;
        }
        return new EmptyList<>(elements.toArray());
    }

    // Spelling some callers use.
    public static <E> ImmutableList<E> o(Collection<? extends E> elements) {
        return copyOf(elements);
    }

    public static <E> ImmutableList<E> copyOf(Iterable<? extends E> elements) {
        if (elements instanceof Collection) {
            return copyOf((Collection<? extends E>) elements);
        }
        List<E> copy = new ArrayList<>();
        elements.forEach(copy::add);
        return new EmptyList<>(copy.toArray());
    }

    public static <E> ImmutableList<E> copyOf(E[] elements) {
        return new EmptyList<>(elements.clone());
    }

    public static <E> ImmutableList<E> sortedCopyOf(
            Comparator<? super E> comparator, Iterable<? extends E> elements) {
        List<E> copy = new ArrayList<>();
        elements.forEach(copy::add);
        copy.sort(comparator);
        return new EmptyList<>(copy.toArray());
    }

    public static <E> ImmListBuilder<E> builderWithExpectedSize(int expectedSize) {
        return new ImmListBuilder<>(expectedSize);
    }

    /** This list itself (for callers that ask any immutable collection for its list form). */
    @Override
    public ImmutableList<E> toList() {
        return this;
    }

    /** The same elements in reverse order. */
    public ImmutableList<E> reverse() {
        Object[] reversed = new Object[size()];
        for (int i = 0; i < reversed.length; i++) {
            reversed[i] = get(reversed.length - 1 - i);
        }
        return new EmptyList<>(reversed);
    }

    @Override
    public ImmutableList<E> subList(int fromIndex, int toIndex) {
        // A toIndex past the size pads the copy with nulls here, where Guava throws
        // IndexOutOfBoundsException, and fromIndex above toIndex gives IllegalArgumentException
        // rather than Guava's IndexOutOfBoundsException.
        return new EmptyList<>(Arrays.copyOfRange(toArray(), fromIndex, toIndex));
    }
}
