/*
 * Runs the entry details fragment's screen. The constructor stores the fragment, its state and its
 * collaborators and builds the list adapter, and updateViewState later switches between the error
 * view and the recycler list. The view lookups go through requireView, so they may only be called
 * while the fragment has a view. The ComponentRegistry is used only to build the adapter and is
 * not kept.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;

import com.google.android.apps.healthdata.data.ui.entrydetails.DataEntryDetailsFragment;
import com.google.android.apps.healthdata.shared.error.ErrorView;
import com.google.android.apps.healthdata.shared.loading.LoadingView;

import java.util.Optional;

public final class DataEntryDetailsFragmentPeer {
    public final Optional optionalHost;
    public final FragmentNavigator navigator;
    public final DataReader resourceLoader;
    public final EventCallbacks callbacks;
    public final DataEntryDetailsFragment fragment;
    public final SessionAdapterFactory sessionAdapter;
    public final DataSourceManager dataSource;
    public UnitsPreferences viewState;
    public final DataEntryDetailsState detailsState;
    public final CardBinder eventLogger;
    public final MixedItemAdapter eventDispatcher;

    /**
     * The view is looked up on each call rather than cached, so a recreated fragment view is
     * picked up.
     */
    public static LoadingView findLoadingView(DataEntryDetailsFragment fragment) {
        return (LoadingView) fragment.requireView().findViewById(R.id.loading_view);
    }

    private static ErrorView findErrorView(DataEntryDetailsFragment fragment) {
        return (ErrorView) fragment.requireView().findViewById(R.id.error_view);
    }

    public static RecyclerView findRecyclerView(DataEntryDetailsFragment fragment) {
        return (RecyclerView) fragment.requireView().findViewById(R.id.data_detail_recycler_view);
    }

    public DataEntryDetailsFragmentPeer(DataEntryDetailsFragment fragment, 
                                      DataEntryDetailsState state,
                                      ComponentRegistry componentRegistry,
                                      DataReader resourceLoader,
                                      FragmentNavigator navigator,
                                      Optional optionalHost,
                                      SessionAdapterFactory sessionAdapter,
                                      DataSourceManager dataSource,
                                      CardBinder eventLogger,
                                      EventCallbacks callbacks) {
        // The display units start as the default instance until something assigns viewState.
        this.viewState = UnitsPreferences.DEFAULT_INSTANCE;
        this.fragment = fragment;
        this.detailsState = state;
        this.callbacks = callbacks;
        this.eventLogger = eventLogger;
        this.sessionAdapter = sessionAdapter;
        this.dataSource = dataSource;
        
        // Each item class gets its own renderer: MultiViewBinder receives this peer and a number
        // that the binder reads, while ErrorEvent and String items use ValueFactory2 instead.
        // Because the binders hold this peer, the fields they read are set in the constructor,
        // some of them after build.
        AdapterBuilder builder = componentRegistry.newAdapterBuilder();
        builder.addClassRenderer(IntervalData.class, new MultiViewBinder(this, 16));
        builder.addClassRenderer(SessionUpdateEvent.class, new MultiViewBinder(this, 18));
        builder.addClassRenderer(DistanceSegment.class, new MultiViewBinder(this, 14));
        builder.addClassRenderer(ActivitySegment.class, new MultiViewBinder(this, 15));
        builder.addClassRenderer(ErrorEvent.class, new ValueFactory2(10));
        builder.addClassRenderer(RefreshEvent.class, new MultiViewBinder(this, 17));
        builder.addClassRenderer(String.class, new ValueFactory2(11));
        // Alongside the class renderers, a text renderer showing the subheader title is registered
        // under key 1.
        builder.addRenderer(1, new TextItemRenderer(R.string.subheader_title));
        
        // The adapter is built once here and kept in a final field, so no renderer can be added to
        // it through this peer later.
        this.eventDispatcher = builder.build();
        this.resourceLoader = resourceLoader;
        this.navigator = navigator;
        this.optionalHost = optionalHost;
    }

    // State 1 shows the error view in place of the list; any other state shows the list.
    public final void updateViewState(int state) {
        DataEntryDetailsFragment fragment = this.fragment;
        // For example, state 1 gives case 0, which hides the loading view and the list and shows
        // the error; state 2, or 0, falls to default and shows the list. The loading view is
        // hidden on both paths.
        switch (state - 1) {
            case 0:
                findLoadingView(fragment).controller().hide();
                findErrorView(fragment).controller().show();
                findRecyclerView(fragment).setVisibility(8);
                break;
            default:
                findLoadingView(fragment).controller().hide();
                findErrorView(fragment).controller().hide();
                findRecyclerView(fragment).setVisibility(0);
                break;
        }
    }

    public static final ClassLookup logger = ClassLookup.forName("com/google/android/apps/healthdata/data/ui/entrydetails/DataEntryDetailsFragmentPeer");
}
