// Stand-in for an empty result value: only the members this app calls.
package unnamed;

import java.util.AbstractList;

/** An empty immutable list, used where a read failed. */
public final class EmptyValues extends AbstractList<Object> {
    public static final EmptyValues INSTANCE = new EmptyValues();

    private EmptyValues() {
    }

    @Override
    public Object get(int index) {
        throw new IndexOutOfBoundsException("Index: " + index);
    }

    @Override
    public int size() {
        return 0;
    }
}
