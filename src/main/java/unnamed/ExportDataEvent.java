/*
 * A value event that carries a non-null list of data categories. Equality compares only the
 * category lists, so this event equals any ExportDataEventBase that reports an equal list.
 */
package unnamed;

public final class ExportDataEvent extends ExportDataEventBase {
    private final ImmutableList dataCategories;

    public ExportDataEvent(ImmutableList dataCategories) {
        // A null list is rejected here, so getDataCategories, hashCode and toString never see
        // null.
        if (dataCategories == null) {
            throw new NullPointerException("Null dataCategories");
        } else {
            this.dataCategories = dataCategories;
        }
    }

    @Override
    public final ImmutableList getDataCategories() {
        return this.dataCategories;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof ExportDataEventBase) {
            ExportDataEventBase other = (ExportDataEventBase)o;
            return Preconditions2.equal(dataCategories, other.getDataCategories());
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Mixes the list's hash with the constant 1000003 by XOR; equal lists give equal hashes.
        return this.dataCategories.hashCode() ^ 1000003;
    }

    @Override
    public final String toString() {
        return "ExportDataEvent{dataCategories=" + this.dataCategories.toString() + "}";
    }
}
