package unnamed;

/**
 * The deletion flow's confirmation step: a dialog that shows what a deletion request covers and
 * asks to go ahead (or back to the time range). {@link DeleteDataDialogFragment} is the one kind.
 */
public abstract class DeletionConfirmingDialogFragment extends InjectingDialogFragment {
    /** The confirmation dialog for {@code request}. */
    public static DeletionConfirmingDialogFragment newInstance(DeletionRequest request) {
        return DeleteDataDialogFragment.newInstance(request);
    }
}
