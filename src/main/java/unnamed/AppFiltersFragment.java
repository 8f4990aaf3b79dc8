/*
 * Fragment that owns an AppFiltersFragmentPeer and drives it through the Android lifecycle, with
 * each callback wrapped in a trace begun on the ComponentTracker and ended even when the callback
 * throws. onAttach(Context) builds the peer once from the injected component, and getPeer then
 * serves it to the other callbacks until onDestroy, so every peer use must come after attach.
 * onCreateView subscribes a date-range query on the peer's navigator and inflates the layout. The
 * selected filter is handed over with the saved state in onSaveInstanceState. When the fragment is
 * recreated, onActivityCreated reads it back and announces it again as an AppFilterSelectedEvent.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.Optional;

import java.util.Locale;

public final class AppFiltersFragment extends HiltFragmentBase2 implements ComponentFragmentMarker, ComponentOwner, ScopeManager {
    /**
     * Every traced callback below begins on this tracker and ends through TraceFlags.endTrace,
     * while onDestroy takes its own scope from it.
     */
    private final ComponentTracker traceManager = new ComponentTracker(this);


    /**
     * Set only after super.onDestroy returns; once true it blocks getPeer and any further
     * onAttach(Context).
     */
    private boolean destroyed;
    /**
     * Assigned only in onAttach(Context), and only while still null.
     */
    private AppFiltersFragmentPeer peer;
    /**
     * The registry getLifecycle hands out; onAttach(Context) passes it to the traced lifecycle
     * observer.
     */
    private final FragmentLifecycleRegistry fragmentLifecycle =
            new FragmentLifecycleRegistry(this);
    @Deprecated
    public AppFiltersFragment() {
        Preconditions2.ensureMainThread();
    }

    @Override
    public final View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        traceManager.beginTrace();
        View inflate;
        try {
            super.onCreateView(inflater, container, savedInstanceState);
            AppFiltersFragmentPeer peer = getPeer();
            FragmentNavigator navigator = peer.lifecycleHelper;
            // getPeer here needs onAttach(Context) to have built the peer; the query task reads
            // the peer's data store and category.
            navigator.subscribe(2131361973, new DateRangeQueryTask(peer.dataStore, peer.viewModel, 2), new DispatchingConsumer(peer, 14), new CallbackConsumer(12));
            // attachToRoot is false, so the container only supplies layout parameters and the view
            // is returned unattached.
            inflate = inflater.inflate(2131558480, container, false);
        } catch (Throwable e) {
            // A failure while ending the trace is attached as suppressed, so the original error
            // still propagates; every traced callback here closes this way.
            try {
                TraceFlags.endTrace();
            } catch (Throwable e1) {
                e.addSuppressed(e1);
            }
            throw e;
        }
        TraceFlags.endTrace();
        return inflate;
    }

    @Override
    public final FragmentLifecycleRegistry getLifecycle() {
        return fragmentLifecycle;
    }

    @Override
    public final void onAttach(Activity activity) {
        traceManager.beginTrace();
        try {
            super.onAttach(activity);
        } catch (Throwable e) {
            try {
                TraceFlags.endTrace();
            } catch (Throwable e1) {
                e.addSuppressed(e1);
            }
            throw e;
        }
        TraceFlags.endTrace();
    }

    /**
     * Fails fast in both wrong phases: before onAttach(Context) has built the peer, and once
     * onDestroy has finished.
     */
    public final AppFiltersFragmentPeer getPeer() {
        AppFiltersFragmentPeer peer = this.peer;
        if (peer == null) {
            throw new IllegalStateException("peer() called before initialized.");
        }
        if (destroyed) {
            throw new IllegalStateException("peer() called after destroyed.");
        }
        return peer;
    }

    @Override
    public final ComponentHandle getScope() {
        return (ComponentHandle) traceManager.scope;
    }

    @Override
    public final Locale getLocale() {
        return Preconditions2.localeOf(this);
    }

    /**
     * Scope changes are kept on the tracker, where getScope reads the current scope back.
     */
    @Override
    public final void enterScope(ComponentHandle componentHandle, boolean z) {
        traceManager.setScope(componentHandle, z);
    }

    @Override
    public final void exitScope(ComponentHandle componentHandle) {
        // Only records the scope that was left; the scope that getScope returns is not changed
        // here.
        traceManager.exitedScope = componentHandle;
    }

    @Override
    public final void setArguments(Bundle args) {
        Bundle arguments = this.arguments;
        // Accepts a first set or the same bundle again; a different bundle, once arguments exist,
        // fails the check.
        Preconditions2.checkState(arguments == null || arguments == args,
                "Cannot overwrite fragment arguments. See - http://wiki.example/fragmentpeers.md#argument");
        super.setArguments(args);
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        traceManager.beginTrace();
        LayoutInflater result;
        try {
            LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
            // Two clones: the first puts the inflater in a ComponentContextWrapper2, and the
            // second wraps that clone again, so views inflated by the result see the outer
            // ComponentContextWrapper.
            LayoutInflater wrappedInflater = inflater.cloneInContext(new ComponentContextWrapper2(inflater, this));
            result = wrappedInflater.cloneInContext(new ComponentContextWrapper(this, wrappedInflater));
        } catch (Throwable e) {
            try {
                TraceFlags.endTrace();
            } catch (Throwable e1) {
                e.addSuppressed(e1);
            }
            throw e;
        }
        TraceFlags.endTrace();
        return result;
    }

    @Override
    protected final ComponentManager createComponentManager() {
        return new ComponentManager(this);
    }

    @Override
    public final void onAttach(Context context) {
        traceManager.beginTrace();
        try {
            // destroyed never goes back to false, so a destroyed instance can never be attached
            // again.
            if (destroyed) {
                throw new IllegalStateException(
                        "A Fragment cannot be attached more than once. Instead, create a new Fragment instance.");
            }

            super.onAttach(context);
            // A later attach of the same, undestroyed instance keeps the existing peer rather than
            // building a second one.
            if (peer == null) {
                Object generatedComponent;
                try {
                    // The component is fetched inside a named section that is closed on both the
                    // normal and the error path.
                    ResourceHandle componentSection = Preconditions2.beginSection(37, AppFiltersFragment.class, "CreateComponent");
                    try {
                        generatedComponent = (ComponentHolder2) generatedComponent();
                    } catch (Throwable error) {
                        try {
                            componentSection.close();
                        } catch (Throwable closeError) {
                            error.addSuppressed(closeError);
                        }
                        throw error;
                    }
                    componentSection.close();
                } catch (ClassCastException e) {
                    // A component of the wrong class surfaces as a ClassCastException and is
                    // rethrown as a state error that names the likely cause.
                    throw new IllegalStateException(
                            "Missing entry point. If you're in a test with explicit entry points specified in your @TestRoot, check that you're not missing the one for this class.",
                            e);
                }
                ResourceHandle peerSection = Preconditions2.beginSection(38, AppFiltersFragment.class, "CreatePeer");
                try {
                    Object obj = generatedComponent;
                    ComponentHolder2 component = (ComponentHolder2) obj;
                    String name = component.accountName();
                    BaseFragment3 injectedFragment = component.fragment;
                    // The component's fragment must be an AppFiltersFragment; any other type fails
                    // with a message built by ErrorMessages.wrongTypeMessage.
                    if (injectedFragment instanceof AppFiltersFragment) {
                        AppFiltersFragment appFiltersFragment = (AppFiltersFragment) injectedFragment;
                        appFiltersFragment.getClass();
                        FragmentNavigator navigator = (FragmentNavigator) component.navigatorProvider.get();
                        AppComponentImpl appComponentImpl = component.appComponent;
                        DataSyncManager dataSyncManager = (DataSyncManager) appComponentImpl.createConfigGateway();
                        ClickListener2 clickListener = (ClickListener2) appComponentImpl.clickListenerProvider.get();
                        // Every peer dependency comes from this component; the fragment builds
                        // none of them itself.
                        this.peer = new AppFiltersFragmentPeer(name, appFiltersFragment, navigator, dataSyncManager, clickListener);
                    } else {
                        throw new IllegalStateException(
                                ErrorMessages.wrongTypeMessage(injectedFragment, AppFiltersFragmentPeer.class, "Attempt to inject a Fragment wrapper of type "));
                    }
                } catch (Throwable error) {
                    try {
                        peerSection.close();
                    } catch (Throwable closeError) {
                        error.addSuppressed(closeError);
                    }
                    throw error;
                }
                peerSection.close();
                // Added only in the branch that builds the peer, so the observer is registered
                // once per instance; it goes on the base class's registry and is given the tracker
                // and this fragment's registry.
                super.fragmentLifecycle.addObserver(new TracedLifecycleObserver(this.traceManager, this.fragmentLifecycle));
            }
        } catch (Throwable e) {
            try {
                TraceFlags.endTrace();
            } catch (Throwable e1) {
                e.addSuppressed(e1);
            }
            throw e;
        }
        TraceFlags.endTrace();
    }

    @Override
    public final void onDestroy() {
        // Destroy uses a scope from traceDestroy, closed on both paths, instead of
        // TraceFlags.endTrace.
        TraceScope scope = traceManager.traceDestroy();
        try {
            super.onDestroy();
            // Set after super.onDestroy so that getPeer still works during the base class's
            // teardown.
            destroyed = true;
        } catch (Throwable e) {
            try {
                scope.close();
            } catch (Throwable e1) {
                e.addSuppressed(e1);
            }
            throw e;
        }
        scope.close();
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        traceManager.beginTrace();
        try {
            super.onSaveInstanceState(bundle);
            // Nothing is handed over when no filter is selected; otherwise the filter goes to a
            // DispatchingConsumer built around this bundle.
            getPeer().selectedFilter.ifPresent(new DispatchingConsumer(bundle, 13));
        } catch (Throwable e) {
            try {
                TraceFlags.endTrace();
            } catch (Throwable e1) {
                e.addSuppressed(e1);
            }
            throw e;
        }
        TraceFlags.endTrace();
    }

    @Override
    public final void onActivityCreated(Bundle bundle) {
        traceManager.beginTrace();
        try {
            super.onActivityCreated(bundle);
            AppFiltersFragmentPeer peer = getPeer();
            // True only when a saved bundle exists and holds the filter key.
            if (!(bundle == null || !bundle.containsKey("key_selected_app_filter"))) {
                // Optional.of throws on null, so the stored parcelable must be present and
                // non-null.
                peer.selectedFilter = Optional.of((AppFilter) bundle.getParcelable("key_selected_app_filter"));
                // The data types follow the restored filter, as they follow a tap on its chip.
                Preconditions2.sendEvent(new AppFilterSelectedEvent((AppFilter) peer.selectedFilter.get()), this);
            }
        } catch (Throwable e) {
            try {
                TraceFlags.endTrace();
            } catch (Throwable e1) {
                e.addSuppressed(e1);
            }
            throw e;
        }
        TraceFlags.endTrace();
    }

    @Override
    public final Context getContext() {
        // Returns null whenever the base class has no context, without building or touching the
        // cached wrapper.
        if (super.getContext() == null) {
            return null;
        }
        // The wrapper is built on first use and cached, so later calls return the same object.
        if (this.appContext == null) {
            this.appContext = new ComponentContextWrapper(this, super.getContext());
        }
        return this.appContext;
    }

    private Context appContext;
}
