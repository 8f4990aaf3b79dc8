package com.google.android.apps.healthdata.data.ui.datatypes;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.Locale;
import java.util.Optional;

import unnamed.AppComponentImpl;
import unnamed.AppFiltersFragment;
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
import unnamed.DataTask;
import unnamed.DataTypesFragmentPeer;
import unnamed.DateRangeQueryTask;
import unnamed.DeleteDataFragment;
import unnamed.DispatchingConsumer;
import unnamed.ErrorMessages;
import unnamed.EventHandler;
import unnamed.EventListenerRegistry;
import unnamed.EventSource;
import unnamed.FragmentChecks;
import unnamed.FragmentLifecycleRegistry;
import unnamed.FragmentNavigator;
import unnamed.HandlerResult;
import unnamed.HiltDataTypesFragment;
import unnamed.Loggable;
import unnamed.PendingTransaction;
import unnamed.Preconditions2;
import unnamed.R;
import unnamed.ResourceHandle;
import unnamed.ResultMapper;
import unnamed.ScopeManager;
import unnamed.TracedLifecycleObserver;

/**
 * The data types of one category that hold data, and the link to the app priority.
 */
public final class DataTypesFragment extends HiltDataTypesFragment
        implements ComponentFragmentMarker, ComponentOwner, ScopeManager, EventSource {
    private final ComponentTracker tracer = new ComponentTracker(this);
    private final FragmentLifecycleRegistry lifecycleRegistry = new FragmentLifecycleRegistry(this);
    private DataTypesFragmentPeer peer;
    /** Set in onDestroy; a destroyed fragment is never attached again. */
    private boolean destroyed;
    private Context context;
    /** The handlers of the events that the fragment's views send up. */
    private final EventListenerRegistry eventRegistry = new EventListenerRegistry();

    /** The framework re-creates the fragment through this constructor. */
    @Deprecated
    public DataTypesFragment() {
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
                Preconditions2.beginSection(211, DataTypesFragment.class, "CreateComponent")) {
            component = (ComponentHolder2) generatedComponent();
        } catch (ClassCastException e) {
            throw new IllegalStateException(
                    "Missing entry point. If you're in a test with explicit entry points specified in"
                            + " your @TestRoot, check that you're not missing the one for this class.",
                    e);
        }
        try (ResourceHandle section =
                Preconditions2.beginSection(212, DataTypesFragment.class, "CreatePeer")) {
            BaseFragment3 fragment = component.fragment;
            // The component must have been built for this fragment; a wrapper of another type is refused.
            if (!(fragment instanceof DataTypesFragment)) {
                throw new IllegalStateException(ErrorMessages.wrongTypeMessage(fragment, DataTypesFragmentPeer.class,
                        "Attempt to inject a Fragment wrapper of type "));
            }
            AppComponentImpl app = component.appComponent;
            peer = new DataTypesFragmentPeer(component.accountName(), (DataTypesFragment) fragment,
                    (FragmentNavigator) component.navigatorProvider.get(), app.dataSyncManager(),
                    component.navigationClient(), app.createCardBinder(), component.componentRegistry(),
                    (ClickListener2) app.clickListenerProvider.get(), Optional.empty(),
                    component.getSessionAdapterFactory(), component.getDataSourceManager(),
                    component.eventCallbacks(), app.isSymptomCorrelationLocked());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try (ResourceHandle trace = tracer.startTrace()) {
            super.onCreate(savedInstanceState);
            DataTypesFragmentPeer peer = peer();
            // The permission group types of the category, with the app priority summary.
            DataTask source = new DateRangeQueryTask(peer.resourceMgr, peer.dataCategory, 0);
            peer.dataProvider.subscribe(R.id.data_types_view_recycler_view, source,
                    new DispatchingConsumer(peer, 15), new DispatchingConsumer(peer, 16));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try (ResourceHandle trace = tracer.startTrace()) {
            super.onCreateView(inflater, container, savedInstanceState);
            // Fails before inflating if the peer is missing or the fragment was destroyed.
            peer();
            return inflater.inflate(R.layout.fragment_data_types, container, false);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        try (ResourceHandle trace = tracer.startTrace()) {
            super.onViewCreated(view, savedInstanceState);
            RecyclerView recyclerView = peer().getRecyclerView();
            recyclerView.setLayoutManager(new LinearLayoutManager());
            recyclerView.setAdapter(peer().adapter);
            DataTypesFragmentPeer.findLoadingView(this).peer().show();
            // The deletion flow runs in a child fragment, found by its tag.
            if (getChildFragmentManager().findFragmentByTag("FRAGMENT_TAG_DELETION") == null) {
                PendingTransaction transaction = new PendingTransaction(getChildManager());
                transaction.add(DeleteDataFragment.newInstance(), "FRAGMENT_TAG_DELETION");
                transaction.commit();
            }
            // The app filter chips above the list, for the same category; a chip's events come up
            // to this fragment's handlers.
            if (getChildFragmentManager().findFragmentById(R.id.app_filters_container) == null) {
                AppFiltersFragment filters = new AppFiltersFragment();
                filters.setArguments(getArguments());
                PendingTransaction transaction = new PendingTransaction(getChildManager());
                transaction.replace(R.id.app_filters_container, filters);
                transaction.commit();
            }
            // The handlers act on the views, so they live as long as the view does.
            ResultMapper.registerNavigatorFactories(this, peer());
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
    public DataTypesFragmentPeer peer() {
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
