/*
 * Holds one connected-app row view, its icon and title child views (looked up once at
 * construction) and the image loader, card binder and actions controller used for that row.
 * ConnectedAppClickListener reads the actions field to dispatch clicks.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.apps.healthdata.permissions.ui.connectedapps.phone.ConnectedAppView;

public final class ConnectedAppViewHolder {
    public final ConnectedAppView view;
    public final ImageView icon;
    public final TextView name;
    public final ImageLoader loader;
    public final CardBinder router;
    public final ConnectedAppsActionsController actions;

    public ConnectedAppViewHolder(ConnectedAppView group, ImageLoader loader,
                                  CardBinder router, ConnectedAppsActionsController actions) {
        this.view = group;
        ConnectedAppView view = group;
        // Found by id inside the given row view; these references are fixed for the holder's life.
        this.icon = (ImageView) view.findViewById(R.id.item_icon);
        this.name = (TextView) view.findViewById(R.id.app_title);
        this.loader = loader;
        this.router = router;
        this.actions = actions;
    }
}
