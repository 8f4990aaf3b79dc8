package unnamed;

import android.app.Activity;
import android.app.Fragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import java.util.Optional;

/**
 * The button actions of the app's small dialogs, one per kind: 3 sends the export of the
 * categories ticked in the export dialog, 7 opens the security settings (screen lock) and closes
 * the screen, 8 closes the device-security explanation, 9 and 10 open the usage-access settings
 * (a settings screen the device lacks opens nothing).
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    private final Object target;
    private final int kind;

    public DialogClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 3: {
                ExportDataDialogPeer peer = (ExportDataDialogPeer) target;
                ImmListBuilder categories = new ImmListBuilder();
                for (Object item : peer.items) {
                    ExportDataSelectionItem selection = (ExportDataSelectionItem) item;
                    Optional category = selection.category;
                    if (selection.selected && category.isPresent()) {
                        categories.add(category.get());
                    }
                }
                Preconditions2.sendEvent(new ExportDataEvent(categories.build()), peer.fragment);
                return;
            }
            case 7: {
                Activity activity = (Activity) target;
                IntentLauncher.start(activity, new Intent(Settings.ACTION_SECURITY_SETTINGS));
                activity.finish();
                return;
            }
            case 8:
                ((Activity) target).finish();
                return;
            case 9:
                openUsageAccessSettings((Fragment) ((FragmentPeer2) target).pendingQueue);
                return;
            case 10:
                openUsageAccessSettings((Fragment) ((FragmentPeer3) target).delegate);
                return;
            default:
                throw new IllegalStateException("No dialog action of kind " + kind);
        }
    }

    private static void openUsageAccessSettings(Fragment fragment) {
        IntentLauncher.start(fragment.getActivity(), new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS));
    }
}
