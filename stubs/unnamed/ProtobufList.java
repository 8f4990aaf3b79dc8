// Stand-in for protobuf-lite's Internal.ProtobufList (ProtobufArrayList): a repeated field's list.
package unnamed;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.RandomAccess;

/** Modifiable until {@link #makeImmutable}; messages copy it before changing a frozen one. */
public final class ProtobufList<E> extends AbstractList<E> implements RandomAccess {
    public static final ProtobufList EMPTY = new ProtobufList<>(new ArrayList<>(0), false);

    private final ArrayList<E> items;
    private boolean modifiable;

    public ProtobufList() {
        this(new ArrayList<>(), true);
    }

    private ProtobufList(ArrayList<E> items, boolean modifiable) {
        this.items = items;
        this.modifiable = modifiable;
    }

    /** Adds every value to list, rejecting nulls (repeated fields hold no nulls). */
    public static <T> void addAll(Iterable<T> values, List<? super T> list) {
        if (values instanceof Collection && list instanceof ArrayList) {
            ((ArrayList<?>) list).ensureCapacity(list.size() + ((Collection<?>) values).size());
        }
        for (T value : values) {
            if (value == null) {
                // Values added before the null stay in the list in this stub. Protobuf's addAll
                // removes them again before it throws the NullPointerException.
                throw new NullPointerException("null value for a repeated field");
            }
            list.add(value);
        }
    }

    public boolean isModifiable() {
        return modifiable;
    }

    public void makeImmutable() {
        modifiable = false;
    }

    public ProtobufList<E> mutableCopyWithCapacity(int capacity) {
        // A capacity below the current size is raised to the size in this stub. Protobuf's
        // ProtobufArrayList throws IllegalArgumentException for such a capacity.
        ArrayList<E> copy = new ArrayList<>(Math.max(capacity, items.size()));
        copy.addAll(items);
        return new ProtobufList<>(copy, true);
    }

    @Override
    public E get(int index) {
        return items.get(index);
    }

    @Override
    public E set(int index, E element) {
        ensureModifiable();
        return items.set(index, element);
    }

    @Override
    public void add(int index, E element) {
        ensureModifiable();
        items.add(index, element);
        modCount++;
    }

    @Override
    public E remove(int index) {
        ensureModifiable();
        modCount++;
        return items.remove(index);
    }

    @Override
    public int size() {
        return items.size();
    }

    private void ensureModifiable() {
        if (!modifiable) {
            throw new UnsupportedOperationException();
        }
    }
}
