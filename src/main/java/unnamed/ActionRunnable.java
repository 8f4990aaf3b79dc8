package unnamed;

import android.view.View;

/**
 * A click action of a list row, run with the controller of its screen; kind selects the action.
 * Kind 20: the banner expander row, which folds or unfolds the home banners.
 */
public final class ActionRunnable implements Runnable, View.OnClickListener {
    private final ActionsController controller;
    private final int kind;

    /** The third argument only selects this constructor. */
    public ActionRunnable(ActionsController controller, int kind, byte[] unused) {
        if (kind != 20) {
            throw new IllegalArgumentException("Unknown action kind " + kind);
        }
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public void run() {
        // kind 20: the controller holds the expander row's binder, whose host is the banner peer.
        HomeBannerContainerFragmentPeer peer =
                (HomeBannerContainerFragmentPeer) ((MultiViewBinder) controller.peer).host;
        peer.expanded = !peer.expanded;
        peer.renderBanners();
    }

    @Override
    public void onClick(View view) {
        run();
    }
}
