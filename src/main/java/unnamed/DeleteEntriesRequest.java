package unnamed;

/** Asks to delete single stored records, named by data type and record id. */
public final class DeleteEntriesRequest {
    /** The ids to delete in the first map; the second is empty. */
    public final IdPair ids;

    /** At least one id is required. */
    public DeleteEntriesRequest(ValueHolder ids) {
        this.ids = ids.toIdPair();
    }
}
