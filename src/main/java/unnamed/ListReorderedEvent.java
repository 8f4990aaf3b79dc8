/*
 * Immutable ReorderEvent carrying the priority list in its new order;
 * PriorityAdapter.publishReorder builds it and sends it to the fragment. Equality compares only
 * the carried list with any ReorderEvent's list.
 */
package unnamed;

final class ListReorderedEvent extends ReorderEvent {
    private final ImmutableList editedPriorityList;

    public ListReorderedEvent(final ImmutableList editedPriorityList) {
        // Null is refused up front, so later hashCode and toString calls cannot fail on the field.
        if (editedPriorityList == null) {
            throw new NullPointerException("Null editedPriorityList");
        }
        this.editedPriorityList = editedPriorityList;
    }

    @Override
    public final boolean equals(final Object o) {
        return o == this || (o instanceof ReorderEvent && Preconditions2.equal(this.editedPriorityList, ((ReorderEvent)o).getEditedPriorityList()));
    }

    @Override
    public final int hashCode() {
        return (this.editedPriorityList.hashCode() ^ 0xF4243);
    }

    @Override
    public final String toString() {
        return "ListReorderedEvent{editedPriorityList=" + this.editedPriorityList.toString() + "}";
    }

    @Override
    public final ImmutableList getItems() {
        return this.editedPriorityList;
    }
}
