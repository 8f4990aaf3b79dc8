/*
 * Holds the connected-apps screen state and logic for ConnectedAppsContentFragment. The
 * constructor builds a MixedItemAdapter that maps item classes and integer view types to binders,
 * and creates the callbacks the fragment registers or subscribes. When GetConnectedAppsCallback
 * delivers the list, it is stored in connectedApps and updateList runs. updateList either shows
 * the list as is or, in search mode, rebuilds it into marked sections filtered by searchQuery.
 * Other helpers look up views in the fragment's layout and the deletion child fragment by tag.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;

import com.google.android.apps.healthdata.shared.loading.LoadingView;

import java.util.stream.Collector;
import java.util.stream.Stream;

public final class ConnectedAppsContentFragmentPeer {
    /**
     * Logger shared by the callback classes, which report load, revoke and dismiss failures
     * through it.
     */
    public static final ClassLookup logger = ClassLookup.forName("com/google/android/apps/healthdata/permissions/ui/connectedapps/phone/ConnectedAppsContentFragmentPeer");
    public final ConnectedAppsContentFragment fragment;

    // Spelling some callers use (the denied-apps banner sends its delete request to the deletion fragment).
    public final DeleteDataFragment getFragment() {
        return deleteDataFragment();
    }
    public final ConnectedAppsDataService model;
    public final MixedItemAdapter adapter;
    public final FragmentNavigator viewModelStore;
    public final Repository callbackRegistry;
    public final EventCallbacks navigator;
    public final ClickListener2 traceSource;
    public final AppDataHelper permissionsManager;
    /**
     * Read once from the proto. It decides which RecyclerView is used, whether onCreateView sets
     * up search, and whether updateList builds sections.
     */
    public final boolean isSearchEnabled;
    public final FutureCallback revokePermissionsCallback;
    public final FutureCallback dismissBannerCallback;
    public final ResultCallback3 loadCallback;
    public final ActionsController eventHandler;
    /**
     * Last loaded list, empty until the first successful load. updateList rebuilds from it, so it
     * can run again without a new load.
     */
    public ImmutableList connectedApps;
    /**
     * Current search text, empty by default. While it is empty, updateList adds placeholder
     * markers for an empty section when the other section has items.
     */
    public String searchQuery;

    public ConnectedAppsContentFragmentPeer(ConnectedAppsProto proto,
            ConnectedAppsContentFragment fragment, ConnectedAppsDataService model,
            FragmentNavigator viewModelStore, Repository callbackRegistry,
            EventCallbacks navigator, ClickListener2 traceSource, AppDataHelper permissionsManager,
            DataRepository dataRepository, ComponentRegistry componentRegistry) {
        this.revokePermissionsCallback = new RevokePermissionsCallback(this);
        this.dismissBannerCallback = new DismissDeniedAppsBannerCallback(this);
        this.loadCallback = new GetConnectedAppsCallback(this);
        this.eventHandler = new ActionsController(this, null);
        this.searchQuery = "";
        int i = ImmutableList.INIT_FLAG;
        this.connectedApps = EmptyList.EMPTY;
        this.fragment = fragment;
        this.model = model;
        this.viewModelStore = viewModelStore;
        this.callbackRegistry = callbackRegistry;
        this.navigator = navigator;
        this.traceSource = traceSource;
        this.permissionsManager = permissionsManager;
        this.isSearchEnabled = proto.enabled_;
        // Each binding pairs an item class or an integer view type with a renderer. The integers
        // match the markers updateList adds: for example, 14 is added when all search sections are
        // empty, and 9, 10 and 2 come before their sections.
        AdapterBuilder builder = componentRegistry.newAdapterBuilder();
        builder.bindClass(ConnectedApp.class, new PermissionViewBinder(this, 3));
        builder.bindClass(InactiveApp.class, new PermissionViewBinder(this, 4));
        builder.bindViewType(0, new ResourceItemRenderer(2132017601, 0));
        builder.bindViewType(14, new StaticItemRenderer(17));
        builder.bindViewType(9, new TextItemRenderer(2132017398));
        builder.bindViewType(11, new ResourceItemRenderer(2132017882, 1));
        builder.bindViewType(10, new TextItemRenderer(2132017891));
        builder.bindViewType(12, new ResourceItemRenderer(2132017883, 1));
        builder.bindViewType(2, new TextItemRenderer(2132017668));
        builder.bindViewType(3, new ResourceItemRenderer(2132017667, 0));
        builder.bindClass(DeniedAppsBanner.class, new AppsViewBinder(this, 1));
        builder.bindViewType(4, new TextItemRenderer(2132018062));
        // The WithSpan variants also pass a span value of 1 or 2 to the adapter builder.
        builder.bindClassWithSpan(ConnectedAppsActionsData.class, 1, new PermissionViewBinder(this, 2));
        builder.bindClassWithSpan(ConnectedAppInfoList.class, 1, new PermissionViewBinder(this, 5));
        builder.bindViewTypeWithSpan(5, 1, new ActionItemViewBinder(dataRepository, 0));
        builder.bindViewType(1, new ResourceItemRenderer(2132017884, 0));
        builder.bindViewType(6, new TextItemRenderer(2132018189));
        builder.bindViewTypeWithSpan(7, 2, dataRepository.updateAppsButtonModel());
        builder.bindViewTypeWithSpan(8, 2, dataRepository.findAppsButtonModel());
        builder.bindViewTypeWithSpan(13, 2, dataRepository.sendFeedbackButtonModel());
        this.adapter = builder.build();
    }

    /**
     * Both ids are looked up in the fragment's current view, so requireView throws when no view
     * exists.
     */
    public final RecyclerView getRecyclerView() {
        if (this.isSearchEnabled) {
            return (RecyclerView) this.fragment.requireView().findViewById(R.id.search_view_recycler);
        }
        return (RecyclerView) this.fragment.requireView().findViewById(R.id.recycler_view);
    }

    // Spelling some callers use.
    public final DeleteDataFragment getDeletionFragment() {
        return deleteDataFragment();
    }

    /**
     * Looks up the child by the tag onCreateView used. getClass throws NullPointerException if it
     * has not been added yet, and the cast throws if another type holds the tag.
     */
    public final DeleteDataFragment deleteDataFragment() {
        Object found = this.fragment.getChildFragmentManager().findFragmentByTag("FRAGMENT_TAG_DELETION");
        DeleteDataFragment deleteDataFragment = (DeleteDataFragment) found;
        deleteDataFragment.getClass();
        return deleteDataFragment;
    }

    public final LoadingView getLoadingView() {
        return (LoadingView) this.fragment.requireView().findViewById(R.id.loading_view);
    }

    /**
     * Outside search mode the stored list goes to the adapter unchanged. In search mode three
     * lists are built with PermissionFilter 12, 11 and 13 plus their mappers, and the first two
     * are narrowed by filterConnectedApps. Example: one recent match, no revoked or inactive items
     * and an empty query gives 0, 9, the match, 10, 12.
     */
    public final void updateList() {
        ImmutableList connectedAppsList = this.connectedApps;
        if (this.isSearchEnabled) {
            Stream recent = connectedAppsList.stream().filter(new PermissionFilter(12)).map(new MappingFunction3(6));
            int i = ImmutableList.INIT_FLAG;
            Collector collectorList = ImmutableSetCollector.TO_LIST;
            ImmutableList recentlyConnectedSearchResultsList = filterConnectedApps((ImmutableList) recent.collect(collectorList));
            ImmutableList recentlyRevokedSearchResultList = filterConnectedApps((ImmutableList) this.connectedApps.stream().filter(new PermissionFilter(11)).map(new MappingFunction3(5)).collect(collectorList));
            // The third list is narrowed by SwitchPredicate 16 instead of filterConnectedApps.
            ImmutableList inactiveList = (ImmutableList) ((ImmutableList) this.connectedApps.stream().filter(new PermissionFilter(13))
                    .map(new MappingFunction3(7)).collect(collectorList)).stream().filter(new SwitchPredicate(this, 16)).collect(collectorList);
            ImmListBuilder shortList = new ImmListBuilder();
            // When all three lists are empty, the result is only the marker 14.
            if (recentlyConnectedSearchResultsList.isEmpty() && recentlyRevokedSearchResultList.isEmpty() &&
                    inactiveList.isEmpty()) {
                shortList.add(14);
                connectedAppsList = shortList.build();
            } else {
                shortList.add(0);
                if (!recentlyConnectedSearchResultsList.isEmpty()) {
                    shortList.add(9);
                    shortList.addAll(recentlyConnectedSearchResultsList);
                } else if (!recentlyRevokedSearchResultList.isEmpty() && searchQuery.isEmpty()) {
                    shortList.add(9);
                    shortList.add(11);
                }
                if (!recentlyRevokedSearchResultList.isEmpty()) {
                    shortList.add(10);
                    shortList.addAll(recentlyRevokedSearchResultList);
                } else if (!recentlyConnectedSearchResultsList.isEmpty() && searchQuery.isEmpty()) {
                    shortList.add(10);
                    shortList.add(12);
                }
                // The third section, when present, gets markers 2 and 3 before its items and has
                // no placeholder case.
                if (!inactiveList.isEmpty()) {
                    shortList.add(2);
                    shortList.add(3);
                    shortList.addAll(inactiveList);
                }
                connectedAppsList = shortList.build();
            }
        }
        // Replaces the adapter's items with either the raw list or the built sections.
        adapter.setItems(connectedAppsList);
    }

    private final ImmutableList filterConnectedApps(ImmutableList connectedAppsList) {
        // Keeps only the items that SwitchPredicate 15 accepts; the predicate holds this peer.
        Stream filtered = connectedAppsList.stream().filter(new SwitchPredicate(this, 15));
        int i = ImmutableList.INIT_FLAG;
        return (ImmutableList) filtered.collect(ImmutableSetCollector.TO_LIST);
    }

    /**
     * Returns true when the normalized substring occurs anywhere in the normalized string;
     * Converters.normalize decides how case and other differences are treated.
     */
    public static final boolean matchesIgnoreCase(String stringToCheck, String substring) {
        String stringToCheckLowerCase = Converters.normalize(stringToCheck);
        String substringLowerCase = Converters.normalize(substring);
        return stringToCheckLowerCase.contains(substringLowerCase);
    }

}
