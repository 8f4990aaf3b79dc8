/*
 * Fragment that hosts the home banner list and hands nearly all of its work to a
 * HomeBannerContainerFragmentPeer. onAttach builds the peer once from the injected component,
 * onCreate subscribes the navigator to the visibility store, onViewCreated wires up the result
 * launcher and RecyclerView, and onStart re-renders the banners. Every lifecycle callback runs
 * inside a trace or span from the shared tracer, which is ended on both the normal and the
 * exception path, with any close failure added as a suppressed exception. peer() throws before
 * attach and after destroy, so every callback that uses it relies on that lifecycle order.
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

public final class HomeBannerContainerFragment extends InjectableFragment2 implements ComponentFragmentMarker, ComponentOwner, ScopeManager {
    /**
     * One tracer shared by all callbacks, the scope methods and the lifecycle observer added in
     * onAttach; it holds the current and exited scope.
     */
    private final ComponentTracker tracer = new ComponentTracker(this);


    /**
     * Set in onDestroy; afterwards peer() throws and onAttach refuses to run, so an instance is
     * attached at most once.
     */
    private boolean destroyed;
    private HomeBannerContainerFragmentPeer peer;
    /**
     * Built lazily by getContext and kept, so every call while attached returns the same wrapper.
     */
    private Context contextWrapper;
    private final FragmentLifecycleRegistry lifecycleRegistry = new FragmentLifecycleRegistry(this);

    @Deprecated
    public HomeBannerContainerFragment() {
        FragmentChecks.verify();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        // Each beginTrace is paired with TraceFlags.endTrace on both paths; in the catch, a
        // failure in endTrace is attached as suppressed so the original exception is the one
        // rethrown.
        tracer.beginTrace();
        View view;
        try {
            super.onCreateView(inflater, group, bundle);
            // Called for its checks: it throws if onAttach has not built the peer or the fragment
            // is already destroyed, before any layout is inflated.
            peer();
            // attachToRoot is false because the fragment framework adds the returned view to the
            // container itself.
            view = inflater.inflate(2131558534, group, false);
        } catch (Throwable e) {
            try {
                TraceFlags.endTrace();
            } catch (Throwable suppressed) {
                e.addSuppressed(suppressed);
            }
            throw e;
        }
        TraceFlags.endTrace();
        return view;
    }

    @Override
    public final FragmentLifecycleRegistry getLifecycle() {
        return lifecycleRegistry;
    }

    @Override
    public final void onAttach(Activity activity) {
        tracer.beginTrace();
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
    public final void onStart() {
        // Uses a closeable span instead of begin/end trace calls; the span is closed on both the
        // normal and the failure path.
        ResourceHandle span = tracer.startSpan();
        try {
            super.onStart();
            // Rebuilds the banner list on every start, so the banner sources are queried again and
            // not only when the view is first created.
            peer().renderBanners();
        } catch (Throwable e) {
            try {
                span.close();
            } catch (Throwable suppressed) {
                e.addSuppressed(suppressed);
            }
            throw e;
        }
        span.close();
    }

    @Override
    public final ComponentHandle getScope() {
        return (ComponentHandle) tracer.scope;
    }

    @Override
    public final Locale getLocale() {
        return Preconditions2.localeOf(this);
    }

    @Override
    public final void enterScope(ComponentHandle scope, boolean active) {
        // Records the entered scope and its active flag on the shared tracer; getScope reads that
        // scope back.
        tracer.setScope(scope, active);
    }

    @Override
    public final void exitScope(ComponentHandle scope) {
        // Only the exited scope is recorded; the current scope on the tracer stays as it was.
        tracer.exitedScope = scope;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        this.tracer.beginTrace();
        try {
            super.onViewCreated(view, bundle);
            HomeBannerContainerFragmentPeer bannerPeer = peer();
            BaseFragment3 fragment = bannerPeer.fragment;
            // Registered during onViewCreated, before the fragment is started, as the
            // activity-result API requires; the callback holds the peer, and the launcher is
            // stored so renderBanners can pass it to its BannerListBuilder.
            bannerPeer.resultLauncher = fragment.registerForActivityResult(new ResultContract(), new BannerResultCallback(bannerPeer, 0));
            RecyclerView recyclerView = (RecyclerView) fragment.requireView().findViewById(2131362019);
            fragment.requireContext();
            recyclerView.setLayoutManager(new LinearLayoutManager(1));
            // The adapter lives in the peer and outlives the view; renderBanners fills it, and
            // onDestroyView detaches it again.
            recyclerView.setAdapter(bannerPeer.banners);
            // Renders immediately so the new RecyclerView shows the current banners without
            // waiting for onStart.
            bannerPeer.renderBanners();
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
        tracer.beginTrace();
        LayoutInflater inflater;
        try {
            LayoutInflater baseInflater = super.onGetLayoutInflater(bundle);
            // The base inflater is cloned with a component wrapper and the result is cloned again
            // with a second wrapper around it, so views this fragment inflates see both wrapped
            // contexts.
            LayoutInflater componentInflater = baseInflater.cloneInContext(new ComponentContextWrapper2(baseInflater, this));
            inflater = componentInflater.cloneInContext(new ComponentContextWrapper(this, componentInflater));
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
        tracer.beginTrace();
        try {
            // Rejects any attach after onDestroy, because the peer and the tracer observer belong
            // to the earlier lifecycle.
            if (destroyed) {
                throw new IllegalStateException("A Fragment cannot be attached more than once. Instead, create a new Fragment instance.");
            }
            super.onAttach(context);
            // The peer and the lifecycle observer are created only on the first attach; a later
            // attach keeps the existing peer.
            if (this.peer == null) {
                Object component;
                try {
                    // Component creation is timed in its own "CreateComponent" section; a
                    // ClassCastException from the cast below is turned into an
                    // IllegalStateException explaining the missing entry point.
                    ResourceHandle section = Preconditions2.beginSection(97, HomeBannerContainerFragment.class, "CreateComponent");
                    try {
                        component = (ComponentHolder2) generatedComponent();
                    } catch (Throwable e) {
                        try {
                            section.close();
                        } catch (Throwable suppressed) {
                            e.addSuppressed(suppressed);
                        }
                        throw e;
                    }
                    section.close();
                } catch (ClassCastException e) {
                    throw new IllegalStateException("Missing entry point. If you're in a test with explicit entry points specified in your @TestRoot, check that you're not missing the one for this class.",
                            e);
                }
                ResourceHandle section = Preconditions2.beginSection(98, HomeBannerContainerFragment.class, "CreatePeer");
                try {
                    BaseFragment3 injected = ((ComponentHolder2) component).fragment;
                    // The fragment the component was built for must be this class; any other type
                    // produces an IllegalStateException naming the wrong type.
                    if (!(injected instanceof HomeBannerContainerFragment)) {
                        throw new IllegalStateException(ErrorMessages.wrongTypeMessage(injected, HomeBannerContainerFragmentPeer.class,
                                "Attempt to inject a Fragment wrapper of type "));
                    }
                    HomeBannerContainerFragment fragment = (HomeBannerContainerFragment) injected;
                    HomeBannerVisibilityStore visibilityStore = ((ComponentHolder2) component).bannerVisibilityStore();
                    FragmentNavigator navigator = (FragmentNavigator) ((ComponentHolder2) component).navigatorProvider.get();
                    ComponentRegistry registry = ((ComponentHolder2) component).componentRegistry();
                    ClickListener2 clickListener = (ClickListener2) ((ComponentHolder2) component).appComponent.clickListenerProvider.get();
                    EventCallbacks eventCallbacks = ((ComponentHolder2) component).eventCallbacks();
                    // Every dependency of the peer comes from the component, either directly or
                    // through its providers.
                    this.peer = new HomeBannerContainerFragmentPeer(fragment, visibilityStore, navigator, registry, clickListener, eventCallbacks);
                } catch (Throwable e) {
                    try {
                        section.close();
                    } catch (Throwable suppressed) {
                        e.addSuppressed(suppressed);
                    }
                    throw e;
                }
                section.close();
                // Added together with the peer, so the observer linking the tracer to
                // lifecycleRegistry is registered exactly once.
                fragmentLifecycle.addObserver(new TracedLifecycleObserver(tracer, lifecycleRegistry));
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
    public final void onCreate(Bundle bundle) {
        tracer.beginTrace();
        try {
            super.onCreate(bundle);
            HomeBannerContainerFragmentPeer bannerPeer = peer();
            FragmentNavigator navigator = bannerPeer.navigator;
            HomeBannerVisibilityStore visibilityStore = bannerPeer.visibilityStore;
            // Runs in onCreate, after onAttach has built the peer; the data source reads the
            // visibility store and results go to a consumer that holds the peer.
            navigator.subscribe(2131362007, new StoreDataSource(visibilityStore, 4), new KindedConsumer(bannerPeer, 12), new IndexedCallback(19));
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
        ResourceHandle span = tracer.startSpan();
        try {
            super.onDestroyView();
            ((RecyclerView) peer().fragment.requireView().findViewById(2131362019)).setAdapter(null);
        } catch (Throwable e) {
            try {
                span.close();
            } catch (Throwable suppressed) {
                e.addSuppressed(suppressed);
            }
            throw e;
        }
        span.close();
    }

    @Override
    public final void onDestroy() {
        // destroyed is set only after super.onDestroy returns normally; if that call throws, the
        // flag stays false.
        ResourceHandle span = tracer.startDestroySpan();
        try {
            super.onDestroy();
            destroyed = true;
        } catch (Throwable e) {
            try {
                span.close();
            } catch (Throwable suppressed) {
                e.addSuppressed(suppressed);
            }
            throw e;
        }
        span.close();
    }

    /**
     * Gate for all peer access: it requires onAttach to have run and onDestroy not to have run
     * yet.
     */
    public final HomeBannerContainerFragmentPeer peer() {
        HomeBannerContainerFragmentPeer peer = this.peer;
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
        // Returns null while the fragment is not attached; once attached, the wrapper is created
        // on the first call and reused afterwards.
        if (super.getContext() != null) {
            if (contextWrapper == null) {
                contextWrapper = new ComponentContextWrapper(this, super.getContext());
            }
            return contextWrapper;
        }
        return null;
    }
}
