package com.google.android.apps.healthdata.data.ui.alldata;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.Executor;

import unnamed.Accumulator;
import unnamed.AppComponentImpl;
import unnamed.BaseFragment3;
import unnamed.ClickListener2;
import unnamed.ComponentContextWrapper;
import unnamed.ComponentContextWrapper2;
import unnamed.ComponentFragmentMarker;
import unnamed.ComponentHandle;
import unnamed.ComponentHolder2;
import unnamed.ComponentManager;
import unnamed.ComponentOwner;
import unnamed.ComponentTracker;
import unnamed.Converters;
import unnamed.DataCategory;
import unnamed.DataReader;
import unnamed.DataTask;
import unnamed.DispatchingConsumer;
import unnamed.ErrorMessages;
import unnamed.EventHandler;
import unnamed.EventListenerRegistry;
import unnamed.EventSource;
import unnamed.FragmentChecks;
import unnamed.FragmentLifecycleRegistry;
import unnamed.FragmentNavigator;
import unnamed.FutureResult;
import unnamed.HandlerResult;
import unnamed.HiltAllDataFragment;
import unnamed.ImmutableList;
import unnamed.Loggable;
import unnamed.PermissionGroupMapper;
import unnamed.Preconditions2;
import unnamed.R;
import unnamed.Repository;
import unnamed.ResourceHandle;
import unnamed.ResultMapper;
import unnamed.ScopeManager;
import unnamed.TracedLifecycleObserver;
import unnamed.TracingCompoundButtonListener;

/**
 * All data types that hold data, from all apps; in its selection mode, checked types can be
 * deleted.
 */
public final class AllDataFragment extends HiltAllDataFragment
        implements ComponentFragmentMarker, ComponentOwner, ScopeManager, EventSource {
    private final ComponentTracker tracer = new ComponentTracker(this);
    private final FragmentLifecycleRegistry lifecycleRegistry = new FragmentLifecycleRegistry(this);
    private Accumulator peer;
    /** Set in onDestroy; a destroyed fragment is never attached again. */
    private boolean destroyed;
    private Context context;
    /** The handlers of the events that the fragment's views send up. */
    private final EventListenerRegistry eventRegistry = new EventListenerRegistry();

    /** The framework re-creates the fragment through this constructor. */
    @Deprecated
    public AllDataFragment() {
        FragmentChecks.verify();
    }

    @Override
    public FragmentLifecycleRegistry getLifecycle() {
        return lifecycleRegistry;
    }

    @Override
    public void onAttach(Activity activity) {
        try (ResourceHandle trace = tracer.startTrace()) {
            super.onAttach(activity);
        }
    }

    @Override
    public void onAttach(Context context) {
        try (ResourceHandle trace = tracer.startTrace()) {
            if (destroyed) {
                throw new IllegalStateException(
                        "A Fragment cannot be attached more than once. Instead, create a new Fragment instance.");
            }
            super.onAttach(context);
            // The peer and the lifecycle forwarding are set up on the first attach only.
            if (peer == null) {
                createPeer();
                fragmentLifecycle.addObserver(new TracedLifecycleObserver(tracer, lifecycleRegistry));
            }
        }
    }

    private void createPeer() {
        ComponentHolder2 component;
        try (ResourceHandle section =
                Preconditions2.beginSection(233, AllDataFragment.class, "CreateComponent")) {
            component = (ComponentHolder2) generatedComponent();
        } catch (ClassCastException e) {
            throw new IllegalStateException(
                    "Missing entry point. If you're in a test with explicit entry points specified in"
                            + " your @TestRoot, check that you're not missing the one for this class.",
                    e);
        }
        try (ResourceHandle section =
                Preconditions2.beginSection(234, AllDataFragment.class, "CreatePeer")) {
            BaseFragment3 fragment = component.fragment;
            // The component must have been built for this fragment; a wrapper of another type is refused.
            if (!(fragment instanceof AllDataFragment)) {
                throw new IllegalStateException(ErrorMessages.wrongTypeMessage(fragment, Accumulator.class,
                        "Attempt to inject a Fragment wrapper of type "));
            }
            AppComponentImpl app = component.appComponent;
            peer = new Accumulator((AllDataFragment) fragment,
                    (ClickListener2) app.clickListenerProvider.get(), component.componentRegistry(),
                    component.eventCallbacks(), component.dataReader(), (Repository) component.repositoryProvider.get());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try (ResourceHandle trace = tracer.startTrace()) {
            super.onCreate(savedInstanceState);
            // Futures callbacks are registered before any future is listened to with them.
            peer().callbacks.register(peer().deleteCallback);
            if (savedInstanceState != null && savedInstanceState.getBoolean("selection_mode")) {
                // Back in the selection mode it was left in (turned, or its process ended), with the
                // same types checked, for the deletion dialog the framework restores too.
                Accumulator allData = peer();
                allData.normalMode = false;
                allData.selectionMode = true;
                allData.selectAll = allData.showAll = savedInstanceState.getBoolean("select_all");
                allData.actionBarVisibility = allData.checkBoxVisibility = allData.bottomBarVisibility = View.VISIBLE;
                allData.selectedTypes.putAll((Map) savedInstanceState.getSerializable("selected_types"));
            }
            // The menu enters and leaves the selection mode and deletes the checked types.
            setHasOptionsMenu(true);
            // The permission groups that hold data of any app, in the order of the categories;
            // reloaded when the stored data changes (after a deletion, too).
            ComponentHolder2 component = (ComponentHolder2) generatedComponent();
            AppComponentImpl app = component.appComponent;
            DataTask source = new DataTask() {
                @Override
                public FutureResult execute() {
                    Executor executor = (Executor) app.executorProvider.get();
                    List types = new ArrayList();
                    for (DataCategory category : DataCategory.values()) {
                        types.addAll(category.dataTypes);
                    }
                    return Converters.queryRecordedTypes(app.asyncDatabase(), types, Optional.empty(), executor)
                            .transform(recorded -> {
                                Collection groups = PermissionGroupMapper.groupsOf(recorded);
                                List inOrder = new ArrayList();
                                for (DataCategory category : DataCategory.values()) {
                                    category.permissionGroups.stream().filter(groups::contains).forEach(inOrder::add);
                                }
                                return ImmutableList.copyOf(inOrder);
                            }, executor);
                }

                @Override
                public Object getEmptyResult() {
                    return DataReader.METRIC_DATA_KEY;
                }
            };
            ((FragmentNavigator) component.navigatorProvider.get()).subscribe(R.id.recycler_view, source,
                    new DispatchingConsumer(peer(), 2), new DispatchingConsumer(peer(), 3));
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("selection_mode", peer().selectionMode);
        outState.putBoolean("select_all", peer().selectAll);
        outState.putSerializable("selected_types", new HashMap(peer().selectedTypes));
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        peer().onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try (ResourceHandle trace = tracer.startTrace()) {
            super.onCreateView(inflater, container, savedInstanceState);
            // Fails before inflating if the peer is missing or the fragment was destroyed.
            peer();
            return inflater.inflate(R.layout.fragment_all_data, container, false);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        try (ResourceHandle trace = tracer.startTrace()) {
            super.onViewCreated(view, savedInstanceState);
            RecyclerView recyclerView = Accumulator.getRecyclerView(this);
            recyclerView.setLayoutManager(new LinearLayoutManager());
            recyclerView.setAdapter(peer().adapter);
            // The handlers act on the views, so they live as long as the view does.
            ResultMapper.registerCodecs(this, peer());
            // The "select all" box checks or unchecks every type; the row shows in the selection mode.
            Accumulator allData = peer();
            CheckBox selectAll = (CheckBox) Accumulator.getSelectAllView(this).peer().target;
            selectAll.setOnCheckedChangeListener(new TracingCompoundButtonListener(allData.tracer,
                    "com/google/android/apps/healthdata/data/ui/alldata/AllDataFragmentPeer", "onViewCreated", 0,
                    "AllDataFragmentPeer: selectAllCheckbox checked change",
                    (button, checked) -> allData.onSelectAllChanged(checked)));
            allData.refreshState();
        }
    }

    @Override
    public void onDestroyView() {
        try (ResourceHandle trace = tracer.startTrace()) {
            super.onDestroyView();
            eventRegistry.clearHandlers();
        }
    }

    @Override
    public HandlerResult dispatchEvent(Loggable event) {
        return eventRegistry.dispatchEvent(event);
    }

    @Override
    public void registerEventHandler(Class type, EventHandler handler) {
        eventRegistry.registerEventHandler(type, handler);
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        try (ResourceHandle trace = tracer.startTrace()) {
            LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
            // Views inflated for this fragment find it, and their components, through the inner
            // wrapper; the outer one is the context the fragment hands out.
            LayoutInflater componentInflater = inflater.cloneInContext(new ComponentContextWrapper2(inflater, this));
            return componentInflater.cloneInContext(new ComponentContextWrapper(this, componentInflater));
        }
    }

    @Override
    public void onDestroy() {
        try (ResourceHandle trace = tracer.startTrace()) {
            super.onDestroy();
            destroyed = true;
        }
    }

    @Override
    public ComponentHandle getScope() {
        return tracer.scope;
    }

    @Override
    public void enterScope(ComponentHandle scope, boolean inherited) {
        tracer.setScope(scope, inherited);
    }

    @Override
    public void exitScope(ComponentHandle scope) {
        tracer.exitedScope = scope;
    }

    @Override
    public Locale getLocale() {
        return Preconditions2.localeOf(this);
    }

    @Override
    protected ComponentManager createComponentManager() {
        return new ComponentManager(this);
    }

    /** The peer, valid from the first attach until the fragment is destroyed. */
    public Accumulator peer() {
        if (peer == null) {
            throw new IllegalStateException("peer() called before initialized.");
        }
        if (destroyed) {
            throw new IllegalStateException("peer() called after destroyed.");
        }
        return peer;
    }

    @Override
    public Context getContext() {
        if (super.getContext() == null) {
            return null;
        }
        // Wrapped once, from the first base context, and reused afterwards.
        if (context == null) {
            context = new ComponentContextWrapper(this, super.getContext());
        }
        return context;
    }
}
