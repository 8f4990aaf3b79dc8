// Stand-in for an injected optional binding: only the members this app calls.
package unnamed;

public final class OptionalHolder {
    public final OptionalValue value;
    /** The bound value itself (a provider where the binding holds one), or null when absent. */
    public final Object holder;

    public OptionalHolder(OptionalValue value) {
        this.value = value;
        this.holder = value.isPresent() ? value.get() : null;
    }
}
