/*
 * Hosts the screen listing apps that could be added to a category's priority list, with a peer
 * object holding the screen's collaborators. On the first onAttach(Context) it takes its generated
 * component, builds the peer from it, and adds an observer that gets both the tracker and this
 * fragment's lifecycle registry. onCreate subscribes the loading task with the peer, onCreateView
 * inflates the layout, and onViewCreated binds the peer's recycler view to the peer's binder. The
 * lifecycle callbacks overridden here each run inside a trace handle from the tracker, which also
 * holds the scope set through enterScope. peer() refuses use before attach or after destroy.
 */
package com.google.android.apps.healthdata.managedata.datasources;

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

import unnamed.AddAnAppFragmentBase;
import unnamed.AddAnAppFragmentPeer;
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
import unnamed.ErrorMessages;
import unnamed.FragmentChecks;
import unnamed.FragmentLifecycleRegistry;
import unnamed.DispatchConsumer;
import unnamed.FragmentNavigator;
import unnamed.PotentialAppsTask;
import unnamed.Preconditions2;
import unnamed.R;
import unnamed.Repository;
import unnamed.ResourceHandle;
import unnamed.ScopeManager;
import unnamed.TracedLifecycleObserver;

/**
 * The apps that can be added to the priority list of a category.
 */
public final class AddAnAppFragment extends AddAnAppFragmentBase
        implements ComponentFragmentMarker, ComponentOwner, ScopeManager {
    /**
     * Opens the trace handle wrapped around each lifecycle callback and holds the scope read by
     * getScope and written by enterScope and exitScope.
     */
    private final ComponentTracker tracer = new ComponentTracker(this);
    /**
     * Returned by getLifecycle and handed, with the tracker, to the observer added on first
     * attach.
     */
    private final FragmentLifecycleRegistry lifecycleRegistry = new FragmentLifecycleRegistry(this);
    /**
     * Null until the first onAttach(Context); other code reads it through peer(), which rejects
     * the null and destroyed cases.
     */
    private AddAnAppFragmentPeer peer;
    /** Set in onDestroy; a destroyed fragment is never attached again. */
    private boolean destroyed;
    /**
     * Cache for getContext; stays bound to the base context seen on the first call that had one.
     */
    private Context context;

    /** The framework re-creates the fragment through this constructor. */
    @Deprecated
    public AddAnAppFragment() {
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
            // A destroyed instance keeps its old peer, so a second attach is refused instead of
            // reusing that peer.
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

    /**
     * Builds the peer in two traced sections; a generated component of the wrong class becomes an
     * IllegalStateException about a missing entry point.
     */
    private void createPeer() {
        ComponentHolder2 component;
        try (ResourceHandle section =
                Preconditions2.beginSection(219, AddAnAppFragment.class, "CreateComponent")) {
            // Any class other than ComponentHolder2 throws ClassCastException here, which the
            // catch below rethrows with its cause kept.
            component = (ComponentHolder2) generatedComponent();
        } catch (ClassCastException e) {
            throw new IllegalStateException(
                    "Missing entry point. If you're in a test with explicit entry points specified in"
                            + " your @TestRoot, check that you're not missing the one for this class.",
                    e);
        }
        try (ResourceHandle section =
                Preconditions2.beginSection(220, AddAnAppFragment.class, "CreatePeer")) {
            BaseFragment3 fragment = component.fragment;
            // The component must have been built for this fragment; a wrapper of another type is refused.
            if (!(fragment instanceof AddAnAppFragment)) {
                throw new IllegalStateException(ErrorMessages.wrongTypeMessage(fragment, AddAnAppFragmentPeer.class,
                        "Attempt to inject a Fragment wrapper of type "));
            }
            AppComponentImpl app = component.appComponent;
            // Each provider is queried once here, so the peer keeps the instances it got at first
            // attach for the fragment's whole life.
            peer = new AddAnAppFragmentPeer((AddAnAppFragment) fragment, component.accountName(),
                    (FragmentNavigator) component.navigatorProvider.get(),
                    (Repository) component.repositoryProvider.get(), app.readDataManager(),
                    app.createCardBinder(), component.componentRegistry(), Optional.empty(),
                    component.getSessionAdapterFactory(), component.getDataSourceManager(),
                    (ClickListener2) app.clickListenerProvider.get(), component.eventCallbacks(),
                    component.imageLoader());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try (ResourceHandle trace = tracer.startTrace()) {
            super.onCreate(savedInstanceState);
            // The apps that could still be added to the category's priority list: shown on load,
            // the error view on failure (DispatchConsumer kinds 5 and 6).
            AddAnAppFragmentPeer peer = peer();
            // Runs after attach has built the peer, so peer() above succeeds; the subscription is
            // keyed by the fragment's layout id and the task reads the peer's cache and manager.
            peer.adapterFactory.subscribe(R.id.add_an_app_fragment,
                    new PotentialAppsTask(peer.dataSourceCache, peer.dataSourceManager),
                    new DispatchConsumer(peer, 5), new DispatchConsumer(peer, 6));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try (ResourceHandle trace = tracer.startTrace()) {
            super.onCreateView(inflater, container, savedInstanceState);
            // Fails before inflating if the peer is missing or the fragment was destroyed.
            peer();
            return inflater.inflate(R.layout.fragment_add_an_app, container, false);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        try (ResourceHandle trace = tracer.startTrace()) {
            super.onViewCreated(view, savedInstanceState);
            // Both peer() calls return the same instance, since the field is set only once; the
            // layout manager goes on before the adapter.
            RecyclerView recyclerView = peer().getRecyclerView();
            recyclerView.setLayoutManager(new LinearLayoutManager());
            recyclerView.setAdapter(peer().recyclerBinder);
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
            super.onDestroy();
            // Set after the superclass teardown; the peer field is not cleared, so peer() and
            // onAttach rely on this flag.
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
        // Only records the scope left; the scope stored by enterScope is not cleared here.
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
    public AddAnAppFragmentPeer peer() {
        // Null means onAttach(Context) has not run, as when peer() is called from a constructor or
        // before the fragment is added.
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
        // No base context means the fragment is not attached; null is returned and the cache is
        // left untouched.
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
