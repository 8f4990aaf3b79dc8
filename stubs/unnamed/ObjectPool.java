// Stand-in for the image loading library's object pool: only the members this app calls.
package unnamed;

import java.util.ArrayDeque;

/** Hands out pooled items, making new ones when empty; keeps at most maxSize released ones. */
public final class ObjectPool {
    private final int maxSize;
    private final LockFactory factory;
    private final ArrayDeque<Object> free = new ArrayDeque<>();

    public ObjectPool(int maxSize, LockFactory factory) {
        this.maxSize = maxSize;
        this.factory = factory;
    }

    public synchronized Object acquire() {
        Object item = free.poll();
        return item != null ? item : factory.create();
    }

    public synchronized void release(Object item) {
        if (free.size() < maxSize) {
            free.push(item);
        }
    }
}
