package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

/**
 * Asks which period of data a deletion covers: the last 24 hours, 7 days, 30 days, or all time.
 * The choice goes to the deletion flow (the {@link DeleteDataFragment} whose child this dialog is) as a
 * {@link TimeRangeSelectedEvent} carrying the time range kind (2 to 5, as in
 * {@link DeletionParameters#getStartTime}).
 */
public final class TimeRangeDialogFragment extends BaseDialogFragment {
    private static final String SELECTION_KEY = "TIME_RANGE_SELECTION";
    /** The time range kinds, in the order the options are listed. */
    private static final int[] RANGES = {2, 3, 4, 5};
    private static final int[] LABELS = {
        R.string.time_range_last_24_hours,
        R.string.time_range_last_7_days,
        R.string.time_range_last_30_days,
        R.string.time_range_all_time,
    };

    private int selection;

    /** The framework re-creates the dialog through this constructor; use {@link #newInstance}. */
    @Deprecated
    public TimeRangeDialogFragment() {
        FragmentChecks.verify();
    }

    /** A dialog for the deletion {@code request}, with its current range (if any) preselected. */
    public static TimeRangeDialogFragment newInstance(DeletionRequest request) {
        TimeRangeDialogFragment fragment = new TimeRangeDialogFragment();
        ComponentManager.initializeArguments(fragment);
        ComponentManager.setArgument(fragment, request);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            selection = savedInstanceState.getInt(SELECTION_KEY);
            return;
        }
        DeletionRequest request = (DeletionRequest) HiltUtils.readProtoArgument(getArguments(),
                ComponentManager.ARGUMENT_KEY, DeletionRequest.DEFAULT_INSTANCE, ProtoExtensionRegistry.getEmptyRegistry());
        // The request stores the kind minus one; an unset kind starts at the first option.
        int kind = request.timeRangeType + 1;
        for (int i = 0; i < RANGES.length; i++) {
            if (RANGES[i] == kind) {
                selection = i;
            }
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        CharSequence[] labels = new CharSequence[LABELS.length];
        for (int i = 0; i < LABELS.length; i++) {
            labels[i] = getResources().getString(LABELS[i]);
        }
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.time_range_dialog_title)
                .setSingleChoiceItems(labels, selection, (dialog, which) -> selection = which)
                .setPositiveButton(R.string.time_range_dialog_next, (dialog, which) -> sendSelection())
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(SELECTION_KEY, selection);
    }

    private void sendSelection() {
        // The event goes up to the parent fragment, the deletion flow.
        Preconditions2.sendEvent(new TimeRangeSelectedEvent(RANGES[selection]), this);
    }
}
