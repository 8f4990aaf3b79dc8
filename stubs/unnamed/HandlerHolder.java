// Stand-in for a holder of a registered set: only the members this app calls.
package unnamed;

public final class HandlerHolder {
    /** The registered items (a Set). */
    public final Object value;

    public HandlerHolder(Object value) {
        this.value = value;
    }
}
