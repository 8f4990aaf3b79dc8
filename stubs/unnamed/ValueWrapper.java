// Stand-in for the base library's holder of one value: only the members this app calls.
package unnamed;

public final class ValueWrapper {
    public final Object value;

    public ValueWrapper(Object value) {
        this.value = value;
    }
}
