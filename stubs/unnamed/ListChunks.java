// Stand-in for the collection library's list partition view: only the members this app calls.
package unnamed;

import java.util.AbstractList;
import java.util.List;

/** Consecutive sublists (views) of a list, each of {@link #SIZE} elements but the last. */
public class ListChunks extends AbstractList<List> {
    /** At most this many elements per chunk: SQLite's default limit on bound parameters. */
    public static final int SIZE = 999;

    final List list;

    public ListChunks(List list) {
        this.list = list;
    }

    @Override
    public List get(int index) {
        java.util.Objects.checkIndex(index, size());
        int start = index * SIZE;
        return list.subList(start, Math.min(start + SIZE, list.size()));
    }

    @Override
    public int size() {
        return (list.size() + SIZE - 1) / SIZE;
    }

    @Override
    public boolean isEmpty() {
        return list.isEmpty();
    }
}
