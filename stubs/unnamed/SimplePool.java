// Stand-in for a layout library's fixed-size object pool: keeps released instances for reuse.
package unnamed;

/** Holds up to 256 released instances; acquire gives one back, or null when none is kept. */
public final class SimplePool {
    private final Object[] pool = new Object[256];
    private int size;

    /** The argument only selects this constructor (the code passes null). */
    public SimplePool(byte[] unused) {
    }

    public synchronized Object acquire() {
        if (size == 0) {
            return null;
        }
        Object instance = pool[--size];
        pool[size] = null;
        return instance;
    }

    /** False when the pool is full; an instance that is already kept may not be released again. */
    public synchronized boolean release(Object instance) {
        for (int i = 0; i < size; i++) {
            if (pool[i] == instance) {
                throw new IllegalStateException("Already in the pool!");
            }
        }
        if (size == pool.length) {
            return false;
        }
        pool[size++] = instance;
        return true;
    }
}
