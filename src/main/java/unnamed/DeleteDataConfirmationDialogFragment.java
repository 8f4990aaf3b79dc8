package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

/**
 * Asks to confirm the deletion of the types checked on the all-data screen (all of them when its
 * {@link DeleteDataRequest} says so). "Delete" sends a {@link DialogButtonEvent} up to the screen
 * (the parent fragment), which deletes the checked types' data.
 */
public final class DeleteDataConfirmationDialogFragment extends BaseDialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        DeleteDataRequest request = (DeleteDataRequest) HiltUtils.readProtoArgument(getArguments(),
                ComponentManager.ARGUMENT_KEY, DeleteDataRequest.DEFAULT_INSTANCE, ProtoExtensionRegistry.getEmptyRegistry());
        return new AlertDialog.Builder(getActivity())
                .setTitle(request.allSelected
                        ? R.string.alldata_delete_confirmation_title_all
                        : R.string.alldata_delete_confirmation_title_selected)
                .setMessage(R.string.alldata_delete_confirmation_message)
                .setPositiveButton(R.string.alldata_delete_confirmation_delete,
                        (dialog, which) -> Preconditions2.sendEvent(new DialogButtonEvent(), this))
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }
}
