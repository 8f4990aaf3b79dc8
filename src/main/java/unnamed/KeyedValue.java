package unnamed;

/** A value together with the key it is filed under; the mapping functions read either side. */
public final class KeyedValue {
    public final Object key;
    public final Object value;

    public KeyedValue(Object key, Object value) {
        this.key = key;
        this.value = value;
    }
}
