package unnamed;

import android.content.Context;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import android.support.v7.widget.RecyclerView;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.apps.healthdata.managedata.datasources.AggregationCardView;
import com.google.android.apps.healthdata.managedata.datasources.AggregationDataCardsContainerView;
import com.google.android.apps.healthdata.managedata.datasources.DataSourcesFragment;
import com.google.android.apps.healthdata.shared.error.ErrorView;
import com.google.android.apps.healthdata.shared.loading.LoadingView;

import java.util.Optional;

import java.util.ArrayList;

// Peer of the DataSourcesFragment.
public final class DataSourcesPeer {
    /**
     * Logger tagged with the class path used in the Add an app trace.
     */
    public static final ClassLookup logger =
            ClassLookup.forName("com/google/android/apps/healthdata/managedata/datasources/DataSourcesFragmentPeer");

    // Categories that can be selected, ACTIVITY and SLEEP.
    public static final ImmutableList supportedCategories =
            ImmutableList.of(DataCategory.ACTIVITY, DataCategory.SLEEP);
    // Spellings some callers use for supportedCategories (the same list).
    public static final ImmutableList categories = supportedCategories;
    public static final ImmutableList categoriesByKey = supportedCategories;
    public final DataSourceManager dataSourceManager;
    /**
     * Not set by the constructor; startTask dereferences it, so it must be assigned before that
     * call.
     */
    public SubscriptionController primarySubscription;
    public final FragmentNavigator navigator;
    public final DataSourcesFragment fragment;
    public final ReadDataManager readDataManager;

    public UnitsPreferences units;
    public final UnitsDataStore unitsDataStore;
    public final Optional filterAccount;
    public final PriorityAdapter adapter;
    public final SessionAdapterFactory adapterFactory;
    public final ClickListener2 clickListener;
    public final UnitsCallbacks2 callbacks;
    public final CardBinder cardBinder;
    public final ComponentHelper injector;
    public final Repository repository;
    public final EventCallbacks eventCallbacks;
    private final ComponentRegistry componentRegistry;

    public final FutureCallback callback;
    public SubscriptionController secondarySubscription;
    /**
     * Stays null until assigned; setMenuItemVisible does nothing while it is null.
     */
    public Menu menu;
    public ImmutableList dataTypes;
    // Index of the selected category in supportedCategories.
    public int selectedIndex;
    // Whether the "Add an app" item is shown in the sources list.
    public boolean showAnAppButton;
    public boolean sourcesLoaded;

    /**
     * Any positive count changes the second argument of the "Add an app" item from 1 to -2.
     */
    public int appCount;

    /**
     * Whether the priority list is being edited: set from the "Edit sources" menu item, cleared
     * once the edited list is confirmed. Saved with the fragment's state.
     */
    public boolean editMode;
    /** The aggregation cards last loaded for the selected category (see showAggregations). */
    public ImmutableList aggregationInfo = EmptyList.EMPTY;
    /**
     * Whether an empty priority list still shows the list state (with the "Add an app" item)
     * instead of the empty-state message: set together with the "Add an app" item's visibility.
     */
    public boolean keepListWhenEmpty;
    /**
     * The screen state last shown by updateState (1 until the first load ends); re-applied when a
     * new view is created for this peer.
     */
    public int initialCategory = 1;

    // The same collaborators under the names other classes of this screen use.
    public final Optional optionalFeature;
    public final FragmentNavigator dataSourceLoader;
    public final UnitsDataStore accountProvider;
    public final UnitsCallbacks2 sessionId;
    public final CardBinder viewTracer;
    public final PriorityAdapter priorityAdapter;
    public final SessionAdapterFactory urlOpener;
    public final DataSourceManager helpNavigator;
    public final Repository eventBus;
    public final Repository callbackRegistry;
    public final FutureCallback stateListener;
    public final ReadDataManager dataProvider;
    public final ReadDataManager priorityWriter;
    public final FutureCallback priorityCallback;
    public final ClickListener2 tracer;

    /**
     * Every field gets its default first; only selectedIndex is then overwritten from
     * preferredCategory.
     */
    public DataSourcesPeer(
            String preferredCategory,
            DataSourcesFragment fragment,
            FragmentNavigator navigator,
            Repository repository,
            ComponentHelper injector,
            CardBinder cardBinder,
            ReadDataManager readDataManager,
            ClickListener2 clickListener,
            UnitsDataStore unitsDataStore,
            Optional filterAccount,
            SessionAdapterFactory adapterFactory,
            DataSourceManager dataSourceManager,
            ComponentRegistry componentRegistry,
            EventCallbacks eventCallbacks,
            HealthDataMigrator migrator) {
        this.dataTypes = EmptyList.EMPTY;
        this.units = UnitsPreferences.DEFAULT_INSTANCE;
        this.selectedIndex = 0;
        this.showAnAppButton = false;
        this.sourcesLoaded = false;
        this.appCount = 0;
        this.callback = new OverridePriorityCallback();
        this.callbacks = new UnitsCallbacks2(this);
        this.fragment = fragment;
        this.navigator = navigator;
        this.repository = repository;
        this.injector = injector;
        this.cardBinder = cardBinder;
        this.readDataManager = readDataManager;
        this.filterAccount = filterAccount;
        this.unitsDataStore = unitsDataStore;
        this.adapterFactory = adapterFactory;
        this.dataSourceManager = dataSourceManager;
        this.adapter = new PriorityAdapter(clickListener, fragment, migrator, cardBinder);
        this.clickListener = clickListener;
        this.componentRegistry = componentRegistry;
        this.eventCallbacks = eventCallbacks;
        // Select the index of the preferred category in the list of supported categories
        DataCategory category = DataCategory.fromName(preferredCategory);
        // indexOf returns -1 for any category other than ACTIVITY or SLEEP, so selectedIndex is 0
        // or 1 only when preferredCategory names one of those two.
        this.selectedIndex = supportedCategories.indexOf(category);
        this.optionalFeature = filterAccount;
        this.dataSourceLoader = navigator;
        this.accountProvider = unitsDataStore;
        this.sessionId = this.callbacks;
        this.viewTracer = cardBinder;
        this.priorityAdapter = this.adapter;
        this.urlOpener = adapterFactory;
        this.helpNavigator = dataSourceManager;
        this.eventBus = repository;
        this.callbackRegistry = repository;
        this.stateListener = this.callback;
        this.dataProvider = readDataManager;
        this.priorityWriter = readDataManager;
        this.priorityCallback = this.callback;
        this.tracer = clickListener;
    }

    /** The loading view of the priority list of {@code fragment} (a DataSourcesFragment). */
    public static LoadingView f(BaseFragment3 fragment) {
        return findEmptyLoadingView((DataSourcesFragment) fragment);
    }

    // Spellings some callers use for the views of this screen.
    public final Spinner categorySpinner() { return findFilterSpinner(); }
    /** The list of the category's apps in priority order (the priority adapter's list). */
    public final RecyclerView categoryList() { return findAppList(); }
    /** The list that holds the "Add an app" item. */
    public final RecyclerView appList() { return findSourcesList(); }

    /**
     * Shows the "Edit sources" menu item only when {@code visible}: the fragment and the event
     * handlers pass whether the list has at least two apps and is not being edited.
     */
    public final void updateMenu(boolean visible) {
        Menu menu = this.menu;
        if (menu != null) {
            MenuItem item = menu.findItem(R.id.reorder_categories);
            if (item != null && item.isVisible() != visible) {
                item.setVisible(visible);
            }
        }
    }

    // Spellings some callers use.
    public final void updateHeader(boolean visible) { updateMenu(visible); }
    public final void setEditButtonVisible(boolean visible) { updateMenu(visible); }

    /**
     * Shows or hides the overflow items (send feedback and the help items) of the menu; they are
     * hidden while the priority list is edited.
     */
    public final void setMenuItemsVisible(boolean visible) {
        Menu menu = this.menu;
        if (menu != null) {
            for (int id : new int[] {R.id.send_feedback_menu_item, R.id.help, R.id.get_android_help}) {
                MenuItem item = menu.findItem(id);
                if (item != null) {
                    item.setVisible(visible);
                }
            }
        }
    }

    // Spelling some callers use.
    public final void setEnabled(boolean visible) { setMenuItemsVisible(visible); }

    /** Shows or hides the "Add an app" item (see setEditMode). */
    public final void setAddAppButtonVisible(boolean visible) {
        keepListWhenEmpty = visible;
        setEditMode(visible);
    }

    // Spellings some callers use for updateState.
    public final void setUiState(int state) { updateState(state); }
    public final void applyCategory(int state) { updateState(state); }

    // Spelling some callers use.
    public final void showAggregationInfo(ImmutableList cards) { showAggregations(cards); }

    /**
     * Selects the category at {@code index} of supportedCategories: both subscriptions switch to
     * the new category's data (aggregations with the current units, then the apps in priority
     * order) and the loading views show until they arrive. The current category does nothing once
     * the apps load for it (a selection restored after onCreate's subscriptions still loads).
     */
    public final void selectCategory(int index) {
        if (index < 0 || index >= supportedCategories.size() || (index == selectedIndex && (secondarySubscription == null
                || ((TaskFactory) secondarySubscription.source()).primary == supportedCategories.get(index)))) {
            return;
        }
        selectedIndex = index;
        if (primarySubscription == null || secondarySubscription == null) {
            // Not subscribed yet: onCreate subscribes with the index set here.
            return;
        }
        findLoadingView(fragment).peer().show();
        findEmptyLoadingView(fragment).peer().show();
        startTask();
        secondarySubscription.run(readDataManager.createRequest((DataCategory) supportedCategories.get(index)));
    }



    public static LoadingView findLoadingView(DataSourcesFragment fragment) {
        return (LoadingView) fragment.I().findViewById(R.id.data_sources_loading_view);
    }

    public static LoadingView findEmptyLoadingView(DataSourcesFragment fragment) {
        return (LoadingView) fragment.I().findViewById(R.id.empty_state_loading_view);
    }

    private final View findSpacerView() {
        return fragment.I().findViewById(R.id.empty_spacer);
    }

    private final TextView findTitleView() {
        return (TextView) fragment.I().findViewById(R.id.sources_title);
    }

    private static ErrorView findErrorView(DataSourcesFragment fragment) {
        return (ErrorView) fragment.I().findViewById(R.id.data_sources_error_view);
    }

    /**
     * Builds a fresh one-item adapter for the "Add an app" action on every call. It is built even
     * outside edit mode, but handed to the sources list only when editMode is true.
     */
    private final void updateAddAnAppButton() {
        AdapterBuilder builder = componentRegistry.newAdapterBuilder();
        ClickActionListener2 action = new ClickActionListener2(this, 3);
        TracingClickListener wrappedAction = new TracingClickListener(
                clickListener,
                "com/google/android/apps/healthdata/managedata/datasources/DataSourcesFragmentPeer",
                "updateAddAnApp",
                526,
                "Add an app button clicked!",
                action);
        builder.addItem(1,
                (appCount > 0) ? -2 : 1,
                ActionItemFactory.create(2132017422,
                        2130968622,
                        wrappedAction,
                        210160));
        MixedItemAdapter adapter = builder.build();
        adapter.setItems(ImmutableList.of(1));
        // Outside edit mode null is passed instead of the adapter just built.
        findSourcesList().setAdapter((!showAnAppButton) ? null : adapter);
    }

    public final RecyclerView findSourcesList() {
        return (RecyclerView) fragment.I().findViewById(R.id.sources_list);
    }

    public final RecyclerView findAppList() {
        return (RecyclerView) fragment.I().findViewById(R.id.app_list);
    }

    public final Spinner findFilterSpinner() {
        return (Spinner) fragment.I().findViewById(R.id.data_type_spinner);
    }

    public final TextView findEmptyText() {
        return (TextView) fragment.I().findViewById(R.id.data_sources_empty_text);
    }

    /**
     * Requires selectedIndex to be 0 or 1; the selected category's title is formatted into string
     * 2132017425.
     */
    public final String getSubtitle() {
        Context context = fragment.x();
        return context.getString(2132017425,
                context.getString(((DataCategory) supportedCategories.get(selectedIndex)).titleResId));
    }

    // Spelling some callers use.
    public final void applyUnits() {
        startTask();
    }

    /**
     * Reads units at call time, so a later units change takes effect only on the next startTask
     * call. Requires taskRunner to be set and selectedIndex to be valid.
     */
    public final void startTask() {
        SubscriptionController runner = primarySubscription;
        DataCategory category = (DataCategory) supportedCategories.get(selectedIndex);
        UnitsPreferences unitsPrefs = units;
        runner.run(new TaskFactory(readDataManager, category, unitsPrefs, 3));
    }

    /**
     * The aggregation error and loading views are hidden first, whatever cards holds. An empty
     * list leaves data_value_container GONE, one card is pinned to all four sides of the
     * container, and two cards get a start pair and an end pair. Only sizes 1 and 2 build card
     * views; any other non-empty size still adds and shows the container.
     */
    public final void showAggregations(ImmutableList cards) {
        DataSourcesFragment fragment = this.fragment;
        View view = fragment.I();
        ((ErrorView) view.findViewById(R.id.aggregation_error_view)).peer().hide();
        LoadingView loadingView = findLoadingView(fragment);
        loadingView.peer().hide();
        // If the cards list is empty, hide the card container view
        if (!cards.isEmpty()) {
            View view2 = fragment.I();
            // Get the inflater from the context of the view
            Context context2 = view2.getContext();
            LayoutInflater inflater = LayoutInflater.from(context2);
            // attachToRoot is false, so the fragment root only supplies layout params; the view is
            // attached later to data_value_container.
            AggregationDataCardsContainerView viewGroup = (AggregationDataCardsContainerView) inflater.inflate(2131558434, (ViewGroup) fragment.I(), false);
            ViewAttributes peer = viewGroup.peer;
            // The container must have set its peer during inflation; otherwise this throws before
            // any card is added.
            if (peer == null) {
                throw new IllegalStateException("peer() called before initialized.");
            }
            // Copied into a new ArrayList, so later changes to the caller's cards do not reach the
            // peer.
            peer.cards = new ArrayList<>(cards);
            int size = ((ArrayList) peer.cards).size();
            if (size != 1) {
                if (size == 2) {
                    peer.clear();

                    // Create start views for the two cards
                    AggregationCardInfo cardInfo1 = (AggregationCardInfo) ((ArrayList) peer.cards).get(0);
                    AggregationCardInfo cardInfo2 = (AggregationCardInfo) ((ArrayList) peer.cards).get(1);
                    Object obj = peer.container;
                    View view3 = (View) obj;
                    // The start cards are set INVISIBLE (4), which still takes part in layout, so
                    // their text views get measured sizes. The end cards are set GONE (8) and take
                    // no space.
                    AggregationCardView view4 = ViewAttributes.createStartCard(cardInfo1, true, view3);
                    AggregationCardView view5 = ViewAttributes.createStartCard(cardInfo2, false, view3);
                    // Keep the start cards invisible until they are laid out
                    view4.setVisibility(4);
                    view5.setVisibility(4);
                    // Add the card views to the container view
                    ConstraintLayout cardContainer = (ConstraintLayout) obj;
                    cardContainer.addView(view4);
                    cardContainer.addView(view5);
                    // Clone the constraints of the container view
                    ConstraintSet constraintSet2 = new ConstraintSet();
                    constraintSet2.clone(cardContainer);
                    // Connect the first card to the container
                    constraintSet2.connect(view4.getId(), 6, 0, 6);
                    constraintSet2.connect(view4.getId(), 3, 0, 3);
                    constraintSet2.connect(view4.getId(), 4, 0, 4);
                    // Connect the end of the first card to the start of the second card
                    constraintSet2.connect(view4.getId(), 7, view5.getId(), 6);
                    // Connect the start of the second card to the end of the first card
                    constraintSet2.connect(view5.getId(), 6, view4.getId(), 7);
                    constraintSet2.connect(view5.getId(), 3, 0, 3);
                    constraintSet2.connect(view5.getId(), 4, 0, 4);
                    // Connect the end of the second card to the container
                    constraintSet2.connect(view5.getId(), 7, 0, 7);
                    // Apply the constraint set to the container view
                    constraintSet2.applyTo(cardContainer);
                    // Pair of the two start cards
                    Pair startPair = new Pair<>(view4, view5);
                    AggregationCardInfo cardInfo3 = (AggregationCardInfo) ((ArrayList) peer.cards).get(0);
                    AggregationCardInfo cardInfo4 = (AggregationCardInfo) ((ArrayList) peer.cards).get(1);
                    // Create end views for the two cards
                    Object obj3 = peer.container;
                    View view6 = (View) obj3;
                    AggregationCardView view7 = ViewAttributes.createEndCard(cardInfo3, true, view6);
                    AggregationCardView view8 = ViewAttributes.createEndCard(cardInfo4, false, view6);
                    // The end cards start out gone
                    view7.setVisibility(8);
                    view8.setVisibility(8);
                    // Add the card views to the container view
                    ConstraintLayout cardContainer2 = (ConstraintLayout) obj3;
                    cardContainer2.addView(view7);
                    cardContainer2.addView(view8);
                    // Stack the end cards vertically in the container view
                    if (null != obj3) {
                        ConstraintSet constraintSet3 = new ConstraintSet();
                        constraintSet3.clone(cardContainer2);
                        constraintSet3.connect(view7.getId(), 6, 0, 6);
                        constraintSet3.connect(view7.getId(), 3, 0, 3);
                        constraintSet3.connect(view7.getId(), 4, view8.getId(), 3);
                        constraintSet3.connect(view7.getId(), 7, 0, 7);
                        constraintSet3.connect(view8.getId(), 3, view7.getId(), 4);
                        constraintSet3.connect(view8.getId(), 6, 0, 6);
                        constraintSet3.connect(view8.getId(), 4, 0, 4);
                        constraintSet3.connect(view8.getId(), 7, 0, 7);
                        constraintSet3.applyTo(cardContainer2);
                    }
                    // Pair of the two end cards
                    Pair endPair = new Pair<>(view7, view8);
                    // Find the text views of the start cards
                    TextView view9 = (TextView) ((AggregationCardView) startPair.first).findViewById(R.id.session_card_duration);
                    TextView view10 = (TextView) ((AggregationCardView) startPair.second).findViewById(R.id.session_card_duration);
                    TextView view11 = (TextView) ((AggregationCardView) startPair.first).findViewById(R.id.session_card_distance);
                    TextView view12 = (TextView) ((AggregationCardView) startPair.second).findViewById(R.id.session_card_distance);
                    // Continue once the first text view has been laid out
                    LayoutRemovalListener listener = new LayoutRemovalListener(peer, view9, view10, view11, view12, startPair, endPair);
                    // Attached to the first duration view's tree observer, so it runs after layout
                    // passes, once the four text views are measured; it stays registered until
                    // something removes it.
                    view9.getViewTreeObserver().addOnGlobalLayoutListener(listener);
                }
            }
            else {
                // A single card is inflated, bound and pinned to the container; every other child
                // is then removed.
                peer.clear();
                AggregationCardInfo cardInfo = (AggregationCardInfo) ((ArrayList) peer.cards).get(0);
                Object obj2 = peer.container;
                ConstraintLayout obj4 = (ConstraintLayout) obj2;
                view2 = LayoutInflater.from(obj4.getContext()).inflate(2131558433, (ViewGroup) obj2, false);
                // Convert the view to an AggregationCardView
                AggregationCardView view3 = (AggregationCardView) view2;
                // Bind the card info to the card
                view3.peer().bindCard(2, cardInfo);
                // Set the layout params for the card
                ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(-1, -2);
                view3.setLayoutParams(layoutParams);
                // Add the card to the container
                obj4.addView(view3);
                // Connect all four sides of the card to the container
                ConstraintSet constraintSet = new ConstraintSet();
                constraintSet.clone(obj4);
                constraintSet.connect(view3.getId(), 6, 0, 6);
                constraintSet.connect(view3.getId(), 3, 0, 3);
                constraintSet.connect(view3.getId(), 4, 0, 4);
                constraintSet.connect(view3.getId(), 7, 0, 7);
                constraintSet.applyTo(obj4);
                // Remove every other child view from the container
                if (null != obj2) {
                    // Walks from the last child down so removeViewAt does not shift children not
                    // yet visited. With children [old, old, card], index 2 is kept and indices 1
                    // and 0 are removed.
                    int i = obj4.getChildCount() - 1;
                    for (int index = i; index >= 0; index--) {
                        View v = obj4.getChildAt(index);
                        if (v != view3) {
                            obj4.removeViewAt(index);
                        }
                    }
                }
            }
            // Get the data value container view, remove all child views, and add the card container view
            FrameLayout valueContainer = (FrameLayout) fragment.I().findViewById(R.id.data_value_container);
            // Remove existing views from the layout
            valueContainer.removeAllViews();
            // Add the card container view to the layout
            valueContainer.addView(viewGroup);
            // Make the aggregation card view visible
            valueContainer.setVisibility(0);
        }
        else {
            // GONE (8), so the empty container takes no space.
            View card = fragment.I().findViewById(R.id.data_value_container);
            // Hide the view
            card.setVisibility(8);
        }
    }

    /**
     * Does nothing while menu is null or lacks stop_editing_sources, and calls setVisible only
     * when the value actually changes.
     */
    public final void setMenuItemVisible(boolean visible) {
        Menu menu = this.menu;
        if (null != menu) {
            MenuItem item = menu.findItem(R.id.stop_editing_sources);
            if (null != item) {
                boolean isVisible = item.isVisible();
                if (isVisible != visible) {
                    item.setVisible(visible);
                }
            }
        }
    }

    /**
     * An unchanged value returns at once; otherwise the add-app adapter is rebuilt for the new
     * mode.
     */
    public final void setEditMode(boolean editMode) {
        if(this.showAnAppButton == editMode) return;
        this.showAnAppButton = editMode;
        updateAddAnAppButton();
    }
    
    /**
     * The switch is on state - 1: state 2 shows the error view, state 3 shows message 2132017424
     * with the subtitle, and any other state shows the title, empty text and app list.
     */
    public final void updateState(int state) {
        this.initialCategory = state;
        switch (state - 1) {
            case 1: {
                DataSourcesFragment fragment = this.fragment;
                findEmptyLoadingView(fragment).peer().hide();
                findAppList().setVisibility(8);
                // Both failure states pass null to the sources list whatever editMode holds; only
                // the default branch calls updateAddAnAppButton.
                findSourcesList().setAdapter(null);
                findTitleView().setVisibility(8);
                findSpacerView().setVisibility(8);
                findEmptyText().setVisibility(8);
                updateMenu(false);
                findErrorView(fragment).peer().show();
                return;
            }
            case 2: {
                DataSourcesFragment fragment = this.fragment;
                findEmptyLoadingView(fragment).peer().hide();
                findAppList().setVisibility(8);
                findSourcesList().setAdapter(null);
                findTitleView().setVisibility(8);
                findErrorView(fragment).peer().showMessage(2132017424);
                // Unlike state 2, the spacer and empty text stay visible here, with the subtitle
                // as the text.
                findSpacerView().setVisibility(0);
                findEmptyText().setVisibility(0);
                findEmptyText().setText(this.getSubtitle());
                return;
            }
            default: {
                // Hide the loading view
                DataSourcesFragment fragment = this.fragment;
                findEmptyLoadingView(fragment).peer().hide();
                // Hide the error view
                findErrorView(fragment).peer().hide();
                // Show the title, spacer, empty text, and app list views
                findTitleView().setVisibility(0);
                findSpacerView().setVisibility(0);
                findEmptyText().setVisibility(0);
                findEmptyText().setText(2132017426);
                findAppList().setVisibility(0);
                // Update the "Add an App" button
                updateAddAnAppButton();
            }
        }
    }
}
