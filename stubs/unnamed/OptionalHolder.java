// Stand-in for an injected optional binding: only the members this app calls.
package unnamed;

public final class OptionalHolder {
    public final OptionalValue value;

    public OptionalHolder(OptionalValue value) {
        this.value = value;
    }
}
