package unnamed;

import java.util.Objects;

/** An event carrying a value (may be null) and the index of the item it concerns. */
public final class IndexedValue implements Loggable {
    public final Object value;
    public final int index;

    public IndexedValue(Object value, int index) {
        this.value = value;
        this.index = index;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof IndexedValue other && index == other.index && Objects.equals(value, other.value);
    }

    @Override
    public int hashCode() {
        return Objects.hash(value, index);
    }
}
