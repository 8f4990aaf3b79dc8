/*
 * A fragment that hosts a recycler list of recent data access entries and hands the list logic to
 * a peer object, which is created once on first attach from injected dependencies. Most lifecycle
 * callbacks begin a trace before calling through and end it on both success and failure; a failure
 * while ending is attached as suppressed to the original exception. The view is inflated in
 * onCreateView and wired to the peer's adapter in onViewCreated. The peer subscribes to the entry
 * fetch in both onViewCreated and onResume, and onDestroyView detaches the adapter. After
 * onDestroy, both peer access and reattaching fail.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.Locale;

public final class RecentDataAccessHomeFragment

        extends HiltRecentDataAccessFragmentBase

        implements ComponentFragmentMarker, ComponentOwner, ScopeManager {
    /**
     * Traces the lifecycle callbacks and holds the scope handle returned by getScope.
     */
    private final ComponentTracker traceManager = new ComponentTracker(this);


    /**
     * Returned by getLifecycle and passed to the traced observer registered on first attach.
     */
    private final FragmentLifecycleRegistry lifecycleDelegate = new FragmentLifecycleRegistry(this);
    /**
     * Set only in onDestroy; afterwards both attaching and peer access throw.
     */
    private boolean destroyed;

    /**
     * Built at most once, in onAttach(Context); null until then.
     */
    private RecentDataAccessHomeFragmentPeer peer;
    /**
     * Built on the first getContext call that has a base context, and reused afterwards.
     */
    private Context wrappedContext;

    @Deprecated
    public RecentDataAccessHomeFragment() {
        FragmentChecks.verify();
    }

    @Override
    public final View onCreateView(LayoutInflater view, ViewGroup container, Bundle viewLookup) {
        traceManager.beginTrace();
        View inflated;
        try {
            // The superclass result is ignored; this fragment inflates its own layout.
            super.onCreateView(view, container, viewLookup);
            initContext();
            inflated = view.inflate(2131558494, container, false);
        } catch (Throwable e) {
            try {
                TraceFlags.endTrace();
            } catch (Throwable suppressed) {
                e.addSuppressed(suppressed);
            }
            throw e;
        }
        TraceFlags.endTrace();
        return inflated;
    }

    @Override
    public final FragmentLifecycleRegistry getLifecycle() {
        return lifecycleDelegate;
    }

    @Override
    public final void onAttach(Activity activity) {
        traceManager.beginTrace();
        try {
            super.onAttach(activity);
        } catch (Throwable e) {
            try {
                TraceFlags.endTrace();
            } catch (Throwable suppressed) {
                e.addSuppressed(suppressed);
            }
            throw e;
        }
        TraceFlags.endTrace();
    }

    @Override
    public final void onResume() {
        // try-with-resources closes the trace scope even if subscribing throws.
        try (TraceScope traceScope = traceManager.beginScope()) {
            super.onResume();
            RecentDataAccessHomeFragmentPeer peer = initContext();
            // A fresh fetch is requested on each resume, in addition to the one in onViewCreated.
            peer.loader.subscribe(peer.fetchRecentEntries(), peer.callback);
        }
    }

    @Override
    public final ComponentHandle getScope() {
        return (ComponentHandle) traceManager.scope;
    }

    @Override
    public final Locale getLocale() {
        return Preconditions2.localeOf(this);
    }

    @Override
    public final void enterScope(ComponentHandle scope, boolean partialHack) {
        traceManager.enterScope(scope, partialHack);
    }

    @Override
    public final void exitScope(ComponentHandle oldScope) {
        // Only records the exited scope; unlike enterScope, nothing is called on the tracker.
        traceManager.exitedScope = oldScope;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        this.traceManager.beginTrace();
        try {
            super.onViewCreated(view, savedInstanceState);
            RecentDataAccessHomeFragmentPeer peer = initContext();
            BaseFragment3 fragment = peer.fragment;
            View view2 = fragment.requireView();
            RecyclerView recyclerView = (RecyclerView) view2.findViewById(2131362544);
            fragment.requireContext();
            recyclerView.setLayoutManager(new LinearLayoutManager(1));
            // The adapter is attached before subscribing, so the items the callback sets go to the
            // adapter this list already shows.
            recyclerView.setAdapter(peer.adapter);
            peer.loader.subscribe(peer.fetchRecentEntries(), peer.callback);
        } catch (Throwable e) {
            try {
                TraceFlags.endTrace();
            } catch (Throwable suppressed) {
                e.addSuppressed(suppressed);
            }
            throw e;
        }
        TraceFlags.endTrace();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        traceManager.beginTrace();
        LayoutInflater inflater;
        try {
            LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
            // The inflater is cloned twice, each time around a new context wrapper tied to this
            // fragment, so views inflated through it get that wrapped context.
            LayoutInflater contextInflater = layoutInflater.cloneInContext(new ComponentContextWrapper2(layoutInflater, this));
            inflater = contextInflater.cloneInContext(new ComponentContextWrapper(this, contextInflater));
        } catch (Throwable e) {
            try {
                TraceFlags.endTrace();
            } catch (Throwable suppressed) {
                e.addSuppressed(suppressed);
            }
            throw e;
        }
        TraceFlags.endTrace();
        return inflater;
    }

    @Override
    protected final ComponentManager createComponentManager() {
        return new ComponentManager(this);
    }

    @Override
    public final void onAttach(Context context) {
        traceManager.beginTrace();
        try {
            // Attaching again is allowed until onDestroy sets the flag, and refused afterwards.
            if (destroyed) {
                throw new IllegalStateException("A Fragment cannot be attached more than once. Instead, create a new Fragment instance.");
            }
            super.onAttach(context);
            // Later attaches before destruction reuse the existing peer and register no second
            // observer.
            if (peer == null) {
                Object component;
                try {
                    try (ResourceHandle handle = Preconditions2.beginSection(170, RecentDataAccessHomeFragment.class, "CreateComponent")) {
                        component = (ComponentHolder2) generatedComponent();
                    }
                } catch (ClassCastException e) {
                    throw new IllegalStateException("Missing entry point. If you're in a test with explicit entry points specified in your @TestRoot, check that you're not missing the one for this class.", e);
                }
                try (ResourceHandle handle = Preconditions2.beginSection(171, RecentDataAccessHomeFragment.class, "CreatePeer")) {
                    ComponentHolder2 holder = (ComponentHolder2) component;
                    BaseFragment3 fragment = holder.fragment;
                    // The component's fragment must be this fragment type before the peer is built
                    // around it.
                    if (!(fragment instanceof RecentDataAccessHomeFragment)) {
                        throw new IllegalStateException(ErrorMessages.wrongTypeMessage(fragment, RecentDataAccessHomeFragmentPeer.class, "Attempt to inject a Fragment wrapper of type "));
                    }
                    RecentDataAccessHomeFragment fragment2 = (RecentDataAccessHomeFragment) fragment;
                    fragment2.getClass();
                    FragmentNavigator dataLoader = (FragmentNavigator) holder.navigatorProvider.get();
                    RecentDataAccessRepository repository = holder.recentDataAccessRepository();
                    EventCallbacks eventCallbacks = holder.eventCallbacks();
                    ComponentRegistry adapterBuilder = holder.componentRegistry();
                    Preconditions2.ensureMainThread();
                    CardBinder clickWrapper = holder.activityComponent.cardBinder();
                    this.peer = new RecentDataAccessHomeFragmentPeer(fragment2, dataLoader, repository, eventCallbacks, adapterBuilder, clickWrapper);
                }
                // Registered only together with the first peer, so the lifecycle observer is added
                // once per instance.
                TracedLifecycleObserver callbacks = new TracedLifecycleObserver(traceManager, lifecycleDelegate);
                fragmentLifecycle.addObserver(callbacks);
            }
        } catch (Throwable e) {
            try {
                TraceFlags.endTrace();
            } catch (Throwable suppressed) {
                e.addSuppressed(suppressed);
            }
            throw e;
        }
        TraceFlags.endTrace();
    }

    @Override
    public final void onDestroyView() {
        try (TraceScope traceScope = traceManager.beginScope()) {
            super.onDestroyView();
            // initContext makes this fail if called before attach or after destroy.
            RecentDataAccessHomeFragmentPeer peer = initContext();
            View view = peer.fragment.requireView();
            RecyclerView view2 = (RecyclerView) view.findViewById(2131362544);
            // Clearing the adapter drops the list's link to the peer's adapter, which outlives
            // this view.
            view2.setAdapter(null);
        }
    }

    @Override
    public final void onDestroy() {
        try (TraceScope traceScope = traceManager.beginDestroyScope()) {
            super.onDestroy();
            // Set after super.onDestroy, so the superclass call still runs with the fragment
            // treated as live.
            destroyed = true;
        }
    }

    /**
     * Returns the peer, throwing before the first attach or after destroy; the messages refer to
     * this method as peer().
     */
    public final RecentDataAccessHomeFragmentPeer initContext() {
        RecentDataAccessHomeFragmentPeer peer = this.peer;
        if (peer == null) {
            throw new IllegalStateException("peer() called before initialized.");
        }
        if (destroyed) {
            throw new IllegalStateException("peer() called after destroyed.");
        }
        return peer;
    }

    @Override
    public final Context getContext() {
        // Returns null while detached instead of building a wrapper around a missing context.
        if (super.getContext() == null) {
            return null;
        }
        if (wrappedContext == null) {
            wrappedContext = new ComponentContextWrapper(this, super.getContext());
        }
        return wrappedContext;
    }
}
