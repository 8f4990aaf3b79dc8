package unnamed;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Toolbar;

/**
 * Keeps the root screen's title on the current destination's label, and its Up button off at the
 * start destination. A label may name arguments in braces ("{name}"), which are replaced by their
 * values (an argument declared as a reference by its resource's text).
 */
public final class DestinationListener implements NavController.OnDestinationChangedListener {
  private final RootFragmentPeer peer;
  private final View view;
  private Drawable upIndicator;

  /** {@code view} is the root fragment's view; the peer finds the toolbar in it itself. */
  public DestinationListener(RootFragmentPeer peer, View view) {
    this.peer = peer;
    this.view = view;
  }

  @Override
  public void onDestinationChanged(NavDestination destination, Bundle arguments) {
    // As the navigation library's toolbar setup: the start destination (home) shows no Up button,
    // which has nowhere to go.
    Toolbar toolbar = view.findViewById(R.id.warnings_drawable);
    upIndicator = upIndicator == null ? toolbar.getNavigationIcon() : upIndicator;
    boolean start = destination.parent != null && destination.parent.getStartDestination() == destination.getId();
    toolbar.setNavigationIcon(start ? null : upIndicator);
    CharSequence label = destination.getLabel();
    if (label == null) {
      return;
    }
    String title = label.toString();
    if (arguments != null) {
      for (String key : arguments.keySet()) {
        title = title.replace("{" + key + "}", destination.isReferenceArgument(key)
            ? view.getResources().getString(arguments.getInt(key)) : String.valueOf(arguments.get(key)));
      }
    }
    peer.setToolbarTitle(title);
  }
}
