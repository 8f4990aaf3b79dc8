package unnamed;

import android.os.Bundle;
import android.view.View;

/**
 * Keeps the root screen's title on the current destination's label. A label may name arguments
 * in braces ("{name}"), which are replaced by their values.
 */
public final class DestinationListener implements NavController.OnDestinationChangedListener {
  private final RootFragmentPeer peer;

  /** {@code view} is the root fragment's view; the peer finds the toolbar in it itself. */
  public DestinationListener(RootFragmentPeer peer, View view) {
    this.peer = peer;
  }

  @Override
  public void onDestinationChanged(NavDestination destination, Bundle arguments) {
    CharSequence label = destination.getLabel();
    if (label == null) {
      return;
    }
    String title = label.toString();
    if (arguments != null) {
      for (String key : arguments.keySet()) {
        title = title.replace("{" + key + "}", String.valueOf(arguments.get(key)));
      }
    }
    peer.setToolbarTitle(title);
  }
}
