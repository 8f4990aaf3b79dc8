// Stand-in for the performance library's int-to-long map field: a map field that freezes when its message is built.
package unnamed;

/** Custom timestamps by key. Once {@link #mutable} is false, writers put into a {@link #copy}. */
public final class LongMap extends MapFieldLite<Integer, Long> {
    /** The empty, frozen map new messages start with. */
    public static final LongMap EMPTY = new LongMap();

    static {
        EMPTY.makeImmutable();
    }

    /** False once frozen. */
    public boolean mutable = true;

    /** A mutable map with the same entries. */
    public LongMap copy() {
        LongMap copy = new LongMap();
        copy.putAll(this);
        return copy;
    }

    public void put(int key, long value) {
        put(Integer.valueOf(key), Long.valueOf(value));
    }

    @Override
    public LongMap mutableCopy() {
        return copy();
    }

    @Override
    public void makeImmutable() {
        super.makeImmutable();
        mutable = false;
    }
}
