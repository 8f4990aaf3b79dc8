/*
 * Holds what AppFiltersFragment works through: its navigator, data store, category and click
 * listener, plus the currently selected filter.
 */
package unnamed;

import java.util.Optional;

/**
 * A peer for AppFiltersFragment.
 */
public final class AppFiltersFragmentPeer {

    public final ClickListener2 metrics;
    /**
     * Empty at first; AppFiltersFragment saves it only when present and restores it from saved
     * state.
     */
    public Optional selectedFilter = Optional.empty();
    public  final FragmentNavigator lifecycleHelper;
    public final DataSyncManager dataStore;
    public final DataCategory viewModel;
    public final AppFiltersFragment fragment;
    public static final ClassLookup logger = ClassLookup.forName("com/google/android/apps/healthdata/data/ui/datatypes/AppFiltersFragmentPeer");

    public AppFiltersFragmentPeer(
        String accountName,
        AppFiltersFragment fragment,
        FragmentNavigator lifecycleHelper, DataSyncManager dataStore,
        ClickListener2 metrics) {

        this.fragment = fragment;
        // The category is derived from the account name that the component supplies.
        this.viewModel = DataCategory.fromName(accountName);
        this.lifecycleHelper = lifecycleHelper;
        this.dataStore = dataStore;
        this.metrics = metrics;
    }
}
