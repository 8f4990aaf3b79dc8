/*
 * Wires the recent data access screen. It builds a list adapter with renderers for two text
 * headers, a separator and entry rows, asks the repository for the last 24 hours of entries, and
 * reaches the loading view's controller. The RecentDataAccessPeerCallback it creates receives the
 * load result and fills the adapter.
 */
package unnamed;

import com.google.android.apps.healthdata.recentdataaccess.ui.RecentDataAccessFragment;
import com.google.android.apps.healthdata.shared.loading.LoadingView;

import java.time.Duration;
import java.time.Instant;
import java.util.Optional;

public final class RecentDataAccessFragmentPeer {
    public static final ClassLookup LOG;
    private final RecentDataAccessRepository repository;
    public final ResultCallback3 callback;
    public final SessionAdapterFactory clock;
    public final RecentDataAccessFragment fragment;
    public final FragmentNavigator viewBinder;
    public final DataSourceManager errorHandler;
    public final MixedItemAdapter adapter;
    public final Optional onboardingAction;
    public final CardBinder accountManager;

    public RecentDataAccessFragmentPeer(final RecentDataAccessFragment fragment, final FragmentNavigator viewBinder, final RecentDataAccessRepository repository, final ComponentRegistry componentRegistry, final Optional onboardingAction, final SessionAdapterFactory clock, final DataSourceManager errorHandler, final CardBinder accountManager) {
        // The callback keeps this peer and reads its fragment and adapter only when a result
        // arrives, after this constructor has finished.
        this.callback = new RecentDataAccessPeerCallback(this);
        this.fragment = fragment;
        this.viewBinder = viewBinder;
        this.repository = repository;
        final AdapterBuilder adapterBuilder = componentRegistry.newAdapterBuilder();
        // Keys 0, 1 and 2 match the integers RecentDataAccessPeerCallback puts into the item list
        // for the today header, the earlier header and the separator; entries are matched by their
        // class.
        adapterBuilder.addRenderer(0, new TextItemRenderer(2132018204));
        adapterBuilder.addRenderer(1, new TextItemRenderer(2132018289));
        adapterBuilder.addRendererWithLayout(2, 0, new EmptyEntryViewFactory());
        adapterBuilder.addClassRendererWithLayout(RecentDataAccessEntry.class, 0, new RecentDataAccessEntryBinder(false, true));
        this.adapter = adapterBuilder.build();
        this.onboardingAction = onboardingAction;
        this.clock = clock;
        this.errorHandler = errorHandler;
        this.accountManager = accountManager;
    }

    public final DataTask getRecentEntries() {
        // The cutoff is a rolling 24 hours before now, not a calendar day, and the empty Optional
        // means RecentEntriesCallable returns every entry without a limit.
        return this.repository.getEntries(Instant.now().minus(Duration.ofHours(24)), Optional.empty());
    }

    public static LoadingViewPeer getLoadingDetails(final RecentDataAccessFragment recentDataAccessFragment) {
        // Uses getView, which is null until the fragment's view exists, so this works only while
        // the view is created.
        return ((LoadingView)recentDataAccessFragment.getView().findViewById(2131362342)).getController();
    }

    static {
        LOG = ClassLookup.forName("com/google/android/apps/healthdata/recentdataaccess/ui/RecentDataAccessFragmentPeer");
    }
}
