package com.google.android.apps.healthdata.permissions.ui.additionalaccess;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.Locale;

import unnamed.AdditionalAccessFragmentPeer;
import unnamed.AppComponentImpl;
import unnamed.BaseFragment3;
import unnamed.ClickListener2;
import unnamed.ComponentContextWrapper;
import unnamed.ComponentContextWrapper2;
import unnamed.ComponentFragmentMarker;
import unnamed.ComponentHandle;
import unnamed.ComponentHolder2;
import unnamed.ComponentHolder3;
import unnamed.ComponentManager;
import unnamed.ComponentOwner;
import unnamed.ComponentTracker;
import unnamed.ErrorMessages;
import unnamed.FragmentChecks;
import unnamed.FragmentLifecycleRegistry;
import unnamed.FragmentNavigator;
import unnamed.Preconditions2;
import unnamed.R;
import unnamed.Repository;
import unnamed.ResourceHandle;
import unnamed.ScopeManager;
import unnamed.TracedLifecycleObserver;

/**
 * The additional access of one app: reading in the background, reading past data and exercise
 * routes.
 */
public final class AdditionalAccessFragment extends BaseFragment3
        implements ComponentHolder3, ComponentFragmentMarker, ComponentOwner, ScopeManager {
    private final ComponentTracker tracer = new ComponentTracker(this);
    private final FragmentLifecycleRegistry lifecycleRegistry = new FragmentLifecycleRegistry(this);
    private AdditionalAccessFragmentPeer peer;
    /** Loads the screen's rows while the fragment is started. */
    private FragmentNavigator subscriptions;
    /** Set in onDestroy; a destroyed fragment is never attached again. */
    private boolean destroyed;
    private Context context;
    private final Object componentLock = new Object();
    private volatile ComponentManager componentManager;

    /** The framework re-creates the fragment through this constructor. */
    @Deprecated
    public AdditionalAccessFragment() {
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
            componentManager().initialize();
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
                Preconditions2.beginSection(237, AdditionalAccessFragment.class, "CreateComponent")) {
            component = (ComponentHolder2) generatedComponent();
        } catch (ClassCastException e) {
            throw new IllegalStateException(
                    "Missing entry point. If you're in a test with explicit entry points specified in"
                            + " your @TestRoot, check that you're not missing the one for this class.",
                    e);
        }
        try (ResourceHandle section =
                Preconditions2.beginSection(238, AdditionalAccessFragment.class, "CreatePeer")) {
            BaseFragment3 fragment = component.fragment;
            // The component must have been built for this fragment; a wrapper of another type is refused.
            if (!(fragment instanceof AdditionalAccessFragment)) {
                throw new IllegalStateException(ErrorMessages.wrongTypeMessage(fragment, AdditionalAccessFragmentPeer.class,
                        "Attempt to inject a Fragment wrapper of type "));
            }
            AppComponentImpl app = component.appComponent;
            // The argument is the app's package name.
            peer = new AdditionalAccessFragmentPeer((AdditionalAccessFragment) fragment, component.accountName(),
                    (ClickListener2) app.clickListenerProvider.get(), component.appDataHelper(),
                    component.componentRegistry(), component.permissionDetailHelper(),
                    (Repository) component.repositoryProvider.get());
            subscriptions = (FragmentNavigator) component.taskSchedulerProvider.get();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try (ResourceHandle trace = tracer.startTrace()) {
            super.onCreate(savedInstanceState);
            // Futures callbacks are registered before any future is listened to with them,
            // so that a result that ends after a turn of the device finds them again.
            peer().callbackRegistry.register(peer().modifyCallback);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try (ResourceHandle trace = tracer.startTrace()) {
            super.onCreateView(inflater, container, savedInstanceState);
            // Fails before inflating if the peer is missing or the fragment was destroyed.
            peer();
            return inflater.inflate(R.layout.fragment_additional_access, container, false);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        try (ResourceHandle trace = tracer.startTrace()) {
            super.onViewCreated(view, savedInstanceState);
            RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.scrolling_recycler_view_content);
            recyclerView.setLayoutManager(new LinearLayoutManager());
            recyclerView.setAdapter(peer().adapter);
            // The rows: the app's additional permissions with their grants.
            subscriptions.subscribe(peer().repository.createAdditionalPermissionsSource(peer().arguments),
                    peer().loadCallback);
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
    public ComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /** The peer, valid from the first attach until the fragment is destroyed. */
    public AdditionalAccessFragmentPeer peer() {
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
            context = new ComponentContextWrapper(this, new ComponentContextWrapper2(super.getContext(), this));
        }
        return context;
    }
}
