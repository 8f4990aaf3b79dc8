/*
 * Reacts to update-state values for the in-app update fragment. When the peer is enabled and the
 * value is non-zero, it picks an update type and registers a progress listener for type 0. It then
 * requests update info, whose outcome goes to UpdateTaskSuccessListener or
 * UpdateInfoFailureListener. showDialog puts up a one-time notice on the parent fragment's view,
 * and removeListener detaches the listener when InAppUpdatesFragment is destroyed.
 */
package unnamed;

import android.text.TextUtils;
import android.widget.TextView;

import java.util.concurrent.Executor;

public final class InAppUpdatesCallback
        implements EventSink
{
    public InAppUpdatesCallback(InAppUpdatesFragmentPeer peer) {
        this.peer = peer;
        this.listener = null;
        this.loaded = false;
        this.dialogShown = false;
    }

    @Override
    public final void onLoadError(Throwable th) {
        LogSupport.logWithCause(
                InAppUpdatesFragmentPeer.logger.atWarning(),
                "Error getting the update state",
                "com/google/android/apps/healthdata/inappupdates/"
                        + "InAppUpdatesFragmentPeer$InAppUpdatesCallback",
                "onLoadError",
                'n',
                "InAppUpdatesFragmentPeer.java", th
        );
    }

    @Override
    public final void onStateChanged(Object obj) {
        // A disabled peer or a value of 0 does nothing. Value 1 selects type 1; any other non-zero
        // value, such as 2, selects type 0.
        Integer num = (Integer) obj;
        InAppUpdatesFragmentPeer peer = this.peer;
        if (peer.enabled) {

            if (!num.equals(0)) {
                this.updateType = (num.intValue() == 1) ? 1 : 0;
                if (this.updateType == 0) {
                    // Any earlier listener is unregistered before the new one replaces it, so
                    // repeated state changes never leave two registered.
                    if (this.listener != null) {
                        removeListener();
                    }
                    this.listener = new ActionsController(this);
                    peer.updateManager.registerListener(this.listener);
                }
                PendingTask task = peer.updateManager.requestUpdateInfo();
                task.addSuccessListener(new UpdateTaskSuccessListener(this));
                UpdateInfoFailureListener failureListener = new UpdateInfoFailureListener();
                Executor executor = ListenerExecutors.DEFAULT;
                ((PendingTask) task).addFailureListener(executor, failureListener);
            }
        }
    }

    /**
     * Shows the notice bar at most once.
     */
    public final void showDialog() {
        if (!this.dialogShown) {
            // The flag is set before the parent check, so a call made while there is no parent
            // fragment still uses up the single showing.
            this.dialogShown = true;
            BaseFragment3 b = this.peer.fragment.parentFragment;
            if (b != null) {
                SnackbarBuilder dialogBuilder = SnackbarBuilder.make(
                        b.requireView(),
                        2132017662,
                        0
                );
                ClickActionListener2 clickListener = new ClickActionListener2(this, 2);
                CharSequence charSequence = dialogBuilder.context.getText(2132017664);
                TextView textView = dialogBuilder.contentLayout().actionButton;
                // An empty action text hides the button (8 is View.GONE) and clears its click
                // handler and hasAction. Otherwise the button is shown (0 is View.VISIBLE) with
                // the text, and clicks go to ClickActionListener2 kind 2.
                if (!TextUtils.isEmpty(charSequence)) {
                    dialogBuilder.hasAction = true;
                    textView.setVisibility(0);
                    textView.setText(charSequence);
                    textView.setOnClickListener(new ClickDispatcher(
                            dialogBuilder, clickListener, 16));
                } else {
                    textView.setVisibility(8);
                    textView.setOnClickListener(null);
                    dialogBuilder.hasAction = false;
                }
                dialogBuilder.show();
            }
        }
    }

    public final void removeListener() {
        // Does nothing when no listener is held; otherwise unregisters it and clears the field, so
        // a second call has no effect.
        ActionsController controller = this.listener;
        if (controller != null) {
            this.peer.updateManager.unregisterListener(controller);
            this.listener = null;
        }
    }

    public final InAppUpdatesFragmentPeer peer;
    private ActionsController listener;
    public volatile boolean loaded;
    public int updateType;
    private volatile boolean dialogShown;
}
