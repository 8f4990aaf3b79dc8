package com.google.android.apps.healthdata.permissions.ui.connectedapps.phone;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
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
import unnamed.ConnectedAppsContentFragment;
import unnamed.ConnectedAppsFragmentBase;
import unnamed.ConnectedAppsFragmentPeer;
import unnamed.ConnectedAppsProto;
import unnamed.ErrorMessages;
import unnamed.FragmentChecks;
import unnamed.FragmentLifecycleRegistry;
import unnamed.FragmentNavigator;
import unnamed.PendingTransaction;
import unnamed.Preconditions2;
import unnamed.R;
import unnamed.ResourceHandle;
import unnamed.ScopeManager;
import unnamed.TracedLifecycleObserver;

/**
 * The apps connected to health data; the list itself is a child ConnectedAppsContentFragment.
 */
public final class ConnectedAppsFragment extends ConnectedAppsFragmentBase
        implements ComponentFragmentMarker, ComponentOwner, ScopeManager {
    private final ComponentTracker tracer = new ComponentTracker(this);
    private final FragmentLifecycleRegistry lifecycleRegistry = new FragmentLifecycleRegistry(this);
    private ConnectedAppsFragmentPeer peer;
    /** Delivers the connected apps to the peer, which shows the menu's search item only while some app is listed. */
    private FragmentNavigator subscriptions;
    /** Set in onDestroy; a destroyed fragment is never attached again. */
    private boolean destroyed;
    private Context context;

    /** The framework re-creates the fragment through this constructor. */
    @Deprecated
    public ConnectedAppsFragment() {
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
                Preconditions2.beginSection(221, ConnectedAppsFragment.class, "CreateComponent")) {
            component = (ComponentHolder2) generatedComponent();
        } catch (ClassCastException e) {
            throw new IllegalStateException(
                    "Missing entry point. If you're in a test with explicit entry points specified in"
                            + " your @TestRoot, check that you're not missing the one for this class.",
                    e);
        }
        try (ResourceHandle section =
                Preconditions2.beginSection(222, ConnectedAppsFragment.class, "CreatePeer")) {
            BaseFragment3 fragment = component.fragment;
            // The component must have been built for this fragment; a wrapper of another type is refused.
            if (!(fragment instanceof ConnectedAppsFragment)) {
                throw new IllegalStateException(ErrorMessages.wrongTypeMessage(fragment, ConnectedAppsFragmentPeer.class,
                        "Attempt to inject a Fragment wrapper of type "));
            }
            AppComponentImpl app = component.appComponent;
            peer = new ConnectedAppsFragmentPeer((ConnectedAppsFragment) fragment, component.eventCallbacks(),
                    app.createCardBinder(), Optional.empty(), app.connectedAppsModel(),
                    component.componentHelper(), component.getSessionAdapterFactory(),
                    component.getDataSourceManager());
            subscriptions = (FragmentNavigator) component.taskSchedulerProvider.get();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try (ResourceHandle trace = tracer.startTrace()) {
            super.onCreate(savedInstanceState);
            setHasOptionsMenu(true);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.connected_apps_menu, menu);
        peer().menu = menu;
        peer().updateMenuVisibility();
    }

    /**
     * The menu's item (shown while any app is listed, see the peer) opens the search of the apps.
     * "Remove access for all apps" is the list's own footer row.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != R.id.id_0314) {
            return super.onOptionsItemSelected(item);
        }
        peer().bindingRegistry.navigate(requireView(), R.id.search_fragment);
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try (ResourceHandle trace = tracer.startTrace()) {
            super.onCreateView(inflater, container, savedInstanceState);
            // Fails before inflating if the peer is missing or the fragment was destroyed.
            peer();
            return inflater.inflate(R.layout.fragment_connected_apps, container, false);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        try (ResourceHandle trace = tracer.startTrace()) {
            super.onViewCreated(view, savedInstanceState);
            subscriptions.subscribe(peer().dataProvider.dataSource(), peer().callback);
            // A list restored with the fragment is kept rather than added a second time.
            if (getChildManager().findById(R.id.connected_apps_content) == null) {
                PendingTransaction transaction = new PendingTransaction(getChildManager());
                transaction.replace(R.id.connected_apps_content,
                        ConnectedAppsContentFragment.newInstance(ConnectedAppsProto.defaultInstance));
                transaction.commit();
            }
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
    public ConnectedAppsFragmentPeer peer() {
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
