/*
 * Holds the dependencies of ManageDataFragment and builds its adapter once, in the constructor.
 * Two TracingClickListeners wrap ClickDispatchers for the unit settings and data sources entries.
 * Renderer 1 is always registered with the unit settings card. Renderer 2, the optional data
 * source's ActionConsumer and renderer 3 are added only when their flag or presence allows.
 * addMenuItems later sets items in a fixed order: 2, the given menu, 3, then 1.
 */
package unnamed;

import com.google.android.apps.healthdata.managedata.ManageDataFragment;

import java.util.Optional;

/**
 * The peer class for {@link ManageDataFragment}.
 */
public final class ManageDataFragmentPeer {

  public static final ClassLookup logger =
      ClassLookup.forName("com/google/android/apps/healthdata/managedata/ManageDataFragmentPeer");

  private final Optional optionalDataSource;
  
  public final FragmentNavigator navigator;
  
  public final CardBinder accountProvider;
  
  public final ManageDataFragment fragment;

  public final DataSourceManager featureFlags;
  
  public final MixedItemAdapter toolbarItems;
  public final Optional optionalSource;

  public final AutoDeleteKeys analytics;

  public final SessionAdapterFactory unitFormatter;

  public final EventLogger dataExporter;
  /** Runs the data export the screen's export dialog asks for; set by the fragment from the app's work scheduler. */
  public WorkScheduler workScheduler;

  /**
   * This flag is read in the constructor and again in addMenuItems, so the renderers and the items
   * are chosen by the same values.
   */
  private final boolean showUnitSettings;

  private final boolean showDataSources;

  public ManageDataFragmentPeer(
      ManageDataFragment fragment,
      EventCallbacks events,
      FragmentNavigator navigator,
      AutoDeleteKeys analytics,
      CardBinder accountProvider,
      EventLogger dataExporter,
      Optional optionalDataSource,
      boolean showUnitSettings,
      ClickListener2 clickTracer,
      ComponentRegistry registry,
      Optional optionalSource,
      SessionAdapterFactory unitFormatter,
      DataSourceManager featureFlags,
      boolean showDataSources) {
    this.fragment = fragment;
    this.optionalDataSource = optionalDataSource;
    this.navigator = navigator;
    this.analytics = analytics;
    this.accountProvider = accountProvider;
    this.dataExporter = dataExporter;
    this.showUnitSettings = showUnitSettings;
    this.optionalSource = optionalSource;
    this.unitFormatter = unitFormatter;
    this.featureFlags = featureFlags;
    this.showDataSources = showDataSources;

    // Both listeners are built up front regardless of the flags; only their use in CardModel below
    // depends on them.
    TracingClickListener unitSettingsListener =
        new TracingClickListener(
            clickTracer,
            "com/google/android/apps/healthdata/managedata/ManageDataFragmentPeer",
            "<init>",
            130,
            "Open unit settings button clicked!",
            new ClickDispatcher(events, fragment, 4));
    TracingClickListener dataSourcesListener =
        new TracingClickListener(
            clickTracer,
            "com/google/android/apps/healthdata/managedata/ManageDataFragmentPeer",
            "<init>",
            135,
            "Open Data Sources button clicked!",
            new ClickDispatcher(events, fragment, 5));
    AdapterBuilder builder = registry.createBuilder();
    builder.addRendererWithLayout(
    	1, 1, CardModel.create(
            2132018059, unitSettingsListener, 159793));
    if (showUnitSettings) {
      builder.addRendererWithLayout(
      	  2, 1, new ValueFactory2(13));
    }
    // ActionConsumer runs with the builder only when optionalDataSource holds a value.
    optionalDataSource.ifPresent(
    	new ActionConsumer(
    	  builder, events, 8, null));
    if (showDataSources) {
      builder.addRendererWithLayout(
          3,
          1,
          CardModel.create(
              2132017423, dataSourcesListener, 210167));
    }
    // The adapter is built once here and kept in toolbarItems; addMenuItems only sets its items.
    this.toolbarItems = builder.build();
  }

  public final void addMenuItems(TextItem menu) {
    int ignored = ImmutableList.INIT_FLAG;
    ImmListBuilder listBuilder = new ImmListBuilder();
    if (showUnitSettings) {
      listBuilder.add(2);
    }
    if (optionalDataSource.isPresent()) {
      listBuilder.add(menu);
    }
    if (showDataSources) {
      listBuilder.add(3);
    }
    // Item 1 is appended unconditionally and last. For example, with unit settings shown, no data
    // source and data sources shown, the list is 2, 3, 1.
    listBuilder.add(1);
    this.toolbarItems.setItems(listBuilder.build());
  }
}
