package unnamed;

/**
 * The state of a deletion flow: the fragment that hosts it (its dialogs are shown in that
 * fragment's manager) and the request as built so far, from the first "delete" event through the
 * time range to the confirmation.
 */
public abstract class DeletionPeer {
    public final DeleteDataFragment fragment;
    /** The request being built; replaced, never changed in place, at each step. */
    public DeletionParameters flow = new DeletionParameters(DeletionRequest.DEFAULT_INSTANCE);

    protected DeletionPeer(DeleteDataFragment fragment) {
        this.fragment = fragment;
    }
}
