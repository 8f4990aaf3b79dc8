package com.google.android.apps.healthdata.home.phone;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.Locale;
import java.util.Optional;

import unnamed.BaseFragment3;
import unnamed.AdapterDataImpl;
import unnamed.ChainedTask;
import unnamed.ComponentContextWrapper;
import unnamed.ComponentContextWrapper2;
import unnamed.ComponentFragmentMarker;
import unnamed.ComponentHandle;
import unnamed.ComponentHolder2;
import unnamed.ComponentManager;
import unnamed.ComponentOwner;
import unnamed.ComponentTracker;
import unnamed.ErrorMessages;
import unnamed.EventCallbacks;
import unnamed.FragmentChecks;
import unnamed.FragmentLifecycleRegistry;
import unnamed.FragmentNavigator;
import unnamed.FragmentTransactionState;
import unnamed.HiltFragmentBase5;
import unnamed.HomeBannerContainerFragment;
import unnamed.HomeFragmentPeer;
import unnamed.PendingTransaction;
import unnamed.Preconditions2;
import unnamed.R;
import unnamed.InAppUpdatesFragment;
import unnamed.RecentDataAccessHomeFragment;
import unnamed.ResourceHandle;
import unnamed.ScopeManager;
import unnamed.TracedLifecycleObserver;

/**
 * The home screen: the banners, the entries app permissions (with how many apps are connected),
 * data and access and manage data, and a preview of the latest data access with a link to all of
 * it. The peer is built once, on the first attach.
 */
public final class HomeFragment extends HiltFragmentBase5 implements ComponentFragmentMarker, ComponentOwner, ScopeManager {
    /** The key the connected-apps count is loaded under: a write that reports it makes the count load again. */
    private static final String CONNECTED_APPS_KEY = "GET_CONNECTED_APPS";
    private final ComponentTracker traceManager = new ComponentTracker(this);
    private final FragmentLifecycleRegistry lifecycleRegistry = new FragmentLifecycleRegistry(this);
    private boolean destroyed;
    private HomeFragmentPeer peer;
    /** Loads the connected-app count while the fragment is started. */
    private FragmentNavigator subscriptions;
    private EventCallbacks navigator;
    private Context wrappedContext;

    /** The framework re-creates fragments through this constructor, so it must stay. */
    @Deprecated
    public HomeFragment() {
        FragmentChecks.verify();
    }

    @Override
    protected ComponentManager createComponentManager() {
        return new ComponentManager(this);
    }

    @Override
    public void onAttach(Context context) {
        try (ResourceHandle trace = traceManager.startTrace()) {
            if (destroyed) {
                throw new IllegalStateException("A Fragment cannot be attached more than once. Instead, create a new Fragment instance.");
            }
            super.onAttach(context);
            if (peer == null) {
                Object component;
                try (ResourceHandle section = Preconditions2.beginSection(62, HomeFragment.class, "CreateComponent")) {
                    component = (ComponentHolder2) generatedComponent();
                } catch (ClassCastException e) {
                    throw new IllegalStateException("Missing entry point. If you're in a test with explicit entry points specified in your @TestRoot, check that you're not missing the one for this class.", e);
                }
                try (ResourceHandle section = Preconditions2.beginSection(63, HomeFragment.class, "CreatePeer")) {
                    ComponentHolder2 holder = (ComponentHolder2) component;
                    BaseFragment3 fragment = holder.fragment;
                    if (!(fragment instanceof HomeFragment)) {
                        throw new IllegalStateException(ErrorMessages.wrongTypeMessage(fragment, HomeFragmentPeer.class, "Attempt to inject a Fragment wrapper of type "));
                    }
                    HomeFragment homeFragment = (HomeFragment) fragment;
                    // The two optional home additions are bound by no flavor of this app, and the
                    // three flag-gated features have no flag source here, so they stay off.
                    this.peer = new HomeFragmentPeer(homeFragment, holder.flavorSpecificHomeBindings(), holder.appComponent.createCardBinder(),
                            Optional.empty(), Optional.empty(), holder.homeTopActionBar(), holder.connectedAppsCountRepository(), false,
                            holder.getSessionAdapterFactory(), holder.getDataSourceManager(), false, false);
                    this.subscriptions = (FragmentNavigator) holder.navigatorProvider.get();
                    this.navigator = holder.eventCallbacks();
                }
                fragmentLifecycle.addObserver(new TracedLifecycleObserver(traceManager, lifecycleRegistry));
            }
        }
    }

    @Override
    public void onAttach(Activity activity) {
        try (ResourceHandle trace = traceManager.startTrace()) {
            super.onAttach(activity);
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        try (ResourceHandle trace = traceManager.startTrace()) {
            LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
            // Views inflated here find this fragment's component through the wrapped context.
            LayoutInflater componentInflater = inflater.cloneInContext(new ComponentContextWrapper2(inflater, this));
            return componentInflater.cloneInContext(new ComponentContextWrapper(this, componentInflater));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try (ResourceHandle trace = traceManager.startTrace()) {
            super.onCreateView(inflater, container, savedInstanceState);
            peer();
            return inflater.inflate(R.layout.fragment_home, container, false);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        try (ResourceHandle trace = traceManager.startTrace()) {
            super.onViewCreated(view, savedInstanceState);
            HomeFragmentPeer peer = peer();
            // 2131362624 is the app permissions entry (ConnectedAppsCallback writes its count);
            // 2131362051 is the data categories screen, which a deep link also opens by number.
            bindEntry(view, 2131362624, R.id.connected_apps_fragment, "Click Home App permissions");
            bindEntry(view, R.id.home_data_and_access, 2131362051, "Click Home Data and access");
            bindEntry(view, R.id.home_manage_data, R.id.manage_data_fragment, "Click Home Manage data");
            // The banners, the recent-access preview and the in-app updates are child fragments; after a re-creation
            // the child manager has restored them already.
            FragmentTransactionState children = peer.fragment.getChildManager();
            if (children.findById(R.id.home_banner_container) == null) {
                PendingTransaction transaction = new PendingTransaction(children);
                transaction.replace(R.id.home_banner_container, new HomeBannerContainerFragment());
                transaction.replace(R.id.home_recent_access_container, new RecentDataAccessHomeFragment());
                // Viewless: offers an update of the app where the store has one.
                transaction.add(new InAppUpdatesFragment(), "in_app_updates");
                transaction.commit();
            }
            // The count is loaded afresh each time the fragment starts, so it follows changes made
            // on the screens opened from here.
            subscriptions.subscribe(2131362624, new AdapterDataImpl(new ChainedTask(peer.dependencyB, 0), CONNECTED_APPS_KEY), peer.connectedAppsCallback);
        }
    }

    private void bindEntry(View root, int entryId, int actionId, String name) {
        View entry = root.findViewById(entryId);
        entry.setOnClickListener(peer().activityLauncher.wrapClickListener(navigator.navigateOnClick(actionId, name)));
    }

    @Override
    public void onDestroy() {
        try (ResourceHandle trace = traceManager.startTrace()) {
            super.onDestroy();
            destroyed = true;
        }
    }

    @Override
    public FragmentLifecycleRegistry getLifecycle() {
        return lifecycleRegistry;
    }

    @Override
    public ComponentHandle getScope() {
        return traceManager.scope;
    }

    @Override
    public void enterScope(ComponentHandle scope, boolean inherited) {
        traceManager.setScope(scope, inherited);
    }

    @Override
    public void exitScope(ComponentHandle enclosingScope) {
        traceManager.exitedScope = enclosingScope;
    }

    @Override
    public Locale getLocale() {
        return Preconditions2.localeOf(this);
    }

    /** The peer; throws before the first attach and after destruction. */
    public HomeFragmentPeer peer() {
        HomeFragmentPeer peer = this.peer;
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
        Context context = super.getContext();
        if (context == null) {
            return null;
        }
        if (wrappedContext == null) {
            wrappedContext = new ComponentContextWrapper(this, context);
        }
        return wrappedContext;
    }
}
