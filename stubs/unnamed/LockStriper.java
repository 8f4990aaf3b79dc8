// Stand-in for the image loading library's pool factory: only the members this app calls.
package unnamed;

public final class LockStriper {
    private LockStriper() {
    }

    /** A thread-safe pool keeping at most {@code size} released items. */
    public static ObjectPool create(int size, LockFactory factory) {
        return new ObjectPool(size, factory);
    }
}
