/*
 * Holds the all-categories screen's collaborators and builds its list adapter, in which
 * CategoryItem rows are rendered by an ItemRowBinder given the click callbacks and card binder.
 * findRecyclerView looks the list up by resource id in the fragment's view, so that view must
 * exist.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;

import com.google.android.apps.healthdata.data.ui.categories.AllCategoriesFragment;

import java.util.Optional;

public final class AllCategoriesPeer {
  public static final ClassLookup PEER_NAME =
      ClassLookup.forName(
          "com/google/android/apps/healthdata/data/ui/categories/AllCategoriesFragmentPeer");
  public final MixedItemAdapter adapter;
  public final AllCategoriesFragment fragment;
  public final Optional optionalHost;
  public final EventCallbacks executor;
  public final DataCategoryProvider adapterFactory;
  public final CardBinder eventBus;
  public final FragmentNavigator peerProvider;
  public final SessionAdapterFactory clock;
  public final DataSourceManager scheduler;

  public AllCategoriesPeer(final AllCategoriesFragment fragment,
                             final EventCallbacks adapter,
                             final FragmentNavigator manager,
                             final DataCategoryProvider factory,
                             final CardBinder poolSize,
                             final ComponentRegistry adapterFactory,
                             final Optional optionalHost,
                             final SessionAdapterFactory clock,
                             final DataSourceManager table) {
    this.executor = adapter;
    this.fragment = fragment;
    this.peerProvider = manager;
    this.adapterFactory = factory;
    this.optionalHost = optionalHost;
    // The builder comes from the ComponentRegistry parameter, which shadows the field of the same
    // name; the field itself holds the DataCategoryProvider.
    final AdapterBuilder container = adapterFactory.newBuilder();
    container.addClassRenderer(CategoryItem.class,
                new ItemRowBinder(adapter, poolSize, 1));
    this.adapter = container.build();
    this.eventBus = poolSize;
    this.clock = clock;
    this.scheduler = table;
  }

  public final RecyclerView findRecyclerView() {
    // requireView throws when the fragment has no view, so call this only while the view exists.
    return this.fragment.requireView().findViewById(2131362053);
  }
}
