/*
 * Hosts a dialog fragment whose dialog comes from an injected peer, and opens a trace through
 * componentTracker around most lifecycle callbacks. onAttach, which Android calls before the
 * dialog is built, rejects a destroyed instance. On the first attach it also creates the component
 * and the AppDataHelper peer and registers a lifecycle observer, and it inherits the parent
 * fragment's scope when none is set. onCreateDialog needs that peer and fails if it is missing or
 * if onDestroy has set the destroyed flag. getContext and onGetLayoutInflater hand out contexts
 * wrapped in ComponentContextWrapper.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import java.util.Locale;

/**
 * Wrapper for a dialog fragment that delegates dialog creation to a peer.
 */
public final class DialogFragmentPeerHost extends BaseDialogFragment implements ComponentFragmentMarker, ComponentOwner, ScopeManager {
    /**
     * Returned from getLifecycle and also given to the TracedLifecycleObserver registered in
     * onAttach, so both see the same registry.
     */
    private final FragmentLifecycleRegistry lifecycleHelper = new FragmentLifecycleRegistry(this);
    /**
     * Holds the scope read by getScope and opens the traces, and it is shared with the lifecycle
     * observer.
     */
    private final ComponentTracker componentTracker = new ComponentTracker(this);
    /**
     * Set once in the first onAttach and never cleared, and onCreateDialog throws while it is
     * null.
     */
    private AppDataHelper peer;
    /**
     * Built lazily by getContext and then reused.
     */
    private Context wrappedContext;
    /**
     * Set by onDestroy, after which onAttach and onCreateDialog throw.
     */
    private boolean destroyed;

    @Deprecated
    public DialogFragmentPeerHost() {
        // Runs FragmentChecks.verify on every construction.
        FragmentChecks.verify();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The trace opened here is ended by TraceFlags.endTrace on both paths. If ending it fails
        // while an exception is already in flight, that failure is attached as suppressed, so the
        // original exception is the one rethrown. The same shape recurs in the other callbacks.
        componentTracker.startTrace();
        View view;
        try {
            view = super.onCreateView(inflater, container, savedInstanceState);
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
    public FragmentLifecycleRegistry getLifecycle() {
        return lifecycleHelper;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        componentTracker.startTrace();
        try {
            super.onCreate(savedInstanceState);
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
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // try-with-resources closes the trace scope whether or not super throws, which is the
        // shorter form of the pattern in onCreateView.
        try (TraceScope traceScope = componentTracker.startTrace()) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        componentTracker.startTrace();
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
    public void onPause() {
        try (TraceScope traceScope = componentTracker.startTrace()) {
            super.onPause();
        }
    }

    @Override
    public void onResume() {
        componentTracker.startTrace();
        try {
            super.onResume();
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
    public void onStart() {
        try (TraceScope traceScope = componentTracker.startTrace()) {
            super.onStart();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The dialog from super is discarded, and the returned one comes from the peer's builder.
        super.onCreateDialog(savedInstanceState);

        AppDataHelper appDataHelper = peer;
        // The peer exists only after onAttach, and destroyed blocks use after onDestroy, so a call
        // outside that window fails fast.
        if (appDataHelper == null) {
            throw new IllegalStateException("peer() called before initialized.");
        } else if (destroyed) {
            throw new IllegalStateException("peer() called after destroyed.");
        }

        // The peer's data is cast to ViewTransformPeer, and any other type there throws
        // ClassCastException.
        DialogBuilder builder = ((ViewTransformPeer) appDataHelper.data).buildWithOption(163199);

        builder.applyDefaults();
        builder.setIconAttribute(2130970003);
        builder.setTitle(2132017456);
        builder.setMessage(2132017455);
        builder.setPositiveButton(2132017454, 163200);
        return builder.create();
    }

    @Override
    public ComponentHandle getScope() {
        // Null until enterScope, or onAttach from the parent fragment, sets a scope.
        return (ComponentHandle) componentTracker.scope;
    }

    @Override
    public Locale getLocale() {
        return Preconditions2.localeOf(this);
    }

    @Override
    public void enterScope(ComponentHandle componentHandle, boolean isOwner) {
        componentTracker.setScope(componentHandle, isOwner);
    }

    @Override
    public void exitScope(ComponentHandle componentHandle) {
        // Only records the handle that was left, and the current scope is not cleared here.
        componentTracker.exitedScope = componentHandle;
    }

    @Override
    protected ComponentManager createComponentState() {
        return new ComponentManager(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Only opens and ends a trace, with no other work on view creation.
        componentTracker.startTrace();
        TraceFlags.endTrace();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Closes the trace straight away and always reports the item as unhandled.
        TraceScope traceScope = componentTracker.startTrace();
        traceScope.close();
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, int resultCode) {
        componentTracker.startTrace(requestCode, resultCode);
        TraceFlags.endTrace();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        componentTracker.startTrace();
        LayoutInflater wrappedInflater;
        try {
            LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
            // Views inflated through the returned inflater get a ComponentContextWrapper, built
            // from this fragment and the original inflater, as their context.
            wrappedInflater = inflater.cloneInContext(new ComponentContextWrapper(this, inflater));
        } catch (Throwable e) {
            try {
                TraceFlags.endTrace();
            } catch (Throwable suppressed) {
                e.addSuppressed(suppressed);
            }
            throw e;
        }
        TraceFlags.endTrace();
        return wrappedInflater;
    }

    @Override
    public void onDestroyView() {
        // Unlike the other callbacks, this trace comes from TraceFlags.beginTrace and not from
        // componentTracker.
        try (TraceScope traceScope = TraceFlags.beginTrace()) {
            super.onDestroyView();
        }
    }

    @Override
    public void onAttach(Context context) {
        componentTracker.startTrace();
        try {
            // Checked before super.onAttach, so a destroyed instance is rejected without
            // reattaching, and destroyed is never reset.
            if (destroyed) {
                throw new IllegalStateException("A Fragment cannot be attached more than once. Instead, create a new Fragment instance.");
            }
            super.onAttach(context);

            // The peer is kept across detach and reattach, so the component, the peer and the
            // observer are created only on the first attach.
            if (peer == null) {
                Object generatedComponent;

                try {
                    // A generated component of the wrong type fails the cast here and is reported
                    // as a missing entry point, with the ClassCastException as cause.
                    try (ResourceHandle section = Preconditions2.beginSection(49, DialogFragmentPeerHost.class, "CreateComponent")) {
                        generatedComponent = (ComponentHolder2) generatedComponent();
                    }
                } catch (ClassCastException e) {
                    throw new IllegalStateException(
                            "Missing entry point. If you're in a test with explicit entry points specified in your @TestRoot, check that you're not missing the one for this class.", e);
                }

                // The section closes when its block ends, even if the provider or the cast throws.
                try (ResourceHandle ignored = Preconditions2.beginSection(50, DialogFragmentPeerHost.class, "CreatePeer")) {
                    ViewTransformPeer component = (ViewTransformPeer) ((ComponentHolder2) generatedComponent).provider.get();
                    peer = new AppDataHelper(component);
                }

                // Registered inside the null check, so the observer is added only once per
                // instance.
                ListPair.addObserver(new TracedLifecycleObserver(componentTracker, lifecycleHelper));
            }

            BaseFragment3 parentFragment = parentFragment;
            // Only a ScopeManager parent is consulted, and only when no scope is set yet, so a
            // scope from enterScope is kept; true is passed as the owner flag.
            if (parentFragment instanceof ScopeManager && componentTracker.scope == null) {
                componentTracker.setScope(((ScopeManager) parentFragment).getScope(), true);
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
    public void onActivityCreated(Bundle savedInstanceState) {
        componentTracker.startTrace();
        try {
            super.onActivityCreated(savedInstanceState);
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
    public void onStop() {
        try (TraceScope traceScope = componentTracker.startTrace()) {
            super.onStop();
        }
    }

    @Override
    public void onDestroy() {
        try (TraceScope traceScope = componentTracker.startTrace()) {
            super.onDestroy();
            // Set after super.onDestroy returns, so if super throws the flag stays false.
            destroyed = true;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        componentTracker.startTrace();
        try {
            super.onSaveInstanceState(outState);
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
    public void onResumeFragment() {
        componentTracker.startTrace();
        try {
            super.onResumeFragment();
            // trackFragment runs after super, and trackResumedFragment runs only while showsDialog
            // is true.
            Preconditions2.trackFragment(this);
            if (showsDialog) {
                Preconditions2.trackResumedFragment(this);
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
    public void onLowMemory() {
        componentTracker.startTrace();
        try {
            super.onLowMemory();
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
    public void onViewStateRestored(Bundle savedInstanceState) {
        componentTracker.startTrace();
        try {
            super.onViewStateRestored(savedInstanceState);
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
    public void onCancel(DialogInterface dialog) {
        // Only opens and closes a trace.
        componentTracker.startTrace().close();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        try (TraceScope traceScope = componentTracker.startTrace()) {
            super.onDismiss(dialog);
        }
    }

    @Override
    public Context getContext() {
        // The wrapper is built on the first call that has a non-null base context and is cached.
        // Later calls return the cached wrapper, and null comes back whenever super.getContext()
        // is null.
        if (super.getContext() != null) {
            if (this.wrappedContext == null) {
                this.wrappedContext = new ComponentContextWrapper(this, super.getContext());
            }
            return this.wrappedContext;
        }
        return null;
    }
}
