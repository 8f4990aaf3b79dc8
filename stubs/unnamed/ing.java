// Stand-in for the coroutines runtime's lock-free task queue core, known to this app only by this short name.
package unnamed;

/**
 * One fixed-capacity segment of a multi-producer task queue. When full it freezes, and the owner
 * moves on to {@link #c()}, a segment twice as large holding the remaining elements. The head
 * (bits 0-29) and tail (bits 30-59) counters are published in {@code b.b}.
 */
public final class ing {
    /** Returned by {@link #b()} from a frozen, empty segment: move on to the next one. */
    public static final Object a = new Object();

    /** Holds the published state bits. */
    public static final class State {
        public volatile long b;
    }

    public final State b = new State();
    private final Object[] elements;
    private final boolean singleConsumer;
    private int head;
    private int tail;
    private boolean frozen;
    private boolean closed;
    private ing next;

    public ing(int capacity, boolean singleConsumer) {
        this.elements = new Object[capacity];
        this.singleConsumer = singleConsumer;
    }

    private void publish() {
        b.b = ((long) (tail & 0x3fffffff) << 30) | (head & 0x3fffffff);
    }

    /** Adds at the tail: 0 when added, 1 when this segment is frozen (use the next), 2 when closed. */
    public synchronized int a(Object element) {
        if (closed) {
            return 2;
        }
        if (frozen || tail - head == elements.length) {
            frozen = true;
            return 1;
        }
        elements[tail++ % elements.length] = element;
        publish();
        return 0;
    }

    /** Takes the head element; null when empty, {@link #a} when frozen and empty. */
    public synchronized Object b() {
        if (head == tail) {
            return frozen ? a : null;
        }
        int index = head++ % elements.length;
        Object element = elements[index];
        elements[index] = null;
        publish();
        return element;
    }

    /** Freezes this segment and returns the one that follows it, holding what is left here. */
    public synchronized ing c() {
        frozen = true;
        if (next == null) {
            ing following = new ing(elements.length * 2, singleConsumer);
            for (int i = head; i < tail; i++) {
                following.a(elements[i % elements.length]);
            }
            if (closed) {
                following.d();
            }
            next = following;
        }
        return next;
    }

    /** Closes the queue to new elements; false when this segment is frozen (close the next one). */
    public synchronized boolean d() {
        if (frozen && !closed) {
            return false;
        }
        closed = true;
        return true;
    }
}
