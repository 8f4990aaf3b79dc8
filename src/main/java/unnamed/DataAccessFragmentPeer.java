/*
 * Holds the collaborators of the data access fragment and, in its constructor, builds the
 * MixedItemAdapter for the screen. Each item is rendered by a renderer keyed by item class or by
 * an integer view type. The callbacks field routes loaded lists into that adapter and shows the
 * error view on failure. Field initializers run before the constructor body, so callbacks exists
 * before adapter is assigned at the end of construction and must not be invoked until then.
 */
package unnamed;

import com.google.android.apps.healthdata.data.ui.dataaccess.DataAccessFragment;

import java.util.Optional;

public final class DataAccessFragmentPeer {
   public final MixedItemAdapter adapter;
   public final DataSourceManager dialogs;
   public final EventCallbacks dataModel;
   public final CardBinder featureFlags;
   public final DataAccessCallbacks callbacks = new DataAccessCallbacks(this);
   public final HealthDataType accountKey;
   /** The data type whose access the screen shows (the same as accountKey). */
   public final HealthDataType dataType;
   public final DataAccessFragment fragment;
   /**
    * A single shared logger used by DataAccessCallbacks when reporting load failures.
    */
   public static final ClassLookup LOGGER = ClassLookup.forClassName("com/google/android/apps/healthdata/data/ui/dataaccess/DataAccessFragmentPeer");
   public final Provider navigator;
   public final DeleteDataFragmentPeer permissionRequester;
   public final SessionAdapterFactory resultLauncher;
   public final Optional entryPoint;

   public DataAccessFragmentPeer(DataAccessFragment fragment, String typeName, Provider navigator, DeleteDataFragmentPeer permissionRequester, EventCallbacks dataModel, ClickListener2 tracer, CardBinder featureFlags, ComponentRegistry registry, Optional entryPoint, SessionAdapterFactory resultLauncher, DataSourceManager dialogs) {
      this.dataModel = dataModel;
      this.fragment = fragment;
      // The type is resolved once from its name, and both accountKey and dataType refer to the
      // same instance.
      this.accountKey = HealthDataType.fromName(typeName);
      this.dataType = this.accountKey;
      this.navigator = navigator;
      this.permissionRequester = permissionRequester;
      this.featureFlags = featureFlags;
      this.entryPoint = entryPoint;
      this.resultLauncher = resultLauncher;
      this.dialogs = dialogs;
      AdapterBuilder builder = registry.newAdapterBuilder();
      // AppAccessEntry and InactiveAppInfo items are matched by class. Every other row type is
      // matched by an integer key.
      builder.addClassRenderer(AppAccessEntry.class, new MultiViewBinder(this, 6));
      builder.addClassRenderer(InactiveAppInfo.class, new MultiViewBinder(this, 9));
      // Keys 1 and 2 share the same binder kind, 5. Keys 3 and 9 render fixed string resources
      // through TextItemRenderer.
      builder.addRenderer(1, new MultiViewBinder(this, 5));
      builder.addRenderer(2, new MultiViewBinder(this, 5));
      builder.addRenderer(3, new TextItemRenderer(2132017665));
      builder.addRenderer(9, new TextItemRenderer(2132017718));
      builder.addRenderer(0, new MultiViewBinder(this, 7));
      builder.addRenderer(4, new MultiViewBinder(this, 10));
      // The delete button's ClickDispatcher is wrapped in a TracingClickListener, so each click
      // carries the tracer and a description string before the dispatcher runs.
      ClickDispatcher deleteClick = new ClickDispatcher(this, fragment, 1);
      builder.addRendererWithLayout(8, 1,
            CardModel.create(2132017445, 2130969060,
            new TracingClickListener(tracer, "com/google/android/apps/healthdata/data/ui/dataaccess/DataAccessFragmentPeer", "<init>",
            133, "Delete permission group data button clicked", deleteClick), 161798));
      builder.addRenderer(11, new MultiViewBinder(this, 8));
      // The see-all row is wired the same way as the delete row, but uses a ClickActionListener
      // that also has access to the data model.
      ClickActionListener seeAllClick = new ClickActionListener(this, dataModel, fragment, 1);
      builder.addRendererWithLayout(12, 1,
            CardModel.create(2132017960, 2130970270,
            new TracingClickListener(tracer, "com/google/android/apps/healthdata/data/ui/dataaccess/DataAccessFragmentPeer", "<init>",
            153, "Click see all entries.", seeAllClick), 161803));
      // build() runs only after every renderer is registered, so the adapter covers all the keys
      // above.
      this.adapter = builder.build();
   }
}
