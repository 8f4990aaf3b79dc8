package com.google.android.apps.healthdata.data.ui.categories;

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
import unnamed.CategoriesDataTask;
import unnamed.CategoriesPeer;
import unnamed.ClickListener2;
import unnamed.ComponentContextWrapper;
import unnamed.ComponentContextWrapper2;
import unnamed.ComponentFragmentMarker;
import unnamed.ComponentHandle;
import unnamed.ComponentHolder2;
import unnamed.ComponentManager;
import unnamed.ComponentOwner;
import unnamed.ComponentTracker;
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
import unnamed.HiltCategoriesFragment;
import unnamed.Loggable;
import unnamed.PendingTransaction;
import unnamed.Preconditions2;
import unnamed.R;
import unnamed.ResourceHandle;
import unnamed.ResultMapper;
import unnamed.ScopeManager;
import unnamed.TracedLifecycleObserver;

/**
 * The data categories that hold data, with the links to all categories and to deleting data.
 */
public final class CategoriesFragment extends HiltCategoriesFragment
        implements ComponentFragmentMarker, ComponentOwner, ScopeManager, EventSource {
    private final ComponentTracker tracer = new ComponentTracker(this);
    private final FragmentLifecycleRegistry lifecycleRegistry = new FragmentLifecycleRegistry(this);
    private CategoriesPeer peer;
    /** Set in onDestroy; a destroyed fragment is never attached again. */
    private boolean destroyed;
    private Context context;
    /** The handlers of the events that the fragment's views send up. */
    private final EventListenerRegistry eventRegistry = new EventListenerRegistry();

    /** The framework re-creates the fragment through this constructor. */
    @Deprecated
    public CategoriesFragment() {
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
                Preconditions2.beginSection(203, CategoriesFragment.class, "CreateComponent")) {
            component = (ComponentHolder2) generatedComponent();
        } catch (ClassCastException e) {
            throw new IllegalStateException(
                    "Missing entry point. If you're in a test with explicit entry points specified in"
                            + " your @TestRoot, check that you're not missing the one for this class.",
                    e);
        }
        try (ResourceHandle section =
                Preconditions2.beginSection(204, CategoriesFragment.class, "CreatePeer")) {
            BaseFragment3 fragment = component.fragment;
            // The component must have been built for this fragment; a wrapper of another type is refused.
            if (!(fragment instanceof CategoriesFragment)) {
                throw new IllegalStateException(ErrorMessages.wrongTypeMessage(fragment, CategoriesPeer.class,
                        "Attempt to inject a Fragment wrapper of type "));
            }
            AppComponentImpl app = component.appComponent;
            // The first flag (the peer names it showDeleteButton) shows the export row (item 9); no host of
            // the auto-delete text is bound, so the text stays off.
            peer = new CategoriesPeer((CategoriesFragment) fragment, component.eventCallbacks(),
                    (FragmentNavigator) component.navigatorProvider.get(), app.dataCategoryProvider(),
                    component.eventLogger(), Optional.empty(), true, app.createCardBinder(),
                    (ClickListener2) app.clickListenerProvider.get(), component.componentRegistry(),
                    Optional.empty(), component.getSessionAdapterFactory(), component.getDataSourceManager(),
                    true);
            // The export the export dialog asks for runs on the app's work scheduler.
            peer.workScheduler = app.workScheduler();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try (ResourceHandle trace = tracer.startTrace()) {
            super.onCreate(savedInstanceState);
            CategoriesPeer peer = peer();
            // The categories that hold data, reloaded when the stored data changes.
            AppComponentImpl app = ((ComponentHolder2) generatedComponent()).appComponent;
            peer.peerProvider.subscribe(2131362053, new CategoriesDataTask(peer.adapterFactory, app.asyncDatabase(),
                    app.autoDeleteStore(), 0), new DispatchingConsumer(peer, 9), new DispatchingConsumer(peer, 10));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try (ResourceHandle trace = tracer.startTrace()) {
            super.onCreateView(inflater, container, savedInstanceState);
            // Fails before inflating if the peer is missing or the fragment was destroyed.
            peer();
            return inflater.inflate(R.layout.fragment_categories, container, false);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        try (ResourceHandle trace = tracer.startTrace()) {
            super.onViewCreated(view, savedInstanceState);
            RecyclerView recyclerView = peer().findRecyclerView();
            recyclerView.setLayoutManager(new LinearLayoutManager());
            recyclerView.setAdapter(peer().adapter);
            // The deletion flow of "Delete all data" runs in a child fragment, found by its tag.
            if (getChildFragmentManager().findFragmentByTag("FRAGMENT_TAG_DELETION") == null) {
                PendingTransaction transaction = new PendingTransaction(getChildManager());
                transaction.add(DeleteDataFragment.newInstance(), "FRAGMENT_TAG_DELETION");
                transaction.commit();
            }
            // The handlers act on the views, so they live as long as the view does.
            ResultMapper.registerConverters(this, peer());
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
    public CategoriesPeer peer() {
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
