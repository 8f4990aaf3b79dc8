/*
 * Holds the categories screen's collaborators and builds its list adapter, registering every
 * renderer in the constructor before build() is called. DataCategory rows go to a
 * CategoryViewBinder, two cards share one string resource, two keys show fixed text, and key 8 and
 * an action row get their own binders. The delete row's renderer and the host-supplied entries
 * depend on the two boolean flags; everything else is always registered. The view lookups require
 * the fragment's view to exist.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;

import com.google.android.apps.healthdata.data.ui.categories.CategoriesFragment;
import com.google.android.apps.healthdata.shared.loading.LoadingView;

import java.util.Optional;

public final class CategoriesPeer {
  public static final ClassLookup PEER_NAME =
      ClassLookup.forName(
          "com/google/android/apps/healthdata/data/ui/categories/CategoriesFragmentPeer");
  public final MixedItemAdapter adapter;
  public final CategoriesFragment fragment;
  public final EventLogger deleteAction;
  public final EventCallbacks categoryStore;
  public final boolean showDeleteButton;
  public final CardBinder eventBus;
  public final Optional optionalFooter;
  public final DataCategoryProvider adapterFactory;
  public final FragmentNavigator peerProvider;
  public final SessionAdapterFactory clock;
  public final DataSourceManager scheduler;
  public final Optional optionalHost;
  public final boolean hideEmptyState;
  /** Runs the data export the screen's export dialog asks for; set by the fragment from the app's work scheduler. */
  public WorkScheduler workScheduler;

  public CategoriesPeer(final CategoriesFragment fragment,
                          final EventCallbacks adapter,
                          final FragmentNavigator manager,
                          final DataCategoryProvider factory,
                          final EventLogger action,
                          final Optional optionalHost,
                          final boolean showDeleteButton,
                          final CardBinder poolSize,
                          final ClickListener2 tracer,
                          final ComponentRegistry adapterFactory,
                          final Optional optionalHolder,
                          final SessionAdapterFactory clock,
                          final DataSourceManager table,
                          final boolean hideEmptyState) {
    this.fragment = fragment;
    this.categoryStore = adapter;
    this.optionalHost = optionalHost;
    this.peerProvider = manager;
    this.adapterFactory = factory;
    this.deleteAction = action;
    this.showDeleteButton = showDeleteButton;
    this.eventBus = poolSize;
    this.optionalFooter = optionalHolder;
    this.clock = clock;
    this.scheduler = table;
    this.hideEmptyState = hideEmptyState;
    // The click runs fragment action 7, wrapped in a TracingClickListener that carries this class,
    // the constructor name, 150 and the log message for the tracer.
    final FragmentAction viewClickListener = new FragmentAction(fragment, 7, null);
    final TracingClickListener tracingClickListener =
        new TracingClickListener(
            tracer,
            "com/google/android/apps/healthdata/data/ui/categories/CategoriesFragmentPeer",
            "<init>",
            150,
            "Delete all data button clicked!",
            viewClickListener);
    // The builder comes from the ComponentRegistry parameter, which shadows the field holding the
    // DataCategoryProvider.
    final AdapterBuilder container = adapterFactory.newBuilder();
    container.addClassRendererWithLayout(DataCategory.class, 1,
                new CategoryViewBinder(adapter, poolSize));
    // Keys 1 and 10 use the same string resource and 161796; only key 1 gets the traced delete
    // listener, while key 10 gets a ClickHandler and 0 in its second slot.
    container.addRendererWithLayout(1, 2, CardModel.create(2132017442, 2130969060, tracingClickListener, 161796));
    container.addRendererWithLayout(10, 2, new CardModel(2132017442, 0, 2130969060, new ClickHandler(0), false, Optional.of(Integer.valueOf(161796))));
    container.addRenderer(4, new TextItemRenderer(2132017299));
    container.addRenderer(5, new TextItemRenderer(2132017717));
    container.addRendererWithLayout(7, 1, new ActionRowBinder(adapter, poolSize, 1));
    container.addRenderer(8, new ValueFactory2(8));
    // Key 9 gets a renderer only when the delete button is enabled.
    if (showDeleteButton) {
      container.addRendererWithLayout(9, 2, new ValueFactory2(13));
    }
    if (!hideEmptyState) {
      // ifPresent runs at once, so anything the ActionConsumer adds to the builder lands before
      // build(); with hideEmptyState set, the host is not consulted.
      optionalHost.ifPresent(new ActionConsumer(container, adapter, 6, null));
    }
    this.adapter = container.build();
  }

  public static LoadingView findLoadingView(final CategoriesFragment fragment) {
    return fragment.requireView().findViewById(2131362342);
  }

  public final RecyclerView findRecyclerView() {
    return this.fragment.requireView().findViewById(2131362053);
  }
}
