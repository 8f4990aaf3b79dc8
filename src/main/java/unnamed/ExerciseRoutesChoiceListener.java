package unnamed;

import android.app.Fragment;
import android.content.DialogInterface;

import com.google.android.apps.healthdata.permissions.ui.additionalaccess.AdditionalAccessFragment;

/**
 * A button of the exercise routes dialog ({@link ConnectedAppsDialogFragment}) on the additional
 * access screen: stores the chosen access level for the screen's app; the screen's rows reload
 * after the write, and a failed write resets them.
 */
public final class ExerciseRoutesChoiceListener implements DialogInterface.OnClickListener {
    private final Fragment dialog;
    private final AccessLevel level;

    public ExerciseRoutesChoiceListener(Fragment dialog, AccessLevel level) {
        this.dialog = dialog;
        this.level = level;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        AdditionalAccessFragmentPeer screen = ((AdditionalAccessFragment) dialog.getParentFragment()).peer();
        DataEntryDetailViewPeer repository = screen.repository;
        FutureResult write = ((PermissionManager) repository.dataClient).updatePermissionStatus(screen.arguments, level);
        repository.addPendingCallbacks(write);
        screen.callbackRegistry.observe(OnboardingLauncher.wrap(write), screen.modifyCallback);
    }
}
