package unnamed;

/** A named value cell that a value store keeps in step with its dynamic field of the same name. */
public final class ImmutableMapHolder {
    public Object value;

    public ImmutableMapHolder(Object value) {
        this.value = value;
    }

    public final void setValue(Object value) {
        this.value = value;
    }
}
