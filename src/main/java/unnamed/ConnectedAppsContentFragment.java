/*
 * Hosts the connected-apps screen as a fragment that hands all screen logic to a
 * ConnectedAppsContentFragmentPeer, built once on first attach from the injected component and the
 * proto argument. Each lifecycle callback opens a trace through traceManager, calls super, then
 * works on the peer, and closes the trace on every exit path. The required order is: newInstance
 * sets the proto, onAttach builds the peer, onCreate registers the peer's callbacks, onCreateView
 * inflates and adds the deletion child, and onViewCreated wires the list and subscribes to data.
 * getPeer throws before attach or after destroy.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.google.android.libraries.material.opensearchbar.OpenSearchView;

import java.util.Locale;

public final class ConnectedAppsContentFragment extends HiltFragmentBase7 implements ComponentFragmentMarker, ComponentOwner, ScopeManager, EventSource {
    /**
     * Tracing helper for the lifecycle callbacks; it also holds the scope handle that getScope
     * reads and exitScope writes.
     */
    private final ComponentTracker traceManager = new ComponentTracker(this);

    private ConnectedAppsContentFragmentPeer peer;
    private final FragmentLifecycleRegistry lifecycleCallbacks;
    private final EventListenerRegistry eventHandler;
    private Context context;
    /**
     * Set in onDestroy. Once true, onAttach refuses reuse and getPeer throws.
     */
    private boolean destroyed;

    @Deprecated
    public ConnectedAppsContentFragment() {
        this.lifecycleCallbacks = new FragmentLifecycleRegistry(this);
        this.eventHandler = new EventListenerRegistry((byte[]) null, (byte[]) null);
        FragmentChecks.verify();
    }

    /**
     * The proto set here is what onAttach later parses into the peer. onAttach checks for the
     * TIKTOK_FRAGMENT_ARGUMENT key and throws if it is missing.
     */
    public static ConnectedAppsContentFragment newInstance(ConnectedAppsProto proto) {
        ConnectedAppsContentFragment instance = new ConnectedAppsContentFragment();
        ComponentManager.initializeArguments(instance);
        ComponentManager.setArgument(instance, proto);
        return instance;
    }

    @Override
    public final Context getContext() {
        // Returns null while detached. Once attached, the wrapper is made once and cached, so
        // later calls return the same object.
        if (super.getContext() == null) {
            return null;
        }
        if (this.context == null) {
            this.context = new ComponentContextWrapper(this, super.getContext());
        }
        return this.context;
    }

    @Override
    protected final ComponentManager createComponentManager() {
        return new ComponentManager(this);
    }

    @Override
    public final ComponentHandle getScope() {
        return (ComponentHandle) this.traceManager.scope;
    }

    @Override
    public final Locale getLocale() {
        return Preconditions2.localeOf(this);
    }

    @Override
    public final void enterScope(ComponentHandle sub, boolean editable) {
        this.traceManager.enterScope(sub, editable);
    }

    @Override
    public final void exitScope(ComponentHandle handle) {
        // Only records the handle; unlike enterScope it does not call into the tracker.
        this.traceManager.exitedScope = handle;
    }

    @Override
    public final void onAttach(Activity activity) {
        this.traceManager.beginLifecycleTrace();
        // Pattern repeated in each callback: on a throw the trace is ended before rethrowing, and
        // a failure while ending it is attached as suppressed, so the original error is the one
        // reported.
        try {
            super.onAttach(activity);
        } catch (Throwable t) {
            try {
                TraceFlags.endTrace();
            } catch (Throwable t2) {
                t.addSuppressed(t2);
            }
            throw t;
        }
        TraceFlags.endTrace();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        this.traceManager.beginLifecycleTrace();
        LayoutInflater inflater;
        try {
            inflater = super.onGetLayoutInflater(bundle);
            // The inflater is wrapped twice: first with a context tied to the inflater and this
            // fragment, then with ComponentContextWrapper as the outer layer, so views inflated
            // here see both.
            inflater = inflater.cloneInContext(new ComponentContextWrapper2(inflater, this));
            inflater = inflater.cloneInContext(new ComponentContextWrapper(this, inflater));
        } catch (Throwable th) {
            try {
                TraceFlags.endTrace();
            } catch (Throwable th2) {
                th.addSuppressed(th2);
            }
            throw th;
        }
        TraceFlags.endTrace();
        return inflater;
    }

    @Override
    public final void onAttach(Context context) {
        this.traceManager.beginLifecycleTrace();
        try {
            // A destroyed instance is rejected before any work, because the peer and the destroyed
            // flag are never reset.
            if (this.destroyed) {
                throw new IllegalStateException("A Fragment cannot be attached more than once. Instead, create a new Fragment instance.");
            }
            super.onAttach(context);
            // The peer is built only on the first attach. A later attach of the same live instance
            // reuses it and adds no second lifecycle observer.
            if (this.peer == null) {
                Object componentHolder;
                try {
                    ResourceHandle trace = Preconditions2.beginSection(130, ConnectedAppsContentFragment.class, "CreateComponent");
                    try {
                        // A component that is not a ComponentHolder2 throws ClassCastException
                        // here, which the catch below turns into an IllegalStateException about a
                        // missing entry point.
                        componentHolder = (ComponentHolder2) generatedComponent();
                    } catch (Throwable th) {
                        try {
                            trace.close();
                        } catch (Throwable th2) {
                            th.addSuppressed(th2);
                        }
                        throw th;
                    }
                    trace.close();
                } catch (ClassCastException e) {
                    throw new IllegalStateException("Missing entry point. If you're in a test with explicit entry points specified in your @TestRoot, check that you're not missing the one for this class.", e);
                }
                ResourceHandle trace = Preconditions2.beginSection(131, ConnectedAppsContentFragment.class, "CreatePeer");
                try {
                    Bundle arguments = ((ComponentHolder2) componentHolder).arguments();
                    AppComponentImpl appComponent = ((ComponentHolder2) componentHolder).appComponent;
                    ProtoExtensionRegistry pei = (ProtoExtensionRegistry) appComponent.extensionRegistryProvider.get();
                    // Without the key this throws before parsing, so instances not made through
                    // newInstance cannot attach.
                    Preconditions2.checkArgument(arguments.containsKey("TIKTOK_FRAGMENT_ARGUMENT"), "Proto @Argument for Fragment could not be found. @Arguments must be provided using the Fragment#create(MessageLite argument) overload.");
                    ConnectedAppsProto proto = (ConnectedAppsProto) HiltUtils.parseProtoArgument(arguments, "TIKTOK_FRAGMENT_ARGUMENT", ConnectedAppsProto.defaultInstance, pei);
                    // getClass on proto, fragmentP and the input service works as a null check
                    // that throws NullPointerException on null.
                    proto.getClass();
                    BaseFragment3 fragment = ((ComponentHolder2) componentHolder).fragment;
                    // The injected fragment must be this concrete class; any other type fails with
                    // an IllegalStateException naming the type it got.
                    if (fragment instanceof ConnectedAppsContentFragment) {
                        ConnectedAppsContentFragment fragmentP = (ConnectedAppsContentFragment) fragment;
                        fragmentP.getClass();
                        ConnectedAppsDataService viewModel = ((ComponentHolder2) componentHolder).connectedAppsDependencies();
                        FragmentNavigator loadCallback = (FragmentNavigator) ((ComponentHolder2) componentHolder).taskSchedulerProvider.get();
                        Repository callbackRegistry = (Repository) ((ComponentHolder2) componentHolder).repositoryProvider.get();
                        EventCallbacks navigator = ((ComponentHolder2) componentHolder).eventCallbacks();
                        ClickListener2 traceSource = (ClickListener2) appComponent.clickListenerProvider.get();
                        AppDataHelper permissionsManager = ((ComponentHolder2) componentHolder).appDataHelper();
                        DataRepository repository = ((ComponentHolder2) componentHolder).dataRepository();
                        ComponentRegistry builderFactory = ((ComponentHolder2) componentHolder).componentRegistry();
                        // Every dependency comes from the component holder or the app component's
                        // providers. The peer keeps this fragment and all of them for its whole
                        // life.
                        this.peer = new ConnectedAppsContentFragmentPeer(proto, fragmentP, viewModel, loadCallback, callbackRegistry, navigator, traceSource, permissionsManager, repository, builderFactory);
                    } else {
                        throw new IllegalStateException(ErrorMessages.wrongTypeMessage(fragment, ConnectedAppsContentFragmentPeer.class, "Attempt to inject a Fragment wrapper of type "));
                    }
                } catch (Throwable th3) {
                    try {
                        trace.close();
                    } catch (Throwable th4) {
                        th3.addSuppressed(th4);
                    }
                    throw th3;
                }
                trace.close();
                // Hooks lifecycleCallbacks into the fragment lifecycle through a traced observer,
                // only on the first attach.
                fragmentLifecycle.addObserver(new TracedLifecycleObserver(this.traceManager, this.lifecycleCallbacks));
            }
        } catch (Throwable th5) {
            try {
                TraceFlags.endTrace();
            } catch (Throwable th6) {
                th5.addSuppressed(th6);
            }
            throw th5;
        }
        TraceFlags.endTrace();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        this.traceManager.beginLifecycleTrace();
        try {
            super.onCreate(bundle);
            // getPeer throws if onAttach did not build the peer. Both peer callbacks are
            // registered with the repository so their results reach the peer.
            ConnectedAppsContentFragmentPeer peer = getPeer();
            Repository callbackRegistry = peer.callbackRegistry;
            callbackRegistry.registerCallback(peer.revokePermissionsCallback);
            callbackRegistry.registerCallback(peer.dismissBannerCallback);
        } catch (Throwable th) {
            try {
                TraceFlags.endTrace();
            } catch (Throwable th2) {
                th.addSuppressed(th2);
            }
            throw th;
        }
        TraceFlags.endTrace();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.traceManager.beginLifecycleTrace();
        View inflatedView;
        try {
            super.onCreateView(layoutInflater, viewGroup, bundle);
            ConnectedAppsContentFragmentPeer peer = getPeer();
            // The layout is inflated without attaching it to the parent; the fragment system adds
            // the returned view itself.
            inflatedView = layoutInflater.inflate(2131558614, viewGroup, false);
            // Search mode opens the search view at once: it adds a text listener, sets back
            // navigation that leaves search, focuses the field, shows the keyboard and makes the
            // view visible.
            if (peer.isSearchEnabled) {
                OpenSearchView openSearchView = (OpenSearchView) inflatedView.findViewById(R.id.open_search_view);
                SearchTextWatcher searchTextWatcher = new SearchTextWatcher(peer, 1);
                openSearchView.setupWithSearchBar(null);
                EditText editText = openSearchView.editText;
                editText.addTextChangedListener(searchTextWatcher);
                openSearchView.setElevation(0.0f);
                Toolbar toolbar = openSearchView.toolbar;
                TracingClickListener tracingClickListener = new TracingClickListener(peer.traceSource, "com/google/android/apps/healthdata/permissions/ui/connectedapps/phone/ConnectedAppsContentFragmentPeer", "setUpOpenSearchView", 266, "Exit SearchFragment", new ClickActionListener2(peer, 7));
                toolbar.setNavigationOnClickListener(tracingClickListener);
                editText.requestFocus();
                InputMethodManager systemService = (InputMethodManager) peer.fragment.requireContext().getSystemService("input_method");
                systemService.getClass();
                systemService.toggleSoftInput(1, 1);
                openSearchView.setVisible(true);
            }
            BaseFragment3 myActivity = peer.fragment;
            // The deletion child is added only if no fragment with that tag exists, so a repeated
            // onCreateView does not add a second one. The peer's deleteDataFragment finds it by
            // this tag.
            if (myActivity.getChildFragmentManager().findFragmentByTag("FRAGMENT_TAG_DELETION") == null) {
                FragmentTransactionState fTrans = myActivity.getChildManager();
                PendingTransaction transaction = new PendingTransaction(fTrans);
                transaction.add(DeleteDataFragment.newInstance(), "FRAGMENT_TAG_DELETION");
                transaction.commit();
            }
            if (inflatedView == null) {
                HealthUnits.registerMetrics(this, getPeer());
            }
        } catch (Throwable th) {
            try {
                TraceFlags.endTrace();
            } catch (Throwable th2) {
                th.addSuppressed(th2);
            }
            throw th;
        }
        TraceFlags.endTrace();
        return inflatedView;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        this.traceManager.beginLifecycleTrace();
        try {
            Preconditions2.viewRefOf(this).view = view;
            // Called only for its check, which throws if the peer is missing or destroyed before
            // any view setup.
            getPeer();
            HealthUnits.registerMetrics(this, getPeer());
            super.onViewCreated(view, bundle);
            ConnectedAppsContentFragmentPeer peer = getPeer();
            // The peer picks search_view_recycler or recycler_view by isSearchEnabled, so the
            // adapter goes to whichever list the current mode uses.
            RecyclerView recyclerView = peer.getRecyclerView();
            peer.fragment.requireContext();
            recyclerView.setLayoutManager(new LinearLayoutManager(1));
            recyclerView.setAdapter(peer.adapter);
            // Results arrive in GetConnectedAppsCallback, which stores the list on the peer and
            // calls updateList. onResume subscribes again with the same callback.
            peer.viewModelStore.subscribe(peer.model.dataSource(), peer.loadCallback);
            // Resolves a theme attribute given by raw id. In search mode a non-null result becomes
            // the list container's background; a null result leaves it unchanged.
            Drawable background = Converters.resolveDrawableAttr(view.getContext(), 16842836);
            if (peer.isSearchEnabled && background != null) {
                View view2 = view.findViewById(R.id.connected_apps_view);
                view2.setBackground(background);
            }
        } catch (Throwable th) {
            try {
                TraceFlags.endTrace();
            } catch (Throwable th2) {
                th.addSuppressed(th2);
            }
            throw th;
        }
        TraceFlags.endTrace();
    }

    @Override
    public final void onDestroyView() {
        ResourceHandle tracer = this.traceManager.openTrace();
        try {
            super.onDestroyView();
            ConnectedAppsContentFragmentPeer peer = getPeer();
            BaseFragment3 fragment = peer.fragment;
            // Hides the keyboard through the search view's window token. It then drops the search
            // view's navigation listener, which holds the peer.
            OpenSearchView openSearchView = (OpenSearchView) fragment.requireView().findViewById(R.id.open_search_view);
            InputMethodManager systemService = (InputMethodManager) fragment.requireContext().getSystemService("input_method");
            systemService.getClass();
            systemService.hideSoftInputFromWindow(openSearchView.getWindowToken(), 0);
            openSearchView.toolbar.setNavigationOnClickListener(null);
            // Unbinds the peer's adapter, which outlives this view, from the RecyclerView being
            // torn down.
            peer.getRecyclerView().setAdapter(null);
            // Checked after super.onDestroyView; event handlers are cleared only when no view is
            // held.
            if (mView == null) {
                eventHandler.clearHandlers();
            }
        } catch (Throwable th) {
            try {
                tracer.close();
            } catch (Throwable th2) {
                th.addSuppressed(th2);
            }
            throw th;
        }
        tracer.close();
    }

    @Override
    public final void onResume() {
        ResourceHandle tracer = this.traceManager.openTrace();
        try {
            super.onResume();
            ConnectedAppsContentFragmentPeer peer = getPeer();
            // Refreshes the existing rows, then subscribes again, so a new load result passes
            // through GetConnectedAppsCallback after returning to the screen.
            peer.adapter.refreshItems();
            peer.viewModelStore.subscribe(peer.model.dataSource(), peer.loadCallback);
        } catch (Throwable th) {
            try {
                tracer.close();
            } catch (Throwable th2) {
                th.addSuppressed(th2);
            }
            throw th;
        }
        tracer.close();
    }

    @Override
    public final void setArguments(Bundle bundle) {
        boolean z;
        Bundle bundle2 = this.mArguments;
        // Arguments may be set once, or set again with the same Bundle object; any other
        // replacement fails the state check.
        if (bundle2 == null || bundle2 == bundle) {
            z = true;
        } else {
            z = false;
        }
        Preconditions2.checkState(z, "Cannot overwrite fragment arguments. See - http://docs.example/tiktok/dev/dagger/fragmentpeers.md#argument");
        super.setArguments(bundle);
    }

    @Override
    public final void onDestroy() {
        ResourceHandle tracer = this.traceManager.openDestroyTrace();
        try {
            super.onDestroy();
            // Set after super.onDestroy so getPeer still works during it. Afterwards both getPeer
            // and onAttach throw.
            this.destroyed = true;
        } catch (Throwable th) {
            try {
                tracer.close();
            } catch (Throwable th2) {
                th.addSuppressed(th2);
            }
            throw th;
        }
        tracer.close();
    }

    /**
     * Returns the peer only between first attach and destroy. The two failures have distinct
     * messages: one before initialization and one after destruction.
     */
    public final ConnectedAppsContentFragmentPeer getPeer() {
        ConnectedAppsContentFragmentPeer peer = this.peer;
        if (peer != null) {
            if (!this.destroyed) {
                return peer;
            }
            throw new IllegalStateException("peer() called after destroyed.");
        }
        throw new IllegalStateException("peer() called before initialized.");
    }

    @Override
    public final FragmentLifecycleRegistry getLifecycle() {
        return this.lifecycleCallbacks;
    }

    /**
     * Handlers registered here live in eventHandler, which onDestroyView clears when no view
     * remains.
     */
    @Override
    public final void registerEventHandler(Class cls, EventHandler eventHandler) {
        this.eventHandler.registerEventHandler(cls, eventHandler);
    }

    @Override
    public final HandlerResult dispatchEvent(Loggable loggable) {
        return this.eventHandler.dispatchEvent(loggable);
    }
}
