/*
 * Holds the state of the unused-apps screen and builds its list adapter. The constructor registers
 * a renderer for each integer row key that UnusedAppsCallback emits, plus a class renderer for app
 * rows. It passes itself to the binders so they can read the period, the feature flag and the
 * event logger. The callback created with the peer fills the adapter with items once loading
 * finishes.
 */
package unnamed;

import com.google.android.apps.healthdata.permissions.ui.connectedapps.phone.UnusedAppsFragment;
import com.google.android.apps.healthdata.shared.loading.LoadingView;

import java.time.Duration;
import java.util.Optional;

public final class UnusedAppsPeer {
    public static final ClassLookup LOGGER = ClassLookup.forName("com/google/android/apps/healthdata/permissions/ui/connectedapps/phone/UnusedAppsFragmentPeer");
    public final MixedItemAdapter adapter;
    public final TimeSource clock;
    public final ClickListener2 eventLogger;
    /**
     * Built from the constructor's seconds argument, and the header binders show it in whole days.
     */
    public final Duration duration;
    public final Optional filter;
    public final UnusedAppsFragment fragment;
    /**
     * Created during field initialization, before the constructor body runs. It may therefore read
     * the peer's fields only when it is invoked later.
     */
    public final ResultCallback3 unusedAppsCallback = new UnusedAppsCallback(this);
    public final SessionAdapterFactory repository;
    public final PackageManagerWrapper owner;
	public final DataSourceManager preferences;
    public final DataSourceProvider dataSource;

    public UnusedAppsPeer(UnusedAppsFragment unusedAppsFragment, ComponentRegistry arrayViewBuilder, PackageManagerWrapper packageManagerWrapper, ClickListener2 clickListener2, long j, Optional optional, SessionAdapterFactory appViewPeerFactory, DataSourceManager pref, TimeSource clock, DataSourceProvider dataSourceProviderImpl) {
        this.duration = Duration.ofSeconds(j);
        this.clock = clock;
        // Unused period rounded up to whole months.
        int ceil = (int) Math.ceil(((double) duration.toDays()) / 30.0d);
        this.filter = optional;
        this.repository = appViewPeerFactory;
        this.preferences = pref;
        this.dataSource = dataSourceProviderImpl;
        this.fragment = unusedAppsFragment;
        this.eventLogger = clickListener2;
        AdapterBuilder recyclerViewHolderBuilder = arrayViewBuilder.newAdapterBuilder();
        recyclerViewHolderBuilder.addRenderer(3, new AppDataViewFactory(4));
        // The month count picks the plural form and also fills the title: 45 days gives ceil(1.5)
        // = 2, and 30 days gives 1.
        String quantityString = unusedAppsFragment.requireContext().getResources().getQuantityString(2131886086, ceil, new Object[]{Integer.valueOf(ceil)});
        recyclerViewHolderBuilder.addRenderer(1, new TextItemRenderer(quantityString));
        recyclerViewHolderBuilder.addRenderer(2, new AppsViewBinder(this, 0));
        // ConnectedAppInfo items are matched by class rather than by key, so the app rows the
        // callback adds are rendered here.
        recyclerViewHolderBuilder.addClassRenderer(ConnectedAppInfo.class, new ValueFactory2(16));
        recyclerViewHolderBuilder.addRenderer(4, new AppsViewBinder(this, 2));
        recyclerViewHolderBuilder.addRenderer(5, new TextItemRenderer(2132018227));
        recyclerViewHolderBuilder.addRenderer(6, new PermissionViewBinder(this, 6));
        this.adapter = recyclerViewHolderBuilder.build();
        this.owner = packageManagerWrapper;
    }

    public final LoadingView getLoadingView() {
        // requireView throws if the fragment has no view, so call this only while the fragment's
        // view exists.
        return (LoadingView)fragment.requireView().findViewById(R.id.settings_loading_view);
    }

    public final boolean isFeatureEnabled() {
        // requireContext throws if the fragment is not attached, so call this only while it is
        // attached.
        return Converters.isFeatureEnabled(fragment.requireContext());
    }
}
