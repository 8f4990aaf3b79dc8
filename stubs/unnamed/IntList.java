// Stand-in for protobuf-lite's Internal.IntList (IntArrayList): a repeated int field's list.
package unnamed;

import java.util.AbstractList;
import java.util.Arrays;
import java.util.RandomAccess;

/** Modifiable until {@link #makeImmutable}; messages copy it before changing a frozen one. */
public final class IntList extends AbstractList<Integer> implements RandomAccess {
    public static final IntList EMPTY_LIST = new IntList(new int[0], 0, false);

    private int[] data;
    private int size;
    private boolean modifiable;

    public IntList() {
        this(new int[10], 0, true);
    }

    private IntList(int[] data, int size, boolean modifiable) {
        this.data = data;
        this.size = size;
        this.modifiable = modifiable;
    }

    public boolean isModifiable() {
        return modifiable;
    }

    public void makeImmutable() {
        modifiable = false;
    }

    public IntList mutableCopyWithCapacity(int capacity) {
        // A capacity below the size is raised to the size here, where protobuf's IntArrayList
        // throws IllegalArgumentException.
        return new IntList(Arrays.copyOf(data, Math.max(capacity, size)), size, true);
    }

    public int getInt(int index) {
        checkIndex(index);
        return data[index];
    }

    public int setInt(int index, int value) {
        ensureModifiable();
        checkIndex(index);
        int old = data[index];
        data[index] = value;
        return old;
    }

    public void addInt(int value) {
        addInt(size, value);
    }

    // Spelling some callers use.
    public void g(int value) { addInt(value); }

    private void addInt(int index, int value) {
        ensureModifiable();
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException("Index:" + index + ", Size:" + size);
        }
        if (size == data.length) {
            data = Arrays.copyOf(data, Math.max(10, size * 3 / 2 + 1));
        }
        System.arraycopy(data, index, data, index + 1, size - index);
        data[index] = value;
        size++;
        modCount++;
    }

    @Override
    public Integer get(int index) {
        return getInt(index);
    }

    @Override
    public Integer set(int index, Integer value) {
        return setInt(index, value);
    }

    @Override
    public void add(int index, Integer value) {
        addInt(index, value);
    }

    @Override
    public Integer remove(int index) {
        ensureModifiable();
        checkIndex(index);
        int old = data[index];
        System.arraycopy(data, index + 1, data, index, size - index - 1);
        size--;
        modCount++;
        return old;
    }

    @Override
    public int size() {
        return size;
    }

    private void checkIndex(int index) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("Index:" + index + ", Size:" + size);
        }
    }

    private void ensureModifiable() {
        if (!modifiable) {
            throw new UnsupportedOperationException();
        }
    }
}
