/*
 * Value key for one row made of a table name and a row id. Instances sort by table name, then by
 * row id, and equality and hashing use both fields.
 */
package unnamed;

import java.util.Comparator;

public final class RowRef implements Comparable {
    public final String tableName;
    public final long rowId;

    public RowRef(String tableName, long rowId) {
        this.tableName = tableName;
        this.rowId = rowId;
    }

    @Override
    public final int compareTo(Object o) {
        RowRef other = (RowRef) o;
        // Example: ("A", 9) sorts before ("B", 1), and ("A", 2) sorts before ("A", 9). A
        // non-RowRef argument throws ClassCastException at the cast.
        return Comparator.comparing((RowRef ref) -> ref.tableName).thenComparing((RowRef ref) -> ref.rowId)
                .compare(this, other);
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof RowRef) {
            RowRef that = (RowRef) o;
            if (tableName.equals(that.tableName) && rowId == that.rowId) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixes the name hash with the 64-bit row id folded to 32 bits by xoring its halves, so
        // refs that are equal also hash alike.
        int h = tableName.hashCode() ^ 1000003;
        return h * 1000003 ^ (int) (rowId ^ (rowId >>> 32));
    }

    @Override
    public final String toString() {
        return "RowRef{tableName=" + tableName + ", rowId=" + rowId + "}";
    }

    public RowRef() {
        throw null;
    }
}
