/*
 * Shows the permission types one app stored data for, as a list driven by a peer object. The first
 * attach builds the peer from the generated component and forwards the base fragment lifecycle
 * into this fragment's registry; onCreateView inflates the layout, and onViewCreated wires the
 * list to the peer's adapter and subscribes a query task whose results and failures go to the
 * peer. Every lifecycle callback runs inside a trace opened on the shared tracer, which also holds
 * the scope set through enterScope and exitScope. After onDestroy, both peer() and any new attach
 * throw.
 */
package com.google.android.apps.healthdata.data.ui.appdata.phone;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Optional;
import java.util.concurrent.Executor;

import unnamed.AppComponentImpl;
import unnamed.AppDataFragmentBase;
import unnamed.AppDataPeer;
import unnamed.BaseFragment3;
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
import unnamed.FragmentNavigator;
import unnamed.FutureResult;
import unnamed.ImmutableList;
import unnamed.PermissionGroupMapper;
import unnamed.ErrorMessages;
import unnamed.FragmentChecks;
import unnamed.FragmentLifecycleRegistry;
import unnamed.Preconditions2;
import unnamed.R;
import unnamed.ResourceHandle;
import unnamed.ScopeManager;
import unnamed.TracedLifecycleObserver;

/**
 * The data of one app: the permission types it wrote data for.
 */
public final class AppDataFragment extends AppDataFragmentBase
        implements ComponentFragmentMarker, ComponentOwner, ScopeManager {
    /**
     * Opens the trace around each callback and keeps the current scope and the last exited scope.
     */
    private final ComponentTracker tracer = new ComponentTracker(this);
    /**
     * Returned from getLifecycle; the observer added on the first attach forwards the base
     * fragment lifecycle into it.
     */
    private final FragmentLifecycleRegistry lifecycleRegistry = new FragmentLifecycleRegistry(this);
    /**
     * Created once in onAttach and read only through peer(), which checks that it is set and that
     * the fragment is not destroyed.
     */
    private AppDataPeer peer;
    /** Set in onDestroy; a destroyed fragment is never attached again. */
    private boolean destroyed;
    /**
     * Cached wrapper returned by getContext; stays null until a base context first exists.
     */
    private Context context;

    /** The framework re-creates the fragment through this constructor. */
    @Deprecated
    public AppDataFragment() {
        FragmentChecks.verify();
    }

    @Override
    public FragmentLifecycleRegistry getLifecycle() {
        return lifecycleRegistry;
    }

    @Override
    public void onAttach(Activity activity) {
        // Only traced; the peer is set up in the Context overload.
        try (ResourceHandle trace = tracer.startTrace()) {
            super.onAttach(activity);
        }
    }

    @Override
    public void onAttach(Context context) {
        try (ResourceHandle trace = tracer.startTrace()) {
            // Checked before super.onAttach, so a destroyed fragment fails before any attach work
            // is done.
            if (destroyed) {
                throw new IllegalStateException(
                        "A Fragment cannot be attached more than once. Instead, create a new Fragment instance.");
            }
            super.onAttach(context);
            // The peer and the lifecycle forwarding are set up on the first attach only.
            if (peer == null) {
                // The observer is added together with the peer, so a later attach does not forward
                // lifecycle events a second time.
                createPeer();
                fragmentLifecycle.addObserver(new TracedLifecycleObserver(tracer, lifecycleRegistry));
            }
        }
    }

    /**
     * Builds the peer in two named trace sections; a component of the wrong type becomes an
     * IllegalStateException that points at a missing test entry point.
     */
    private void createPeer() {
        ComponentHolder2 component;
        try (ResourceHandle section =
                Preconditions2.beginSection(235, AppDataFragment.class, "CreateComponent")) {
            component = (ComponentHolder2) generatedComponent();
        } catch (ClassCastException e) {
            throw new IllegalStateException(
                    "Missing entry point. If you're in a test with explicit entry points specified in"
                            + " your @TestRoot, check that you're not missing the one for this class.",
                    e);
        }
        try (ResourceHandle section =
                Preconditions2.beginSection(236, AppDataFragment.class, "CreatePeer")) {
            BaseFragment3 fragment = component.fragment;
            // The component must have been built for this fragment; a wrapper of another type is refused.
            if (!(fragment instanceof AppDataFragment)) {
                throw new IllegalStateException(ErrorMessages.wrongTypeMessage(fragment, AppDataPeer.class,
                        "Attempt to inject a Fragment wrapper of type "));
            }
            // The app component supplies the card binder; the fragment component supplies the
            // account name, the event callbacks and the registry.
            AppComponentImpl app = component.appComponent;
            peer = new AppDataPeer((AppDataFragment) fragment, component.accountName(),
                    app.createCardBinder(), component.eventCallbacks(), component.componentRegistry());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try (ResourceHandle trace = tracer.startTrace()) {
            super.onCreateView(inflater, container, savedInstanceState);
            // Fails before inflating if the peer is missing or the fragment was destroyed.
            peer();
            // attachToRoot is false because the framework adds the returned view to the container
            // itself.
            return inflater.inflate(R.layout.fragment_app_data, container, false);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        try (ResourceHandle trace = tracer.startTrace()) {
            super.onViewCreated(view, savedInstanceState);
            RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
            // A RecyclerView lays out no items without a layout manager, so one is set before the
            // adapter.
            recyclerView.setLayoutManager(new LinearLayoutManager());
            recyclerView.setAdapter(peer().adapter);
            // Puts the peer into its starting display state before any query result arrives.
            peer().showState(0);
            // The permission groups the app stored data of, in the order of the categories.
            ComponentHolder2 component = (ComponentHolder2) generatedComponent();
            AppComponentImpl app = component.appComponent;
            // Read once here, so the task below captures the package name itself rather than
            // calling peer() when it runs.
            String packageName = peer().packageName;
            // Deferred query: nothing runs until the navigator subscribes it below, keyed by the
            // list's view id, with results and errors sent to the peer through two consumers.
            DataTask source = new DataTask() {
                @Override
                public FutureResult execute() {
                    // Fetched on each run; the same executor serves both the query and the
                    // transform.
                    Executor executor = (Executor) app.executorProvider.get();
                    // Every data type of every category, so the query covers all types; e.g.
                    // categories listing a1 and b1, b2 give the list a1, b1, b2.
                    List types = new ArrayList();
                    for (DataCategory category : DataCategory.values()) {
                        types.addAll(category.dataTypes);
                    }
                    // Optional.of narrows the query to records from this one package.
                    return Converters.queryRecordedTypes(app.asyncDatabase(), types, Optional.of(packageName), executor)
                            .transform(recorded -> {
                                // Maps the data types that have records to their permission
                                // groups.
                                Collection groups = PermissionGroupMapper.groupsOf(recorded);
                                List inOrder = new ArrayList();
                                for (DataCategory category : DataCategory.values()) {
                                    // Keeps category order, and within a category that category's
                                    // group order, dropping groups without data; e.g. groups {G3,
                                    // G1} against a category listing G1, G2, G3 gives G1, G3.
                                    category.permissionGroups.stream().filter(groups::contains).forEach(inOrder::add);
                                }
                                // An app with no recorded types yields an empty list here.
                                return ImmutableList.copyOf(inOrder);
                            }, executor);
                }

                @Override
                public Object getEmptyResult() {
                    // Returns a shared constant from DataReader, not an empty list, as the task's
                    // empty result.
                    return DataReader.METRIC_DATA_KEY;
                }
            };
            ((FragmentNavigator) component.navigatorProvider.get()).subscribe(R.id.recycler_view, source,
                    new DispatchingConsumer(peer(), 4), new DispatchingConsumer(peer(), 5));
        }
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
            // super runs first, so the framework's destroy work is done before the flag blocks
            // further peer() calls.
            super.onDestroy();
            destroyed = true;
        }
    }

    @Override
    public ComponentHandle getScope() {
        // Scope state lives in the tracer, which is shared with the traces opened around the
        // callbacks.
        return tracer.scope;
    }

    @Override
    public void enterScope(ComponentHandle scope, boolean inherited) {
        tracer.setScope(scope, inherited);
    }

    @Override
    public void exitScope(ComponentHandle scope) {
        // Only records the scope being left; the current scope is not cleared here.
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
    public AppDataPeer peer() {
        // Both checks throw instead of returning null, so callers never get a missing peer or one
        // from a destroyed fragment.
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
        // A detached fragment reports no context, and no wrapper is built for it.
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
