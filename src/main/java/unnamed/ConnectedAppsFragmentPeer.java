/*
 * Holds the collaborators of the connected-apps screen and the latest list of connected apps. On a
 * successful load, GetConnectedAppsCallback2 replaces that list and calls updateMenuVisibility.
 * That method shows a menu item only when at least one app passes the PermissionFilter, and it
 * needs the menu field to be assigned first.
 */
package unnamed;

import android.view.Menu;
import android.view.MenuItem;

import com.google.android.apps.healthdata.permissions.ui.connectedapps.phone.ConnectedAppsFragment;

import java.util.Optional;

public final class ConnectedAppsFragmentPeer {
   public static final ClassLookup LOGGER = ClassLookup.forName("com/google/android/apps/healthdata/permissions/ui/connectedapps/phone/ConnectedAppsFragmentPeer");
   public final SessionAdapterFactory adapterFactory;
   /**
    * Created for and bound to this peer, so a successful result updates this instance's list and
    * menu.
    */
   public final ResultCallback3 callback = new GetConnectedAppsCallback2(this);
   public final EventCallbacks bindingRegistry;
   /**
    * Starts as the empty list, so the menu check can run before any load has finished.
    */
   public ImmutableList connectedApps;
   public final ConnectedAppsFragment fragment;
   public final CardBinder eventLogger;
   public final ConnectedAppsDataService dataProvider;
   /**
    * Stays null until it is assigned; updateMenuVisibility does nothing while it is null.
    */
   public Menu menu;
   public final ComponentHelper presenterFuture;
   public final Optional optionalPresenter;
   public final DataSourceManager resources;

   public ConnectedAppsFragmentPeer(ConnectedAppsFragment fragment, EventCallbacks bindingRegistry, CardBinder eventLogger, Optional optionalPresenter, ConnectedAppsDataService dataProvider, ComponentHelper presenterFuture, SessionAdapterFactory adapterFactory, DataSourceManager resources) {
      int unused = ImmutableList.INIT_FLAG;
      this.connectedApps = EmptyList.EMPTY;
      this.fragment = fragment;
      this.bindingRegistry = bindingRegistry;
      this.eventLogger = eventLogger;
      this.optionalPresenter = optionalPresenter;
      this.dataProvider = dataProvider;
      this.presenterFuture = presenterFuture;
      this.adapterFactory = adapterFactory;
      this.resources = resources;
   }

   public final void updateMenuVisibility() {
      Menu menu = this.menu;
      if (menu != null) {
         MenuItem item = menu.findItem(2131362580);
         if (item != null) {
            // With the initial empty list anyMatch returns false and the item is hidden; it
            // becomes visible once a loaded app matches the filter.
            item.setVisible(this.connectedApps.stream().anyMatch(new PermissionFilter(15)));
         }

      }
   }
}
