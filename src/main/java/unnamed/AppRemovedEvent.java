/*
 * Immutable event carrying the priority list after an app was removed. Equality compares only the
 * carried list against any PriorityListEvent, and the hash mixes that list's hash with a fixed
 * constant.
 */
package unnamed;

public final class AppRemovedEvent extends PriorityListEvent {
    private final ImmutableList editedPriorityList;

    public AppRemovedEvent(final ImmutableList editedPriorityList) {
        // A null list is refused here, so equals, hashCode and toString can use the field without
        // checks.
        if (editedPriorityList == null) {
            throw new NullPointerException("Null editedPriorityList");
        }
        this.editedPriorityList = editedPriorityList;
    }

    @Override
    public final boolean equals(final Object o) {
        return o == this || (o instanceof PriorityListEvent && Preconditions2.equal(this.editedPriorityList, ((PriorityListEvent)o).getEditedPriorityList()));
    }

    @Override
    public final int hashCode() {
        return (this.editedPriorityList.hashCode() ^ 0xF4243);
    }

    @Override
    public final String toString() {
        return "AppRemovedEvent{editedPriorityList=" + this.editedPriorityList.toString() + "}";
    }

    @Override
    public final ImmutableList getEditedPriorityList() {
        return this.editedPriorityList;
    }
}
