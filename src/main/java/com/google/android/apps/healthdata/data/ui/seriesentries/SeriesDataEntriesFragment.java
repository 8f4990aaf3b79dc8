/*
 * Shows the points of one series entry as a list. On its first attach the fragment builds its peer
 * from the generated component and the proto argument, and later callbacks read the adapter, the
 * load handler and its inputs from that peer. The overridden lifecycle callbacks each run inside a
 * trace opened by the tracer, which also holds the current scope. The layout inflater and the
 * context are wrapped so that views inflated here can reach this fragment's component. peer()
 * throws before the first attach and after onDestroy, so any code that uses it must run between
 * those two points.
 */
package com.google.android.apps.healthdata.data.ui.seriesentries;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.util.Log;
import android.view.ViewGroup;

import com.google.android.apps.healthdata.shared.error.ErrorView;

import java.util.Locale;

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
import unnamed.FragmentNavigator;
import unnamed.HiltFragmentBase3;
import unnamed.HiltUtils;
import unnamed.ImmutableList;
import unnamed.Preconditions2;
import unnamed.ProtoExtensionRegistry;
import unnamed.R;
import unnamed.ResourceHandle;
import unnamed.ScopeManager;
import unnamed.SeriesDataEntriesFragmentPeer;
import unnamed.SeriesEntriesCallable;
import unnamed.SeriesValueProto;
import unnamed.TracedLifecycleObserver;

/**
 * The values of one series entry (heart rate samples, speed, ...), one row each.
 */
public final class SeriesDataEntriesFragment extends HiltFragmentBase3
        implements ComponentFragmentMarker, ComponentOwner, ScopeManager {
    /**
     * Opens the trace around each callback and holds the scope that getScope, enterScope and
     * exitScope read and write.
     */
    private final ComponentTracker tracer = new ComponentTracker(this);
    /**
     * Observers of this fragment see this registry rather than the base class's lifecycle; it
     * receives events only after the observer added on the first attach.
     */
    private final FragmentLifecycleRegistry lifecycleRegistry = new FragmentLifecycleRegistry(this);
    private SeriesDataEntriesFragmentPeer peer;
    /** Set in onDestroy; a destroyed fragment is never attached again. */
    private boolean destroyed;
    /**
     * Cached wrapper around the base context, built lazily by getContext.
     */
    private Context context;

    /** The framework re-creates the fragment through this constructor. */
    @Deprecated
    public SeriesDataEntriesFragment() {
        FragmentChecks.verify();
    }

    /**
     * Returning the fragment's own registry means lifecycle observers start receiving events only
     * once the first attach has hooked the registry up.
     */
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
            // This check runs before super.onAttach, so a destroyed instance is refused before the
            // framework records the attach.
            if (destroyed) {
                throw new IllegalStateException(
                        "A Fragment cannot be attached more than once. Instead, create a new Fragment instance.");
            }
            super.onAttach(context);
            // The peer and the lifecycle forwarding are set up on the first attach only.
            if (peer == null) {
                // The peer is built after super.onAttach, so that the generated component can be
                // reached from the attached fragment.
                createPeer();
                fragmentLifecycle.addObserver(new TracedLifecycleObserver(tracer, lifecycleRegistry));
            }
        }
    }

    private void createPeer() {
        ComponentHolder2 component;
        // The component lookup and the peer construction are timed as two separate sections, each
        // closed by try-with-resources even when it throws.
        try (ResourceHandle section =
                Preconditions2.beginSection(215, SeriesDataEntriesFragment.class, "CreateComponent")) {
            component = (ComponentHolder2) generatedComponent();
        } catch (ClassCastException e) {
            throw new IllegalStateException(
                    "Missing entry point. If you're in a test with explicit entry points specified in"
                            + " your @TestRoot, check that you're not missing the one for this class.",
                    e);
        }
        try (ResourceHandle section =
                Preconditions2.beginSection(216, SeriesDataEntriesFragment.class, "CreatePeer")) {
            BaseFragment3 fragment = component.fragment;
            // The component must have been built for this fragment; a wrapper of another type is refused.
            if (!(fragment instanceof SeriesDataEntriesFragment)) {
                throw new IllegalStateException(ErrorMessages.wrongTypeMessage(fragment, SeriesDataEntriesFragmentPeer.class,
                        "Attempt to inject a Fragment wrapper of type "));
            }
            AppComponentImpl app = component.appComponent;
            Bundle arguments = component.arguments();
            // A missing argument fails here with this message, before any proto is parsed.
            Preconditions2.checkArgument(arguments.containsKey("TIKTOK_FRAGMENT_ARGUMENT"),
                    "Proto @Argument for Fragment could not be found. @Arguments must be provided using the"
                            + " Fragment#create(MessageLite argument) overload.");
            // The series to show is read from the arguments, with the app's extension registry
            // used for the parse and the default instance passed as its prototype.
            SeriesValueProto proto = (SeriesValueProto) HiltUtils.readProtoArgument(
                    arguments, "TIKTOK_FRAGMENT_ARGUMENT", SeriesValueProto.DEFAULT_INSTANCE,
                    (ProtoExtensionRegistry) app.extensionRegistryProvider.get());
            // The peer is handed the fragment as the component sees it, which the check above has
            // confirmed is this type.
            peer = new SeriesDataEntriesFragmentPeer(proto, (SeriesDataEntriesFragment) fragment,
                    (FragmentNavigator) component.navigatorProvider.get(), component.seriesEntriesModule(),
                    component.eventCallbacks(), app.createCardBinder(), component.componentRegistry());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try (ResourceHandle trace = tracer.startTrace()) {
            // The base class's view is discarded; only the layout inflated below is returned.
            super.onCreateView(inflater, container, savedInstanceState);
            // Fails before inflating if the peer is missing or the fragment was destroyed.
            peer();
            // Passing false keeps the layout out of the container, because the framework adds the
            // returned view itself.
            return inflater.inflate(R.layout.fragment_series_data_entries, container, false);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        try (ResourceHandle trace = tracer.startTrace()) {
            super.onViewCreated(view, savedInstanceState);
            RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
            recyclerView.setLayoutManager(new LinearLayoutManager());
            // The adapter is attached empty and only gets rows when the load below succeeds.
            recyclerView.setAdapter(peer().entryRegistry);
            // The series' points, one row each; reloaded when the stored data or the units change.
            // A failed load shows the error view in place of the points.
            ErrorView errorView = (ErrorView) view.findViewById(R.id.error_view);
            // The subscription is keyed by the list's id, and its query is built from the peer's
            // presenter, config and name.
            peer().handler.subscribe(R.id.recycler_view,
                    new SeriesEntriesCallable(peer().presenter, peer().config, peer().peerName),
                    items -> {
                        // Every successful result hides the error view and shows the list again,
                        // so a later success recovers from an earlier failure.
                        errorView.peer().hide();
                        recyclerView.setVisibility(View.VISIBLE);
                        peer().entryRegistry.setItems((ImmutableList) items);
                    },
                    error -> {
                        Log.e("SeriesDataEntries", "Error loading series entries", (Throwable) error);
                        // The list is removed from layout instead of being left empty, so only the
                        // error view takes the space.
                        recyclerView.setVisibility(View.GONE);
                        errorView.peer().show();
                    });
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
            // The flag is set after the base class's teardown, so peer() is still usable while
            // that teardown runs.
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
        // Only the exited scope is recorded; the current scope stays as enterScope last set it.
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
    public SeriesDataEntriesFragmentPeer peer() {
        // Null is checked before the destroyed flag, so a fragment destroyed before it was ever
        // attached reports "before initialized".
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
        // While detached the base context is null and no wrapper is built; a context obtained
        // while attached is wrapped and cached.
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
