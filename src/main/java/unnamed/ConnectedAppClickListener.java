/*
 * Routes a click on a connected-app row to one of three handlers, chosen by the mode number given
 * at construction. Modes 0 and 1 treat target as a ConnectedAppViewHolder and inputData as a
 * ConnectedApp, and pass the app's package name and the stored position to the holder's actions
 * controller. Any other mode treats target as EventCallbacks and inputData as a Bundle.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

public final class ConnectedAppClickListener implements View.OnClickListener {
    public final Object target;
    public final int inputPort;
    public final Object inputData;
    /**
     * Selects the branch in onClick. The first constructor must get 0 or 1, or the default
     * branch's casts to Bundle and EventCallbacks throw ClassCastException.
     */
    private final int inputPortId;

    public ConnectedAppClickListener(ConnectedAppViewHolder viewHolder, ConnectedApp app, int itemPosition, int inputPortId) {
        this.inputPortId = inputPortId;
        this.target = viewHolder;
        this.inputData = app;
        this.inputPort = itemPosition;
    }

    @Override
    public final void onClick(View view) {
        switch (inputPortId) {
            case 0 :
                ConnectedAppViewHolder viewHolder = (ConnectedAppViewHolder) target;
                ConnectedAppsActionsController actionsController = viewHolder.actions;
                String packageName = ((ConnectedApp) inputData).packageName;
                int position = inputPort;
                actionsController.handlePrimaryClick(packageName, position);
                return;
            case 1 :
                ConnectedAppViewHolder viewHolder2 = (ConnectedAppViewHolder) target;
                ConnectedAppsActionsController actionsController2 = viewHolder2.actions;
                String packageName2 = ((ConnectedApp) inputData).packageName;
                int position2 = inputPort;
                actionsController2.handleSecondaryClick(packageName2, position2);
                return;
            default :
                // Any mode other than 0 or 1 lands here, for example mode 2 from the second
                // constructor. The clicked view itself is forwarded along with the position and
                // bundle.
                Bundle bundle = (Bundle) inputData;
                int position3 = inputPort;
                ((EventCallbacks) target).handleClick(view, position3, bundle);
                return;
        }
    }

    /**
     * Pairs with the default branch of onClick: pass a mode other than 0 or 1 so the casts there
     * match what was stored.
     */
    public ConnectedAppClickListener(EventCallbacks eventCallbacks, int i, Bundle bundle, int inputPortId) {
        this.inputPortId = inputPortId;
        this.target = eventCallbacks;
        this.inputPort = i;
        this.inputData = bundle;
    }
}
