/*
 * Builds the help screen's adapter once, at construction, and locates its RecyclerView. The
 * constructor reads whether the banner is visible before it asks the model to refresh the banner.
 * It then registers five renderers, numbered 0 to 4, and builds the adapter from them.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;

import com.google.android.apps.healthdata.permissions.ui.connectedapps.phone.GetHelpFragment;

import java.util.Optional;

public final class GetHelpPeer {
   public final MixedItemAdapter adapter;
   public final CardBinder analyticsLogger;
   public final SessionAdapterFactory helperFactory;
   public final GetHelpFragment fragment;
   public final Optional optionalHelper;
   public final DataSourceManager resources;
   public final boolean showsBanner;

   public GetHelpPeer(GetHelpFragment fragment, CardBinder analyticsLogger, DataRepository repository, ConnectedAppsDataService model, ComponentRegistry registry, Optional optionalHelper, SessionAdapterFactory helperFactory, DataSourceManager resources) {
      this.fragment = fragment;
      this.analyticsLogger = analyticsLogger;
      // The visibility is read before refreshBanner is called, so showsBanner holds the state from
      // before the refresh.
      this.showsBanner = model.isBannerVisible();
      model.refreshBanner();
      this.optionalHelper = optionalHelper;
      this.helperFactory = helperFactory;
      this.resources = resources;
      AdapterBuilder builder = registry.createAdapterBuilder();
      builder.addRenderer(0, new ResourceItemRenderer(2132017576, 0));
      builder.addRenderer(1, new TextItemRenderer(2132018189));
      // The last three entries take their button models from the repository.
      builder.addRendererWithLayout(2, 1, repository.updateAppsButtonModel());
      builder.addRendererWithLayout(3, 1, repository.findAppsButtonModel());
      builder.addRendererWithLayout(4, 1, repository.sendFeedbackButtonModel());
      this.adapter = builder.build();
   }

   public final RecyclerView getRecyclerView() {
      // Looks the view up on each call instead of caching it.
      return (RecyclerView)this.fragment.requireView().findViewById(2131362544);
   }
}
