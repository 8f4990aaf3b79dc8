/*
 * Acts on fetched update info. Install status 11 shows the owner's notice bar and stops there.
 * Otherwise it launches the update flow for the owner's update type through the peer's launcher,
 * marking the info so the flow starts once.
 */
package unnamed;

import android.content.IntentSender;

public final class UpdateTaskSuccessListener implements SuccessListener {

    public UpdateTaskSuccessListener(InAppUpdatesCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void onSuccess(Object obj) {
        AppUpdateState updateInfo = (AppUpdateState) obj;
        int i = updateInfo.installStatus;
        InAppUpdatesCallback callback = this.owner;
        if (i == 11) {
            callback.showDialog();
            return;
        }
        ResultLauncher launcher = callback.peer.launcher;
        // getClass throws NullPointerException if onCreate registered no launcher, which is the
        // case when the peer is disabled.
        launcher.getClass();
        int updateType = callback.updateType;
        UpdateOptions options = new UpdateOptions(updateType);
        // Launches the update flow only once per update info.
        if (updateInfo != null && updateInfo.intentFor(options) != null && !updateInfo.flowStarted) {
            updateInfo.flowStarted = true;
            IntentSender intentSender = updateInfo.intentFor(options).getIntentSender();
            intentSender.getClass();
            launcher.launch(new SenderRequest(intentSender, null, 0, 0));
        }
    }

    public final InAppUpdatesCallback owner;
}
