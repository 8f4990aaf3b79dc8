/*
 * Holds the objects that RootFragment builds once on attach for its view setup, and sets the
 * screen title.
 */
package unnamed;

import android.view.View;

import com.google.android.apps.healthdata.home.phone.root.RootActivity;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class RootFragmentPeer {

  public final RootActivity activity;
  public final RootFragment fragment;
  public final ClickListener2 logger;
  public final PlayServicesClient navigation;
  public final PendingResultTracker metrics;
  public final AnalyticsLogger lifecycle;

  public RootFragmentPeer(RootActivity activity, RootFragment fragment, ClickListener2 logger, PlayServicesClient navigation, PendingResultTracker metrics, AnalyticsLogger lifecycle) {
    this.activity = activity;
    this.fragment = fragment;
    this.logger = logger;
    this.navigation = navigation;
    this.metrics = metrics;
    this.lifecycle = lifecycle;
  }

  /**
   * Writes the title to both the collapsing toolbar in the fragment's view and the activity, so
   * the two stay equal; it requires the fragment's view to exist and to contain item_path_layout.
   */
  public final void setToolbarTitle(CharSequence title) {
    View view = fragment.requireView();
    CollapsingToolbarLayout toolbarLayout = (CollapsingToolbarLayout) view.findViewById(R.id.item_path_layout);
    toolbarLayout.setTitle(title);
    activity.setTitle(title);
  }
}
