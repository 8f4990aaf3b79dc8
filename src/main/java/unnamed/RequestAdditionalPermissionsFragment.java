/*
 * Hosts the screen that asks for additional health permissions and hands almost all behaviour to a
 * RequestAdditionalPermissionsPeer, which it builds on first attach from the injected component.
 * Each lifecycle callback opens a trace through the shared ComponentTracker and closes it even
 * when the body throws. onCreate restores model state and the background-read flag, onViewCreated
 * wires the list and buttons and starts loading the list data, onSaveInstanceState writes that
 * state back, and onResume settles a pending background-read request. getPeer guards each use of
 * the peer against calls before attach and after destroy.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Fragment for requesting additional permissions.
 */
public final class RequestAdditionalPermissionsFragment extends ComponentFragmentBase2 implements ComponentFragmentMarker, ComponentOwner, ScopeManager {
    /**
     * Tracks the current trace and component scope; every lifecycle method begins or opens its
     * trace here, and getScope, enterScope and exitScope read and set its fields.
     */
    private final ComponentTracker scopeManager = new ComponentTracker(this);

    /**
     * Lifecycle that getLifecycle returns; the first attach links it to the superclass lifecycle
     * through a TracedLifecycleObserver so its events run inside the tracker's scope.
     */
    private final FragmentLifecycleRegistry lifecycleObserver = new FragmentLifecycleRegistry(this);
    /**
     * Null until the first onAttach builds it; getPeer throws while it is null.
     */
    private RequestAdditionalPermissionsPeer peer;
    /**
     * Set in onDestroy; after that both onAttach and getPeer throw, so an instance serves a single
     * attach-to-destroy cycle.
     */
    private boolean _destroyed;
    /**
     * Built on the first getContext call that finds a base context, and returned from then on.
     */
    private Context _componentContext;

    /**
     * Fragments need a public no-arg constructor for recreation by the framework; newInstance is
     * the path that also stores the argument.
     */
    @Deprecated
    public RequestAdditionalPermissionsFragment() {
        FragmentChecks.verify();
    }

    /**
     * Stores permissionGroup as the fragment's argument; ensureArguments runs before setArgument,
     * and setArguments below rejects replacing an existing bundle with a different one.
     */
    static RequestAdditionalPermissionsFragment newInstance(String permissionGroup) {
        RequestAdditionalPermissionsFragment fragment = new RequestAdditionalPermissionsFragment();
        ComponentManager.ensureArguments(fragment);
        ComponentManager.setArgument(fragment, permissionGroup);
        return fragment;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // Pattern shared by the traced callbacks: begin the trace, run the body, and end the trace
        // on both paths; if ending fails after the body already threw, that second error is added
        // as suppressed and the original is rethrown.
        scopeManager.beginTrace();
        View view;
        try {
            super.onCreateView(layoutInflater, viewGroup, savedInstanceState);
            // Called for its check alone: throws if onAttach has not built the peer.
            getPeer();
            // Inflated with attachToRoot false because the fragment manager adds the returned view
            // to the container itself.
            view = layoutInflater.inflate(2131558495, viewGroup, false);
        } catch (Throwable t) {
            try {
                TraceFlags.endTrace();
            } catch (Throwable t2) {
                t.addSuppressed(t2);
            }
            throw t;
        }
        TraceFlags.endTrace();
        return view;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        scopeManager.beginTrace();
        LayoutInflater result;
        try {
            LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
            // Two cloneInContext steps: the first wraps the superclass inflater, the second wraps
            // that clone, so views inflated through the result see the outer
            // ComponentContextWrapper as their context.
            LayoutInflater layoutInflater2 = layoutInflater.cloneInContext(new ComponentContextWrapper2(layoutInflater, this));
            result = layoutInflater2.cloneInContext(new ComponentContextWrapper(this, layoutInflater2));
        } catch (Throwable t) {
            try {
                TraceFlags.endTrace();
            } catch (Throwable t2) {
                t.addSuppressed(t2);
            }
            throw t;
        }
        TraceFlags.endTrace();
        return result;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        scopeManager.beginTrace();
        try {
            super.onViewCreated(view, bundle);
            RequestAdditionalPermissionsPeer peer = getPeer();
            peer.cardBinder.announceView(view, 227771);
            Intent intent = peer.activity.getIntent();
            ImmutableIntSet requestedStringPermissions;
            // Both extras are optional; a missing one becomes null rather than an empty set, and
            // the loader receives both values as they are.
            if (intent.hasExtra("requested_permissions_string")) {
                ArrayList arrayList = intent.getParcelableArrayListExtra("requested_permissions_string");
                // getClass acts as a null check: a present key whose list is null throws
                // NullPointerException here.
                arrayList.getClass();
                requestedStringPermissions = ImmutableIntSet.copyOf(arrayList);
            } else {
                requestedStringPermissions = null;
            }
            ImmutableIntSet requestedJetpackPermissions;
            if (intent.hasExtra("requested_permissions_jetpack")) {
                ArrayList arrayList2 = intent.getParcelableArrayListExtra("requested_permissions_jetpack");
                arrayList2.getClass();
                requestedJetpackPermissions = ImmutableIntSet.copyOf(arrayList2);
            } else {
                requestedJetpackPermissions = null;
            }
            RecyclerView recyclerView = view.findViewById(R.id.request_additional_permissions_recycler_view);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager();
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.setAdapter(peer.adapter);
            View allowButton = view.findViewById(R.id.request_permissions_allow_button);
            View cancelButton = view.findViewById(R.id.request_permissions_cancel_button);
            peer.cardBinder.announceView(allowButton, 166359);
            peer.cardBinder.announceView(cancelButton, 166360);
            // Both clicks are wrapped for logging; the two ClickActionListener2 instances get the
            // same peer and differ only in the number passed, 17 for Allow and 18 for Cancel.
            allowButton.setOnClickListener(peer.cardBinder.wrapLoggedClickListener(new ClickActionListener2(peer, 17), "RequestAdditionalPermissionsFragmentPeer: Click on 'allow'"));
            cancelButton.setOnClickListener(peer.cardBinder.wrapLoggedClickListener(new ClickActionListener2(peer, 18), "Click on 'cancel'"));
            FragmentNavigator taskRunner = peer.taskRunner;
            PermissionStateManager model = peer.model;
            String permissionGroup = peer.permissionGroup;
            Preconditions2 utils = model.utils;
            AppPermissionsLoader loader = new AppPermissionsLoader(model, permissionGroup, requestedStringPermissions, requestedJetpackPermissions, 1);
            // dataCallback is an AdapterDataCallback, so the result of this load either fills the
            // adapter or replaces the list with the error view.
            taskRunner.subscribe(new AdapterDataImpl(loader, "KEY_REQUEST_ADDITIONAL_PERMISSIONS_GET_ADAPTER_DATA"), peer.dataCallback);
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
    public final void onCreate(Bundle bundle) {
        scopeManager.beginTrace();
        try {
            super.onCreate(bundle);
            RequestAdditionalPermissionsPeer peer = getPeer();
            // The bundle is null on first creation and is passed to restoreState as is.
            peer.model.restoreState(bundle);
            // Registers failureCallback, a RequestPermissionsCallback, so a grant result from the
            // repository either finishes the activity or shows a snackbar.
            peer.repository.addCallback(peer.failureCallback);
            // Only a bundle written by onSaveInstanceState holds this key; without it the flag
            // keeps the false set in the peer constructor.
            if (bundle != null && bundle.containsKey("KEY_CLIENT_CURRENTLY_REQUESTING_BACKGROUND_READ")) {
                peer.currentlyRequestingBackgroundRead = bundle.getBoolean("KEY_CLIENT_CURRENTLY_REQUESTING_BACKGROUND_READ");
            }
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
    public final void onSaveInstanceState(Bundle outBundle) {
        scopeManager.beginTrace();
        try {
            super.onSaveInstanceState(outBundle);
            RequestAdditionalPermissionsPeer peer = getPeer();
            peer.model.saveState(outBundle);
            // Persists whether a background-read request is in flight so that onResume after
            // recreation can still settle it.
            outBundle.putBoolean("KEY_CLIENT_CURRENTLY_REQUESTING_BACKGROUND_READ", peer.currentlyRequestingBackgroundRead);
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
    public final void onAttach(Activity activity) {
        scopeManager.beginTrace();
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
    public final void onAttach(Context activity) {
        scopeManager.beginTrace();
        try {
            // A destroyed instance cannot be attached again; this check runs before the superclass
            // attach.
            if (_destroyed) {
                throw new IllegalStateException("A Fragment cannot be attached more than once. Instead, create a new Fragment instance.");
            }
            super.onAttach(activity);
            // The peer is built only on the first attach; a later attach reuses it and adds no
            // second lifecycle observer.
            if (peer == null) {
                Object object;
                try {
                    // A ClassCastException from the component cast is reported as
                    // IllegalStateException that keeps the cast error as its cause.
                    try (ResourceHandle resourceHandle = Preconditions2.beginSection(151, RequestAdditionalPermissionsFragment.class, "CreateComponent")) {
                        object = (ComponentHolder2) generatedComponent();
                    }
                } catch (ClassCastException e) {
                    throw new IllegalStateException("Missing entry point. If you're in a test with explicit entry points specified in your @TestRoot, check that you're not missing the one for this class.", e);
                }
                try (ResourceHandle resourceHandle = Preconditions2.beginSection(152, RequestAdditionalPermissionsFragment.class, "CreatePeer")) {
                    BaseFragment3 fragment = ((ComponentHolder2) object).fragment;
                    // The fragment held by the component must be of this class; otherwise
                    // injection stops here instead of building a peer around another fragment.
                    if (!(fragment instanceof RequestAdditionalPermissionsFragment)) {
                        throw new IllegalStateException(ErrorMessages.wrongTypeMessage(fragment, RequestAdditionalPermissionsPeer.class, "Attempt to inject a Fragment wrapper of type "));
                    }
                    RequestAdditionalPermissionsFragment requestAdditionalPermissionsFragment = (RequestAdditionalPermissionsFragment) fragment;
                    requestAdditionalPermissionsFragment.getClass();
                    // The peer constructor calls requireActivity and requireContext, so it can run
                    // only after super.onAttach has attached the fragment.
                    this.peer = new RequestAdditionalPermissionsPeer(requestAdditionalPermissionsFragment,
                            (Repository) ((ComponentHolder2) object).repositoryProvider.get(),
                            (FragmentNavigator) ((ComponentHolder2) object).navigatorProvider.get(),
                            ((ComponentHolder2) object).permissionStateManager(),
                            ((ComponentHolder2) object).appDataHelper(),
                            ((ComponentHolder2) object).componentRegistry(),
                            ((ComponentHolder2) object).accountName(),
                            ((ComponentHolder2) object).activityComponent.cardBinder());
                }
                fragmentLifecycle.addObserver(new TracedLifecycleObserver(scopeManager, lifecycleObserver));
            }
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
    public final void onResume() {
        try (TraceScope traceScope = scopeManager.openScope()) {
            super.onResume();
            RequestAdditionalPermissionsPeer peer = getPeer();
            if (getChildManager().findFragmentByTag("FRAGMENT_REQUEST_PACKAGE_USAGE_STATS_PERMISSION") != null) {
                // Resumed while the usage-access dialog still asks (turned, or Home and back): not back from settings yet.
                return;
            }
            // A pending background-read request is settled once: the grant is checked, the result
            // is applied, and the flag is cleared whichever way the check went.
            if (peer.currentlyRequestingBackgroundRead) {
                // Granted: background read is marked checked in the model, and Allow is enabled
                // only while something is still requestable.
                if (Converters.isPermissionGranted(peer.context.getApplicationContext())) {
                    PermissionStateManager psm = peer.model;
                    psm.setPermissionChecked(PermissionGroup.HEALTH_DATA_IN_BACKGROUND_READ, true);
                    BaseFragment3 fragment = peer.fragment;
                    fragment.getClass();
                    View allowButton = fragment.requireView().findViewById(R.id.request_permissions_allow_button);
                    psm.getClass();
                    allowButton.setEnabled(!psm.getRequestableAdditionalPermissions().isEmpty());
                } else {
                    BaseFragment3 fragment2 = peer.fragment;
                    fragment2.getClass();
                    Switch background_read_toggle = fragment2.requireView().findViewById(R.id.background_read_toggle);
                    // Not granted: the background-read switch is unchecked when it is in the view;
                    // when it is absent, the model entry is cleared directly instead.
                    if (background_read_toggle != null) {
                        background_read_toggle.setChecked(false);
                    } else {
                        peer.model.setPermissionChecked(PermissionGroup.HEALTH_DATA_IN_BACKGROUND_READ, false);
                    }
                }
                peer.currentlyRequestingBackgroundRead = false;
            }
        }
    }

    @Override
    public final void onDestroyView() {
        try (TraceScope traceScope = scopeManager.openScope()) {
            super.onDestroyView();
            RequestAdditionalPermissionsPeer peer = getPeer();
            BaseFragment3 fragment = peer.fragment;
            View view = fragment.requireView();
            RecyclerView recyclerView = view.findViewById(R.id.request_additional_permissions_recycler_view);
            // Detaches the adapter from the RecyclerView being destroyed; the adapter stays in the
            // peer and is attached again in the next onViewCreated.
            recyclerView.setAdapter(null);
        }
    }

    @Override
    public final void onDestroy() {
        try (TraceScope traceScope = scopeManager.openDestroyScope()) {
            super.onDestroy();
            _destroyed = true;
        }
    }

    @Override
    public final FragmentLifecycleRegistry getLifecycle() {
        return lifecycleObserver;
    }

    /**
     * Single access point for the peer; throws IllegalStateException before onAttach has built it
     * and after onDestroy, so calls outside that window fail at once.
     */
    public final RequestAdditionalPermissionsPeer getPeer() {
        RequestAdditionalPermissionsPeer peerObj = this.peer;
        if (peerObj == null) {
            throw new IllegalStateException("peer() called before initialized.");
        }
        if (_destroyed) {
            throw new IllegalStateException("peer() called after destroyed.");
        }
        return peerObj;
    }

    @Override
    public final void setArguments(Bundle bundle) {
        Bundle existing = this.arguments;
        // Arguments may be set once; passing the same bundle again is allowed, and a different one
        // fails the state check.
        Preconditions2.checkState(existing == null || existing == bundle, "Cannot overwrite fragment arguments. See - http://wiki.example/fragment-peers#argument");
        super.setArguments(bundle);
    }

    @Override
    public final Context getContext() {
        // Returns null while the fragment has no base context; otherwise it returns the wrapper
        // built on the first such call.
        if (super.getContext() == null) {
            return null;
        }
        if (_componentContext == null) {
            _componentContext = new ComponentContextWrapper(this, super.getContext());
        }
        return _componentContext;
    }

    @Override
    protected final ComponentManager createComponentManager() {
        return new ComponentManager(this);
    }

    @Override
    public final ComponentHandle getScope() {
        return (ComponentHandle) scopeManager.scope;
    }

    @Override
    public final void exitScope(ComponentHandle componentHandle) {
        scopeManager.exitedScope = componentHandle;
    }

    @Override
    public final void enterScope(ComponentHandle componentHandle, boolean z) {
        scopeManager.setComponentHandle(componentHandle, z);
    }

    @Override
    public final Locale getLocale() {
        return Preconditions2.resolveLocale(this);
    }
}
