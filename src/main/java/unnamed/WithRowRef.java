/*
 * Value that pairs an interval data record with the RowRef it is stored under. Equality and
 * hashing use both parts, and reference is the same object as rowRef.
 */
package unnamed;

public final class WithRowRef {
    public final IntervalDataRecord data;
    public final RowRef rowRef;
    /** Spelling some callers use for rowRef. */
    public final RowRef reference;

    public WithRowRef(IntervalDataRecord data, RowRef rowRef) {
        this.data = data;
        // Only rowRef is checked for null; a null data is accepted here, but then equals, hashCode
        // and toString throw NullPointerException.
        if (rowRef == null) {
            throw new NullPointerException("Null rowRef");
        }
        this.rowRef = rowRef;
        this.reference = rowRef;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof WithRowRef) {
            WithRowRef that = (WithRowRef) o;
            if (data.equals(that.data) && rowRef.equals(that.rowRef)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return (data.hashCode() ^ 1000003) * 1000003 ^ rowRef.hashCode();
    }

    @Override
    public final String toString() {
        return "WithRowRef{data=" + data.toString() + ", rowRef=" + rowRef + "}";
    }

    public WithRowRef() {
        throw null;
    }
}
