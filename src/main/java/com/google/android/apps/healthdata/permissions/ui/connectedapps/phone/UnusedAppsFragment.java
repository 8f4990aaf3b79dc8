package com.google.android.apps.healthdata.permissions.ui.connectedapps.phone;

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
import unnamed.ClickListener2;
import unnamed.ComponentContextWrapper;
import unnamed.ComponentContextWrapper2;
import unnamed.ComponentFragmentMarker;
import unnamed.ComponentHandle;
import unnamed.ComponentHolder2;
import unnamed.ComponentManager;
import unnamed.ComponentOwner;
import unnamed.ComponentTracker;
import unnamed.ConnectedAppInfoList;
import unnamed.ErrorMessages;
import unnamed.FragmentChecks;
import unnamed.FragmentLifecycleRegistry;
import unnamed.FragmentNavigator;
import unnamed.HiltUtils;
import unnamed.Preconditions2;
import unnamed.ProtoExtensionRegistry;
import unnamed.R;
import unnamed.ResourceHandle;
import unnamed.ScopeManager;
import unnamed.TimeSources;
import unnamed.TracedLifecycleObserver;
import unnamed.UnusedAppsFragmentBase;
import unnamed.UnusedAppsPeer;

/**
 * The apps that have not been used for a while, and whose permissions are removed.
 */
public final class UnusedAppsFragment extends UnusedAppsFragmentBase
        implements ComponentFragmentMarker, ComponentOwner, ScopeManager {
    private final ComponentTracker tracer = new ComponentTracker(this);
    private final FragmentLifecycleRegistry lifecycleRegistry = new FragmentLifecycleRegistry(this);
    private UnusedAppsPeer peer;
    /** Loads the screen's rows while the fragment is started. */
    private FragmentNavigator subscriptions;
    private ConnectedAppInfoList unusedApps;
    /** Set in onDestroy; a destroyed fragment is never attached again. */
    private boolean destroyed;
    private Context context;

    /** The framework re-creates the fragment through this constructor. */
    @Deprecated
    public UnusedAppsFragment() {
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
                Preconditions2.beginSection(225, UnusedAppsFragment.class, "CreateComponent")) {
            component = (ComponentHolder2) generatedComponent();
        } catch (ClassCastException e) {
            throw new IllegalStateException(
                    "Missing entry point. If you're in a test with explicit entry points specified in"
                            + " your @TestRoot, check that you're not missing the one for this class.",
                    e);
        }
        try (ResourceHandle section =
                Preconditions2.beginSection(226, UnusedAppsFragment.class, "CreatePeer")) {
            BaseFragment3 fragment = component.fragment;
            // The component must have been built for this fragment; a wrapper of another type is refused.
            if (!(fragment instanceof UnusedAppsFragment)) {
                throw new IllegalStateException(ErrorMessages.wrongTypeMessage(fragment, UnusedAppsPeer.class,
                        "Attempt to inject a Fragment wrapper of type "));
            }
            AppComponentImpl app = component.appComponent;
            peer = new UnusedAppsPeer((UnusedAppsFragment) fragment, component.componentRegistry(),
                    app.packageManagerWrapper(), (ClickListener2) app.clickListenerProvider.get(),
                    app.unusedAppsPeriodSeconds(), Optional.empty(), component.getSessionAdapterFactory(),
                    component.getDataSourceManager(), TimeSources.system(), app.dataSourceProvider());
            subscriptions = (FragmentNavigator) component.taskSchedulerProvider.get();
            // The argument: the apps not used lately, as the connected-apps screen found them. The
            // auto-revoke notification opens the screen without it; the list shown is read anew either way.
            if (component.arguments().containsKey(ComponentManager.ARGUMENT_KEY)) {
                unusedApps = (ConnectedAppInfoList) HiltUtils.readProtoArgument(component.arguments(),
                        ComponentManager.ARGUMENT_KEY, ConnectedAppInfoList.DEFAULT_INSTANCE,
                        (ProtoExtensionRegistry) app.extensionRegistryProvider.get());
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try (ResourceHandle trace = tracer.startTrace()) {
            super.onCreateView(inflater, container, savedInstanceState);
            // Fails before inflating if the peer is missing or the fragment was destroyed.
            peer();
            return inflater.inflate(R.layout.fragment_unused_apps, container, false);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        try (ResourceHandle trace = tracer.startTrace()) {
            super.onViewCreated(view, savedInstanceState);
            RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
            recyclerView.setLayoutManager(new LinearLayoutManager());
            recyclerView.setAdapter(peer().adapter);
            subscriptions.subscribe(peer().dataSource.unusedApps(unusedApps), peer().unusedAppsCallback);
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
    protected ComponentManager createComponentManager() {
        return new ComponentManager(this);
    }

    /** The peer, valid from the first attach until the fragment is destroyed. */
    public UnusedAppsPeer peer() {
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
