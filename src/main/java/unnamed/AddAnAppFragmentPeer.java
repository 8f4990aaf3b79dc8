/*
 * Holds the collaborators of the add-an-app screen and builds the list adapter that renders
 * PotentialApp rows. The constructor stores the injected objects, registers an AppViewBinder for
 * PotentialApp items, and turns the category name into a DataCategory. The three view lookups
 * search the fragment's view with requireView, so they need that view to have been created. Each
 * one casts its result, so an id that points at a different view type throws ClassCastException.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;

import com.google.android.apps.healthdata.managedata.datasources.AddAnAppFragment;
import com.google.android.apps.healthdata.shared.error.ErrorView;
import com.google.android.apps.healthdata.shared.loading.LoadingView;

import java.util.Optional;

public final class AddAnAppFragmentPeer {
    /**
     * Keyed by class path; PriorityUpdateCallback gets its logger from here when a priority-list
     * update fails.
     */
    public static final ClassLookup LOG = ClassLookup.forName("com/google/android/apps/healthdata/managedata/datasources/AddAnAppFragmentPeer");
    /**
     * Shared by every caller that updates the priority list; failures are only logged and
     * successes are ignored.
     */
    public final FutureCallback priorityCallback = new PriorityUpdateCallback();
    public final AddAnAppFragment fragment;
    public final FragmentNavigator adapterFactory;
    public final Repository dataSourceFactory;
    public final ReadDataManager dataSourceCache;
    public final Optional priorityOptional;
    public final MixedItemAdapter recyclerBinder;
    public final CardBinder helper;
    public final SessionAdapterFactory resourceLoader;
    public final DataSourceManager sessionStore;
    public final ClickListener2 visualLogger;
    public final EventCallbacks eventLogger;
    public final ImageLoader imageLoader;
    public final DataCategory dataSourceManager;

    public AddAnAppFragmentPeer(AddAnAppFragment fragment, String categoryName, FragmentNavigator adapterFactory, Repository dataSourceFactory, ReadDataManager dataSourceCache, CardBinder helper, ComponentRegistry componentRegistry, Optional priorityOptional, SessionAdapterFactory resourceLoader, DataSourceManager sessionStore, ClickListener2 visualLogger, EventCallbacks eventLogger, ImageLoader imageLoader) {
        this.fragment = fragment;
        this.adapterFactory = adapterFactory;
        this.dataSourceFactory = dataSourceFactory;
        this.dataSourceCache = dataSourceCache;
        this.priorityOptional = priorityOptional;
        // The binder gets the helper parameter directly because this.helper is not assigned yet.
        // It also keeps a reference to this peer while the peer is still being built. That works
        // because AppViewBinder reads visualLogger and imageLoader only later, in bindView.
        AdapterBuilder builder = componentRegistry.newAdapterBuilder();
        // PotentialApp items map to this binder under layout key 1, so any other item class has no
        // renderer in this adapter.
        builder.addClassRendererWithLayout(PotentialApp.class, 1, new AppViewBinder(this, helper));
        recyclerBinder = builder.build();
        this.helper = helper;
        this.resourceLoader = resourceLoader;
        this.sessionStore = sessionStore;
        this.visualLogger = visualLogger;
        this.eventLogger = eventLogger;
        this.imageLoader = imageLoader;
        // Resolved once from the name given to the constructor; later changes to that name have no
        // effect on this peer.
        dataSourceManager = DataCategory.fromName(categoryName);
    }

    public static ErrorView findErrorView(AddAnAppFragment fragment) {
        return (ErrorView)fragment.requireView().findViewById(2131362213);
    }

    public static LoadingView findLoadingView(AddAnAppFragment fragment) {
        return (LoadingView)fragment.requireView().findViewById(2131362342);
    }

    public final RecyclerView getRecyclerView() {
        return (RecyclerView)fragment.requireView().findViewById(2131361923);
    }
}
