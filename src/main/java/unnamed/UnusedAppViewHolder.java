/*
 * Holds the views of one UnusedAppView row, looked up by id once in the constructor. It also keeps
 * the image loader, the click listener, the view's Resources and the launcher passed in.
 */
package unnamed;

import android.content.res.Resources;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.apps.healthdata.permissions.ui.connectedapps.phone.UnusedAppView;

public final class UnusedAppViewHolder {
  public final UnusedAppView view;
  public final ImageView iconView;
  public final TextView titleView;
  public final ImageLoader dataProvider;
  public final ImageButton actionButton;
  public final ClickListener2 eventProvider;
  public final Resources resources;
  public final PermissionedAggregator helper;
  /** The same launcher as helper: it opens the row's app (its permissions, or its onboarding first). */
  public final PermissionedAggregator navigator;

  public UnusedAppViewHolder(UnusedAppView view, ImageLoader dataProvider, ClickListener2 eventProvider, PermissionedAggregator helper) {
    this.view = view;
    // The lookups run once here. The casts throw ClassCastException if a layout id names a view of
    // another type.
    iconView = (ImageView)view.findViewById(R.id.app_icon);
    titleView = (TextView)view.findViewById(R.id.app_title);
    this.dataProvider = dataProvider;
    actionButton = (ImageButton)view.findViewById(R.id.action_button);
    this.eventProvider = eventProvider;
    // Resources come from the view's own context, so they follow that context's configuration.
    resources = view.getContext().getResources();
    this.helper = helper;
    this.navigator = helper;
  }
}
