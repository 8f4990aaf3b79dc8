/*
 * Supports the data-types screen of a category. The constructor builds the list adapter by
 * registering a renderer for each kind of row, and a flag chooses what the card button does. When
 * the feature is unlocked the button shows the priority dialog through a traced ClickDispatcher
 * action 0. When it is locked the button navigates to the detail page with the category name in a
 * bundle. The peer also holds a Navigator bound to the recycler view, and two helpers find views
 * in the fragment's root view.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.android.apps.healthdata.data.ui.datatypes.DataTypesFragment;
import com.google.android.apps.healthdata.shared.loading.LoadingView;

import java.util.Optional;

/**
 * Peer of {@link DataTypesFragment} that builds the adapter for its list of data types.
 */
public final class DataTypesFragmentPeer {

  public static final ClassLookup LOGGER =
      ClassLookup.forClassName(
          "com/google/android/apps/healthdata/data/ui/datatypes/DataTypesFragmentPeer");

  public final DataTypesFragment fragment;
  public final FragmentNavigator dataProvider;
  public final DataSyncManager resourceMgr;
  public final PlayServicesClient clock;
  public final DataCategory dataCategory;
  public final MixedItemAdapter adapter;
  public final CardBinder componentLookup;
  public final ClickListener2 flags;
  public final Optional filterOption;

  public final SessionAdapterFactory sessionAdapterFactory;
  public final DataSourceManager dataSourceManager;
  /**
   * Not final and not set in the constructor, so it stays null until assigned.
   */
  public ScrollState scrollState;
  /** The list's subscription, which the app filter chips point at the filtered or the whole list. */
  public final Navigator navigator;
  /** The loader of the category's data types (the same as {@link #resourceMgr}). */
  public final DataSyncManager app;
  /** The category shown (the same as {@link #dataCategory}). */
  public final DataCategory category;

  public DataTypesFragmentPeer(
      String categoryName,
      DataTypesFragment fragment,
      FragmentNavigator dataProvider,
      DataSyncManager resourceMgr,
      PlayServicesClient clock,
      CardBinder componentLookup,
      ComponentRegistry componentRegistry,
      ClickListener2 flags,
      Optional filterOption,
      SessionAdapterFactory sessionAdapterFactory,
      DataSourceManager dataSourceManager,
      EventCallbacks onClickListener,
      boolean symptomCorrelationFeatureLocked) {
    this.fragment = fragment;
    this.dataProvider = dataProvider;
    this.resourceMgr = resourceMgr;
    this.clock = clock;
    this.componentLookup = componentLookup;
    this.flags = flags;
    this.filterOption = filterOption;
    this.sessionAdapterFactory = sessionAdapterFactory;
    this.dataSourceManager = dataSourceManager;
    // Every renderer is registered on this builder before build() is called below, which creates
    // the adapter.
    AdapterBuilder builder = componentRegistry.newAdapterBuilder();
    builder.addClassRenderer(HealthDataType.class, new ValueFactory2(9));
    // The action row renderer gets this peer, which case 2 of ClickDispatcher later reads to name
    // the category in its log event.
    ActionItemViewBinder setPriorityActionRenderer = new ActionItemViewBinder(this, 1);
    builder.addRendererWithLayout(2, 1, setPriorityActionRenderer);
    // A false symptomCorrelationFeatureLocked gives the traced priority dialog listener; a true
    // one gives a navigation listener built from the category name.
    View.OnClickListener priorityButtonListener =
        !symptomCorrelationFeatureLocked
            ? new TracingClickListener(
                flags,
                "com/google/android/apps/healthdata/data/ui/datatypes/DataTypesFragmentPeer",
                "priorityButtonListener",
                168,
                "DataTypesFragment: Set priority clicked!",
                new ClickDispatcher(categoryName, fragment, 0))
            : onClickListener.createNavigationListener(
                R.id.connected_fitness_apps_link_to_spo2_detail_page,
                NavArgs.of(categoryName).toBundle(),
                "DataTypesFragment: Navigate to Data Sources clicked!");
    // The button label is chosen by the same flag as the listener, so the text matches the action
    // it starts.
    int buttonTextResources =
        !symptomCorrelationFeatureLocked
            ? 2132018058
            : 2132017423;
    CardModel buttonRenderer =
        new CardModel(
            buttonTextResources,
            2130970270,
            priorityButtonListener,
            161805);
    builder.addClassRendererWithLayout(
        TextItem.class,
        1,
        buttonRenderer);
    TextItemRenderer headerTextItemRenderer = new TextItemRenderer(2132017718);
    builder.addRenderer(3, headerTextItemRenderer);
    this.adapter = builder.build();
    // The category is parsed from the same name the listeners use, and category and app are set as
    // aliases of dataCategory and resourceMgr.
    this.dataCategory = DataCategory.fromName(categoryName);
    this.category = this.dataCategory;
    this.app = resourceMgr;
    // The Navigator gets two callbacks on this peer, DispatchingConsumer kinds 15 and 16, for the
    // data types recycler view.
    this.navigator = new Navigator(dataProvider, R.id.data_types_view_recycler_view,
        new DispatchingConsumer(this, 15), new DispatchingConsumer(this, 16));
  }

  /**
   * Both lookups search the fragment's current root view by id, so they are usable only while that
   * view exists.
   */
  public static LoadingView findLoadingView(DataTypesFragment fragment) {
    return (LoadingView) fragment.requireView().findViewById(R.id.pixel_loading_view);
  }

  public final RecyclerView getRecyclerView() {
    return (RecyclerView) fragment.requireView().findViewById(R.id.data_types_view_recycler_view);
  }
}
