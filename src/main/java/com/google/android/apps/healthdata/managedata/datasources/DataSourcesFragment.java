/*
 * Shows health data sources grouped by category: a spinner picks the category, and a reorderable
 * priority list and an app list show the sources. All screen state and logic live in a
 * DataSourcesPeer, built once in onAttach(Context) from the injected component. Every later
 * callback reaches it through peer(), which throws before that point or after onDestroy. onCreate
 * subscribes the peer's data loads, onViewCreated restores saved state and binds the spinner,
 * lists and touch helper, onDestroyView detaches the adapters, and onSaveInstanceState writes the
 * keys onViewCreated reads back. Most callbacks are wrapped in a trace that is ended on both the
 * normal and the exceptional path.
 */
package com.google.android.apps.healthdata.managedata.datasources;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.Optional;
import java.util.stream.Stream;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import unnamed.BaseFragment3;
import unnamed.ComponentTracker;
import unnamed.DataSourcesPeer;
import unnamed.ErrorMessages;
import unnamed.BaseFragment3;
import unnamed.FragmentCallbackHolder;
import unnamed.NavControllerFactory;
import unnamed.ComponentHolder2;
import unnamed.ActivityComponent;
import unnamed.DataCategory;
import unnamed.EventListenerRegistry;
import unnamed.EventCallbacks;
import unnamed.TaskFactory;
import unnamed.UnitsDataStore;
import unnamed.HealthDataMigrator;
import unnamed.DispatchConsumer;
import unnamed.SwitchingConsumer;
import unnamed.CardBinder;
import unnamed.PriorityAdapter;
import unnamed.PriorityTouchCallback;
import unnamed.PriorityLayoutManager;
import unnamed.SwitchFunction3;
import unnamed.ReadDataManager;
import unnamed.SessionAdapterFactory;
import unnamed.DataSourceManager;
import unnamed.ComponentRegistry;
import unnamed.FragmentChecks;
import unnamed.Repository;
import unnamed.FragmentNavigator;
import unnamed.TracedLifecycleObserver;
import unnamed.ComponentFragmentMarker;
import unnamed.ComponentContextWrapper;
import unnamed.ComponentManager;
import unnamed.DataSourcesFragmentBase;
import unnamed.TraceFlags;
import unnamed.ResourceHandle;
import unnamed.ComponentOwner;
import unnamed.ResourceHandle;
import unnamed.ClickListener2;
import unnamed.ComponentHandle;
import unnamed.Futures;
import unnamed.Loggable;
import unnamed.HandlerResult;
import unnamed.EventHandler;
import unnamed.EventSource;
import unnamed.ScopeManager;
import unnamed.ImmutableSetCollector;
import unnamed.ImmutableList;
import unnamed.ActionsController;
import unnamed.ComponentManager;
import unnamed.ComponentHelper;
import unnamed.ComponentContextWrapper2;
import unnamed.ComponentHolder3;
import unnamed.ItemTouchHelper;
import unnamed.ResultMapper;
import unnamed.WorkerUtils;
import unnamed.SpinnerSelectionListener;
import unnamed.Preconditions2;

public final class DataSourcesFragment extends DataSourcesFragmentBase implements ComponentHolder3, ComponentFragmentMarker, ComponentOwner, ScopeManager, EventSource {
    /**
     * Holds the current scope handle, read by getScope through its c field and changed by
     * enterScope and exitScope. It also opens the traces that wrap the lifecycle callbacks,
     * through j(), h(), b() and a().
     */
    private final ComponentTracker state = new ComponentTracker(this);

    /**
     * Component-aware wrapper around the framework context, created lazily by getContext and
     * reused on later calls.
     */
    private Context wrappedContext;
    /**
     * Set by onDestroy. After that, peer() throws and onAttach(Context) refuses to attach this
     * instance again.
     */
    private boolean destroyed;
    /**
     * Returned as this fragment's lifecycle and handed to the TracedLifecycleObserver registered
     * when the peer is created.
     */
    private final FragmentCallbackHolder callbackHolder = new FragmentCallbackHolder(this);
    /**
     * Null until the first onAttach(Context). It is never reassigned, because creation is guarded
     * by a null check.
     */
    private DataSourcesPeer peer;
    /**
     * Registry behind registerEventHandler and dispatchEvent. onDestroyView clears its handlers
     * when the view field is null.
     */
    private final EventListenerRegistry clientHolder = new EventListenerRegistry((byte[]) null, (byte[]) null);

    @Deprecated
    public DataSourcesFragment() {
        // Only runs FragmentChecks.verify(); the peer is not built here but in onAttach(Context).
        FragmentChecks.verify();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle savedInstanceState) {
        // Starts the trace that the endTrace calls below close. The catch block ends it before
        // rethrowing, so a failure never leaves the trace open.
        state.j();
        View view;
        try {
            super.onCreateView(inflater, group, savedInstanceState);
            // Throws IllegalStateException if onAttach(Context) has not yet built the peer.
            DataSourcesPeer peer = peer();
            unnamed.BaseFragment3 fragment = peer.fragment;
            peer.optionalFeature.isPresent();
            fragment.av();
            // Starts loading data sources for the current account and the peer's session id before
            // the layout is inflated.
            peer.dataSourceLoader.q(peer.accountProvider.a(), peer.sessionId);
            // attachToRoot is false because the framework adds the returned view to the container
            // itself.
            view = inflater.inflate(R.layout.data_sources_tablet_fragment, group, false);
            if (view == null) {
                WorkerUtils.k(this, peer());
            }
        } catch (Throwable e) {
            // If ending the trace also fails, that failure is attached to the original exception
            // as suppressed, so the original one is what propagates.
            try {
                TraceFlags.endTrace();
            } catch (Throwable th) {
                e.addSuppressed(th);
            }
            throw e;
        }
        TraceFlags.endTrace();
        return view;
    }

    @Override
    public final FragmentCallbackHolder getLifecycle() {
        return callbackHolder;
    }

    @Override
    public final void onAttach(Activity activity) {
        // This older overload only traces the super call; the peer is created in
        // onAttach(Context).
        state.j();
        try {
            super.onAttach(activity);
        } catch (Throwable e) {
            try {
                TraceFlags.endTrace();
            } catch (Throwable th) {
                e.addSuppressed(th);
            }
            throw e;
        }
        TraceFlags.endTrace();
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        DataSourcesPeer peer = peer();
        inflater.inflate(R.menu.fragment_data_sources_menu, menu);
        Optional optional = peer.optionalFeature;
        MenuItem item = menu.findItem(R.id.send_feedback_menu_item);
        optional.isPresent();
        // The feedback item is made visible whether or not the optional feature is present.
        item.setVisible(true);
        // The peer keeps the menu so that updateMenu and setMenuItemsVisible can later change its
        // items outside this callback.
        peer.menu = menu;
        // Reordering is offered only with more than one app and outside edit mode. For example,
        // appCount 3 with editMode false gives true, while appCount 1 or editMode true gives
        // false.
        boolean enabled = peer.appCount > 1 && !peer.editMode;
        peer.updateMenu(enabled);
    }

    public final DataSourcesPeer peer() {
        // The two checks split the two invalid windows: before onAttach(Context) created the peer,
        // and after onDestroy set destroyed.
        DataSourcesPeer peer = this.peer;
        if (peer == null) {
            throw new IllegalStateException("peer() called before initialized.");
        }
        if (this.destroyed) {
            throw new IllegalStateException("peer() called after destroyed.");
        }
        return peer;
    }

    @Override
    public final ComponentHandle getScope() {
        return (ComponentHandle) state.c;
    }

    @Override
    public final Locale getLocale() {
        return Futures.bz(this);
    }

    @Override
    public final void enterScope(ComponentHandle scope, boolean restoring) {
        // Hands the scope and the restoring flag to the tracker, which stores it so getScope can
        // return it.
        state.c(scope, restoring);
    }

    @Override
    public final void exitScope(ComponentHandle scope) {
        // Only records the exited scope in the tracker's d field; c, which getScope reads, is left
        // as it is.
        state.d = scope;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        state.j();
        try {
            // The root view is recorded before any peer work, so code run during binding can reach
            // it.
            Futures.V(this).rootView = view;
            peer();
            WorkerUtils.k(this, peer());
            super.onViewCreated(view, bundle);
            DataSourcesPeer peer = peer();
            CardBinder viewTracer = peer.viewTracer;
            viewTracer.announceView(view, 210152);
            // Restores what onSaveInstanceState wrote. Missing keys leave the peer's current
            // values, and parseBoolean turns anything other than "true", including null, into
            // false.
            if (bundle != null) {
                if (bundle.containsKey("selected_category_key")) {
                    peer.selectedIndex = bundle.getInt("selected_category_key");
                }
                if (bundle.containsKey("show_an_app_button_key")) {
                    peer.showAnAppButton = Boolean.parseBoolean(bundle.getString("show_an_app_button_key"));
                }
                if (bundle.containsKey("edit_mode_key")) {
                    peer.editMode = Boolean.parseBoolean(bundle.getString("edit_mode_key"));
                }
            }
            // Applied after the restore above, so the peer's saved flags are already in place when
            // the initial category is set.
            peer.applyCategory(peer.initialCategory);
            Resources resources = view.getResources();
            Spinner spinner = peer.categorySpinner();
            viewTracer.announceView(spinner, 210157);
            Context context = spinner.getContext();
            // Maps each entry of categories to a label taken from the view's resources, keeping
            // their order. Spinner position i therefore names categories.get(i); for example,
            // selectedIndex 2 selects the third category.
            Stream stream = DataSourcesPeer.categories.stream().map(new SwitchFunction3(resources, 1));
            int i = ImmutableList.INIT_FLAG;
            List categoryNames = (List) stream.collect(ImmutableSetCollector.TO_LIST);
            ArrayAdapter adapter = new ArrayAdapter(context, android.R.layout.simple_spinner_dropdown_item, categoryNames);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinner.setAdapter(adapter);
            // Restores the spinner to the peer's selectedIndex. The selection listener is attached
            // only on the next line.
            spinner.setSelection(peer.selectedIndex);
            spinner.setOnItemSelectedListener(new SpinnerSelectionListener(peer, 3));
            Resources titleResources = view.getResources();
            ((TextView) view.findViewById(R.id.category_title)).setText(titleResources.getString(R.string.fragment_data_sources_categories_hint));
            RecyclerView categoryList = peer.categoryList();
            unnamed.BaseFragment3 fragment = peer.fragment;
            fragment.requireContext();
            PriorityAdapter priorityAdapter = peer.priorityAdapter;
            // The layout manager is built around the same adapter that the list uses below.
            PriorityLayoutManager priorityLayoutManager = new PriorityLayoutManager(priorityAdapter);
            categoryList.setLayoutManager(priorityLayoutManager);
            if (priorityAdapter.getItemCount() > 0) {
                DataSourcesPeer.f(fragment).d().a();
            }
            categoryList.setAdapter(priorityAdapter);
            // Dragging in the category list is driven by an ItemTouchHelper over a
            // PriorityTouchCallback on the same adapter. The adapter reaches the helper through
            // the ActionsController it stores as its listener.
            PriorityTouchCallback itemTouchCallback = new PriorityTouchCallback(priorityAdapter);
            ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemTouchCallback);
            priorityAdapter.listener = new ActionsController(itemTouchHelper);
            // Edit mode and the show-an-app flag are applied before the touch helper is attached,
            // so the list starts in the restored mode.
            priorityAdapter.setEditMode(peer.editMode, peer.showAnAppButton);
            itemTouchHelper.attachToRecyclerView(categoryList);
            // Only the app list's layout manager is set here; its adapter is not attached in this
            // method.
            RecyclerView appList = peer.appList();
            fragment.requireContext();
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(1);
            appList.setLayoutManager(linearLayoutManager);
        } catch (Throwable e) {
            try {
                TraceFlags.endTrace();
            } catch (Throwable th) {
                e.addSuppressed(th);
            }
            throw e;
        }
        TraceFlags.endTrace();
    }

    @Override
    public final void setArguments(Bundle bundle) {
        // Arguments may be set only once. Passing the same bundle again is allowed, but a
        // different bundle fails checkArgument.
        Bundle arguments = this.arguments;
        Preconditions2.checkArgument(arguments == null || arguments == bundle, "Cannot overwrite fragment arguments. See - http://docs.example/tiktok/dev/dagger/fragmentpeers.md#argument");
        super.setArguments(bundle);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The handle from the tracker is closed on both the normal and the exceptional path.
        ResourceHandle trace = state.h();
        boolean z;
        try {
            super.onOptionsItemSelected(item);
            DataSourcesPeer peer = peer();
            int itemId = item.getItemId();
            // Every item matched below counts as handled. Any other item returns whatever the
            // navigation attempt reports.
            z = true;
            if (itemId == R.id.reorder_categories) {
                // Entering reorder mode disables the reorder action, hides the menu items and
                // switches the adapter to edit mode, keeping the current show-an-app flag.
                peer.editMode = true;
                peer.updateMenu(false);
                peer.setMenuItemsVisible(false);
                peer.priorityAdapter.setEditMode(true, peer.showAnAppButton);
            } else if (item.getItemId() == R.id.send_feedback_menu_item) {
                peer.optionalFeature.ifPresent(new SwitchingConsumer(2));
            } else if (item.getItemId() == R.id.get_android_help) {
                peer.urlOpener.a("https://support.example/android?p=get_started_hc");
            } else if (item.getItemId() == R.id.help) {
                peer.helpNavigator.d();
            } else {
                // Items not matched above are resolved as navigation destinations through the
                // fragment's nav controller.
                z = ResultMapper.navigateToMenuItem(item, NavControllerFactory.forFragment(peer.fragment));
            }
        } catch (Throwable e) {
            try {
                trace.close();
            } catch (Throwable th) {
                e.addSuppressed(th);
            }
            throw e;
        }
        trace.close();
        return z;
    }

    // Wraps the inflater twice so inflated views see the component-aware contexts.
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        state.j();
        LayoutInflater inflater;
        try {
            LayoutInflater layoutInflaterSuper = super.onGetLayoutInflater(savedInstanceState);
            // The inflater is wrapped twice: first over a ComponentContextWrapper2, then a
            // ComponentContextWrapper around that clone. The second wrapper is the outermost
            // context seen by inflated views.
            LayoutInflater componentInflater = layoutInflaterSuper.cloneInContext(new ComponentContextWrapper2(layoutInflaterSuper, this));
            inflater = componentInflater.cloneInContext(new ComponentContextWrapper(this, componentInflater));
        } catch (Throwable e) {
            try {
                TraceFlags.endTrace();
            } catch (Throwable th) {
                e.addSuppressed(th);
            }
            throw e;
        }
        TraceFlags.endTrace();
        return inflater;
    }

    @Override
    public final HandlerResult dispatchEvent(Loggable event) {
        // Events are routed to the handlers registered in clientHolder.
        return this.clientHolder.dispatchEvent(event);
    }

    @Override
    public final void onAttach(Context context) {
        state.j();
        try {
            // A destroyed instance cannot be reattached; the caller must create a new fragment.
            if (this.destroyed) {
                throw new IllegalStateException("A Fragment cannot be attached more than once. Instead, create a new Fragment instance.");
            }
            super.onAttach(context);
            // The peer is built only on the first attach, so later attaches reuse the existing
            // peer and observer.
            if (this.peer == null) {
                Object obj;
                try {
                    // Component lookup runs inside a named trace section that is closed on every
                    // path.
                    ResourceHandle componentTrace = Preconditions2.beginSection(117, DataSourcesFragment.class, "CreateComponent");
                    try {
                        obj = (ComponentHolder2) generatedComponent();
                    } catch (Throwable th) {
                        try {
                            componentTrace.close();
                        } catch (Throwable th2) {
                            th.addSuppressed(th2);
                        }
                        throw th;
                    }
                    componentTrace.close();
                } catch (ClassCastException e) {
                    throw new IllegalStateException("Missing entry point. If you're in a test with explicit entry points specified in your @TestRoot, check that you're not missing the one for this class.", e);
                }
                ResourceHandle peerTrace = Preconditions2.beginSection(118, DataSourcesFragment.class, "CreatePeer");
                try {
                    String name = ((ComponentHolder2) obj).accountName();
                    unnamed.BaseFragment3 fragment = ((ComponentHolder2) obj).fragment;
                    // The component's fragment must be this class. Any other type fails here with
                    // a message naming the type found.
                    if (!(fragment instanceof DataSourcesFragment)) {
                        throw new IllegalStateException(ErrorMessages.wrongTypeMessage(fragment, DataSourcesPeer.class, "Attempt to inject a Fragment wrapper of type "));
                    }
                    DataSourcesFragment dataSourcesFragment = (DataSourcesFragment) fragment;
                    FragmentNavigator listAdapter2 = (FragmentNavigator) ((ComponentHolder2) obj).navigatorProvider.get();
                    Repository repository = (Repository) ((ComponentHolder2) obj).repositoryProvider.get();
                    ComponentHelper taskScheduler = ((ComponentHolder2) obj).componentHelper();
                    ActivityComponent subcomponent = ((ComponentHolder2) obj).activityComponent;
                    CardBinder viewTracer = subcomponent.ah();
                    ReadDataManager readDataManager = ((ComponentHolder2) obj).readDataManager();
                    ClickListener2 errorReporter2 = (ClickListener2) subcomponent.appComponent.clickListenerProvider.get();
                    UnitsDataStore unitsDataStore = ((ComponentHolder2) obj).getUnitsDataStore();
                    // Optional.of requires a non-null value, so a null from optionalSource throws
                    // NullPointerException here.
                    Optional optional = Optional.of(((ComponentHolder2) obj).optionalSource.value());
                    SessionAdapterFactory resources2 = ((ComponentHolder2) obj).getSessionAdapterFactory();
                    DataSourceManager preferences = ((ComponentHolder2) obj).getDataSourceManager();
                    ComponentRegistry adapterProvider = ((ComponentHolder2) obj).componentRegistry();
                    EventCallbacks eventLogger = ((ComponentHolder2) obj).eventCallbacks();
                    HealthDataMigrator healthDataMigrator = subcomponent.f();
                    // The peer receives the account name, this fragment and the fourteen
                    // dependencies taken from the component and its subcomponents, in constructor
                    // order.
                    this.peer = new DataSourcesPeer(name, dataSourcesFragment, listAdapter2, repository, taskScheduler, viewTracer, readDataManager, errorReporter2, unitsDataStore, optional, resources2, preferences, adapterProvider, eventLogger, healthDataMigrator);
                } catch (Throwable th) {
                    try {
                        peerTrace.close();
                    } catch (Throwable th2) {
                        th.addSuppressed(th2);
                    }
                    throw th;
                }
                peerTrace.close();
                // The lifecycle observer is added in the same branch that creates the peer, so it
                // is registered once per instance.
                this.fragmentLifecycle.addObserver(new TracedLifecycleObserver(this.state, this.callbackHolder));
            }
        } catch (Throwable e) {
            try {
                TraceFlags.endTrace();
            } catch (Throwable th) {
                e.addSuppressed(th);
            }
            throw e;
        }
        TraceFlags.endTrace();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        this.state.j();
        try {
            super.onCreate(bundle);
            // Required for onCreateOptionsMenu and onOptionsItemSelected to be called.
            setHasOptionsMenu(true);
            DataSourcesPeer peer = peer();
            FragmentNavigator listAdapter2 = peer.navigator;
            ReadDataManager readDataManager = peer.readDataManager;
            ImmutableList immutableList = DataSourcesPeer.categories;
            // The loads use the category at the peer's selectedIndex as it stands now.
            // onViewCreated, which restores the index from the bundle, runs after onCreate.
            TaskFactory taskFactory = new TaskFactory(readDataManager, (DataCategory) immutableList.get(peer.selectedIndex), peer.units, 3);
            DispatchConsumer entityBuilder = new DispatchConsumer(peer, 7);
            DispatchConsumer entityBuilder2 = new DispatchConsumer(peer, 8);
            // Both subscriptions are stored on the peer. Each gets two DispatchConsumer callbacks
            // into the peer, told apart by their case numbers.
            peer.primarySubscription = listAdapter2.h(R.id.data_sources_delay_task_tag, taskFactory, entityBuilder, entityBuilder2);
            peer.secondarySubscription = listAdapter2.subscribeWithHandle(2131362117, readDataManager.createRequest((DataCategory) immutableList.get(peer.selectedIndex)), new DispatchConsumer(peer, 9), new DispatchConsumer(peer, 10));
            // Registers the peer's state listener on its event bus for the rest of the fragment's
            // life.
            peer.eventBus.h(peer.stateListener);
        } catch (Throwable e) {
            try {
                TraceFlags.endTrace();
            } catch (Throwable th) {
                e.addSuppressed(th);
            }
            throw e;
        }
        TraceFlags.endTrace();
    }

    @Override
    public final void onDestroyView() {
        ResourceHandle trace = this.state.b();
        try {
            super.onDestroyView();
            DataSourcesPeer peer = peer();
            // Drops the adapter's ActionsController and detaches every adapter, so no adapter
            // refers to the views being destroyed. The adapters stay on the peer for the next
            // view.
            peer.priorityAdapter.listener = null;
            peer.categoryList().setAdapter(null);
            peer.categorySpinner().setAdapter(null);
            peer.appList().setAdapter(null);
            // Handlers are cleared only when the view field is already null at this point.
            if (this.view == null) {
                this.clientHolder.clearHandlers();
            }
        } catch (Throwable e) {
            try {
                trace.close();
            } catch (Throwable th) {
                e.addSuppressed(th);
            }
            throw e;
        }
        trace.close();
    }

    @Override
    public final void onDestroy() {
        ResourceHandle trace = this.state.a();
        try {
            super.onDestroy();
            // Set after super.onDestroy, so code run by super can still call peer(); afterwards
            // peer() throws.
            this.destroyed = true;
        } catch (Throwable e) {
            try {
                trace.close();
            } catch (Throwable th) {
                e.addSuppressed(th);
            }
            throw e;
        }
        trace.close();
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        state.j();
        try {
            super.onSaveInstanceState(bundle);
            DataSourcesPeer peer = peer();
            // Writes the keys onViewCreated reads back. The two flags are stored as strings, which
            // matches the parseBoolean calls there.
            bundle.putInt("selected_category_key", peer.selectedIndex);
            // The adapter's items are copied into an ArrayList because putParcelableArrayList
            // takes that type.
            bundle.putParcelableArrayList("app_info_list_key", new ArrayList(ImmutableList.o(peer.priorityAdapter.items)));
            bundle.putString("show_an_app_button_key", String.valueOf(peer.showAnAppButton));
            bundle.putString("edit_mode_key", String.valueOf(peer.editMode));
        } catch (Throwable e) {
            try {
                TraceFlags.endTrace();
            } catch (Throwable th) {
                e.addSuppressed(th);
            }
            throw e;
        }
        TraceFlags.endTrace();
    }

    @Override
    protected final ComponentManager createComponentManager() {
        return new ComponentManager(this);
    }

    @Override
    public final void registerEventHandler(Class cls, EventHandler eventHandler) {
        this.clientHolder.registerEventHandler(cls, eventHandler);
    }

    @Override
    public final Context getContext() {
        // Returns null while detached. Otherwise the wrapper is built on the first call that has a
        // base context and then reused.
        if (super.getContext() == null) {
            return null;
        }
        if (this.wrappedContext == null) {
            this.wrappedContext = new ComponentContextWrapper(this, super.getContext());
        }
        return this.wrappedContext;
    }
}
