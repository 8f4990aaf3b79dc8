// Stand-in for Guava's RegularImmutableList (array-backed ImmutableList, with its EMPTY instance).
package unnamed;

import java.util.Arrays;
import java.util.Objects;

/** The one implementation of {@link ImmutableList}: a fixed array, never written after creation. */
public final class EmptyList<E> extends ImmutableList<E> {

    @SuppressWarnings("rawtypes")
    public static final EmptyList EMPTY = new EmptyList<>(new Object[0]);

    private final Object[] array;
    /** Number of elements; some callers read it directly. */
    public final int size;

    /** Takes ownership of {@code array}; callers pass a fresh copy. Nulls are refused. */
    EmptyList(Object[] array) {
        for (Object element : array) {
            Objects.requireNonNull(element);
        }
        this.array = array;
        this.size = array.length;
    }

    @Override
    @SuppressWarnings("unchecked")
    public E get(int index) {
        Objects.checkIndex(index, size);
        return (E) array[index];
    }

    @Override
    public int size() {
        return size;
    }

    @Override
    public Object[] toArray() {
        return Arrays.copyOf(array, size);
    }
}
