package unnamed;

/** The peer of the delete-entry confirmation dialog: the entry to delete and the dialog factory. */
public final class PeriodDialogPeer {
    /** labelKey is the entry's data type name, descriptionKey its uid. */
    public final EntryDetails entryDetails;
    public final ViewTransformPeer viewTransformPeer;

    public PeriodDialogPeer(EntryDetails entryDetails, ViewTransformPeer viewTransformPeer) {
        this.entryDetails = entryDetails;
        this.viewTransformPeer = viewTransformPeer;
    }
}
