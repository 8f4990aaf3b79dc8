/*
 * Shows the apps' recent data accesses in a list. On the first onAttach(Context) it takes the
 * generated component, builds the peer from it and starts forwarding its lifecycle events to
 * lifecycleRegistry through a traced observer. onCreateView inflates the layout; onViewCreated
 * gives the RecyclerView the peer's adapter and subscribes the peer's entries to its view binder,
 * and onResume subscribes them again. Each lifecycle callback here runs inside a trace from
 * tracer, which also holds the scope that the ScopeManager methods set and read. The peer is
 * reachable from the first attach until onDestroy, and attaching again after that is refused.
 */
package com.google.android.apps.healthdata.recentdataaccess.ui;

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
import unnamed.BaseFragment3;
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
import unnamed.HiltRecentDataAccessFragment;
import unnamed.Preconditions2;
import unnamed.R;
import unnamed.RecentDataAccessFragmentPeer;
import unnamed.ResourceHandle;
import unnamed.ScopeManager;
import unnamed.TracedLifecycleObserver;

/**
 * The apps that read or wrote health data in the last 24 hours.
 */
public final class RecentDataAccessFragment extends HiltRecentDataAccessFragment
        implements ComponentFragmentMarker, ComponentOwner, ScopeManager {
    /**
     * Each traced callback opens a section here and closes it when its try block ends, even when
     * the callback throws; the scope methods below keep their state on it too.
     */
    private final ComponentTracker tracer = new ComponentTracker(this);
    /**
     * Returned by getLifecycle instead of the inherited lifecycle; it receives events only after
     * the observer is added in onAttach.
     */
    private final FragmentLifecycleRegistry lifecycleRegistry = new FragmentLifecycleRegistry(this);
    /**
     * Null until the first onAttach(Context) and never cleared; once destroyed is set, peer()
     * refuses it even though it is still held.
     */
    private RecentDataAccessFragmentPeer peer;
    /** Set in onDestroy; a destroyed fragment is never attached again. */
    private boolean destroyed;
    private Context context;

    /** The framework re-creates the fragment through this constructor. */
    @Deprecated
    public RecentDataAccessFragment() {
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
            // The check runs before super.onAttach, so a destroyed fragment is refused before the
            // framework attaches it; the trace still closes as the exception leaves.
            if (destroyed) {
                throw new IllegalStateException(
                        "A Fragment cannot be attached more than once. Instead, create a new Fragment instance.");
            }
            super.onAttach(context);
            // The peer and the lifecycle forwarding are set up on the first attach only.
            if (peer == null) {
                createPeer();
                // Added only after createPeer succeeds, so a missing entry point or a wrong
                // wrapper type leaves no observer registered.
                fragmentLifecycle.addObserver(new TracedLifecycleObserver(tracer, lifecycleRegistry));
            }
        }
    }

    private void createPeer() {
        ComponentHolder2 component;
        try (ResourceHandle section =
                Preconditions2.beginSection(231, RecentDataAccessFragment.class, "CreateComponent")) {
            // A component without this class's entry point fails this cast; the catch turns the
            // ClassCastException into an IllegalStateException that keeps it as the cause.
            component = (ComponentHolder2) generatedComponent();
        } catch (ClassCastException e) {
            throw new IllegalStateException(
                    "Missing entry point. If you're in a test with explicit entry points specified in"
                            + " your @TestRoot, check that you're not missing the one for this class.",
                    e);
        }
        try (ResourceHandle section =
                Preconditions2.beginSection(232, RecentDataAccessFragment.class, "CreatePeer")) {
            BaseFragment3 fragment = component.fragment;
            // The component must have been built for this fragment; a wrapper of another type is refused.
            if (!(fragment instanceof RecentDataAccessFragment)) {
                throw new IllegalStateException(ErrorMessages.wrongTypeMessage(fragment, RecentDataAccessFragmentPeer.class,
                        "Attempt to inject a Fragment wrapper of type "));
            }
            AppComponentImpl app = component.appComponent;
            // Every dependency but the card binder comes from the fragment's component; the card
            // binder is created from the app component. The view callbacks below use the peer's
            // adapter, viewBinder, callback and getRecentEntries.
            peer = new RecentDataAccessFragmentPeer((RecentDataAccessFragment) fragment,
                    component.componentViewBinder(), component.recentDataAccessRepository(),
                    component.componentRegistry(), Optional.empty(), component.getSessionAdapterFactory(),
                    component.getDataSourceManager(), app.createCardBinder());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try (ResourceHandle trace = tracer.startTrace()) {
            super.onCreateView(inflater, container, savedInstanceState);
            // Fails before inflating if the peer is missing or the fragment was destroyed.
            peer();
            // attachToRoot is false because the framework adds the returned view to container
            // itself; container is still passed so the root's layout params resolve against it.
            return inflater.inflate(R.layout.fragment_recent_data_access, container, false);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        try (ResourceHandle trace = tracer.startTrace()) {
            super.onViewCreated(view, savedInstanceState);
            // The layout must contain a RecyclerView with this id; otherwise the cast or the next
            // line fails.
            RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
            recyclerView.setLayoutManager(new LinearLayoutManager());
            recyclerView.setAdapter(peer().adapter);
            // Each peer() call repeats the initialized and destroyed checks; onResume repeats this
            // subscription.
            peer().viewBinder.subscribe(peer().getRecentEntries(), peer().callback);
        }
    }

    @Override
    public void onResume() {
        // Asked again on each resume, as the home preview asks, so the 24 hours end now.
        try (ResourceHandle trace = tracer.startTrace()) {
            super.onResume();
            peer().viewBinder.subscribe(peer().getRecentEntries(), peer().callback);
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
            // Set after super.onDestroy, so peer() still returns the peer during the superclass's
            // onDestroy.
            destroyed = true;
        }
    }

    @Override
    public ComponentHandle getScope() {
        return tracer.scope;
    }

    @Override
    public void enterScope(ComponentHandle scope, boolean inherited) {
        // The tracer keeps the scope with its inherited flag; getScope reads the scope back from
        // it.
        tracer.setScope(scope, inherited);
    }

    @Override
    public void exitScope(ComponentHandle scope) {
        // Only records the scope being left; the scope that getScope returns is not changed here.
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
    public RecentDataAccessFragmentPeer peer() {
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
        // While detached, null is returned even if a wrapper is cached.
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
