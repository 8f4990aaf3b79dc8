// Stand-in for protobuf-lite's FieldSet as used for extensions: the extension values of a message.
package unnamed;

import java.util.Comparator;
import java.util.Map;
import java.util.TreeMap;

/** Values keyed by descriptor, kept in field-number order; frozen with its message. */
public final class ExtensionFieldSet {
    static final ExtensionFieldSet EMPTY = new ExtensionFieldSet();

    static {
        EMPTY.makeImmutable();
    }

    final TreeMap<ExtensionDescriptor, Object> values = new TreeMap<>(Comparator.comparingInt(ExtensionDescriptor::getNumber));
    private boolean immutable;

    public boolean hasField(ExtensionDescriptor descriptor) {
        return values.containsKey(descriptor);
    }

    public Object getField(ExtensionDescriptor descriptor) {
        return values.get(descriptor);
    }

    public void setField(ExtensionDescriptor descriptor, Object value) {
        if (immutable) {
            throw new UnsupportedOperationException();
        }
        if (value == null) {
            throw new NullPointerException("Extension " + descriptor.number + " set to null");
        }
        // Any non-null value is stored without checking it against the descriptor's field type,
        // unlike protobuf-lite's FieldSet, which throws IllegalArgumentException for a value of
        // the wrong type.
        values.put(descriptor, value);
    }

    boolean isImmutable() {
        return immutable;
    }

    void makeImmutable() {
        immutable = true;
    }

    /** A modifiable copy with the same values. */
    ExtensionFieldSet copy() {
        ExtensionFieldSet copy = new ExtensionFieldSet();
        copy.values.putAll(values);
        return copy;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ExtensionFieldSet)) {
            return false;
        }
        Map<ExtensionDescriptor, Object> other = ((ExtensionFieldSet) o).values;
        if (other.size() != values.size()) {
            return false;
        }
        for (Map.Entry<ExtensionDescriptor, Object> e : values.entrySet()) {
            Object v = other.get(e.getKey());
            if (v == null || !v.equals(e.getValue())) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        int h = 0;
        for (Map.Entry<ExtensionDescriptor, Object> e : values.entrySet()) {
            h += e.getKey().number ^ e.getValue().hashCode();
        }
        return h;
    }
}
