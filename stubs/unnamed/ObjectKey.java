// Stand-in for the image loading library's ObjectKey: only the members this app calls.
package unnamed;

import java.util.Objects;

/** A cache key made from one object, equal when the objects are equal. */
public final class ObjectKey {
    public final Object object;

    public ObjectKey(Object object) {
        this.object = Objects.requireNonNull(object);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ObjectKey && object.equals(((ObjectKey) o).object);
    }

    @Override
    public int hashCode() {
        return object.hashCode();
    }

    @Override
    public String toString() {
        return "ObjectKey{object=" + object + "}";
    }
}
