// Stand-in for a weak reference to an owner: only the members this app calls.
package unnamed;

import java.lang.ref.WeakReference;

/** Refers to its owner without keeping it alive. */
public final class WeakRefHolder {
    private final WeakReference<Object> owner;

    public WeakRefHolder(Object owner) {
        this.owner = new WeakReference<>(owner);
    }

    /** The owner, or null once it was collected. */
    public Object get() {
        return owner.get();
    }
}
