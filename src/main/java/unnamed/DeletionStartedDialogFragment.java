package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.res.Resources;
import android.os.Bundle;

/**
 * Tells the user that turning auto-delete on (or shortening its period) has started deleting the
 * data older than the chosen period. Its argument is the saved {@link AutoDeleteState}.
 */
public final class DeletionStartedDialogFragment extends BaseDialogFragment {
    /** The framework re-creates the dialog through this constructor; the argument is set by the caller. */
    public DeletionStartedDialogFragment() {
        FragmentChecks.verify();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AutoDeleteState state = (AutoDeleteState) HiltUtils.readProtoArgument(getArguments(),
                ComponentManager.ARGUMENT_KEY, AutoDeleteState.DEFAULT_INSTANCE, ProtoExtensionRegistry.getEmptyRegistry());
        AutoDeleteRange range = AutoDeleteRange.forNumber(state.step);
        Resources resources = getResources();
        CharSequence message = resources.getString(R.string.card_subtitle_auto_delete_about);
        if (range != null && range != AutoDeleteRange.AUTO_DELETE_RANGE_NEVER) {
            // The chosen period, as the auto-delete screen labels it.
            int months = AutoDeleteRangeUtils.getMonthCount(range);
            message = resources.getQuantityString(R.plurals.autodelete_month_option, months, months) + "\n\n" + message;
        }
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.nav_title_auto_delete)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
