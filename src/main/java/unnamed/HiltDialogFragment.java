/*
 * A dialog fragment that runs almost every lifecycle callback inside a trace kept by
 * componentCallbacks, either through enterLifecycle followed by TraceFlags.endTrace or through a
 * TraceScope closed by try-with-resources. The first onAttach(Context) fetches the generated
 * component and checks that it injected a HiltDialogFragment. It then pairs that fragment with the
 * component's ViewTransformPeer in a FragmentPeer3 and registers a traced lifecycle observer, and
 * it takes a scope from a parent ScopeManager when none is set. onCreateDialog builds the alert
 * from that peer, so it needs onAttach to have run and onDestroy not yet. The destroyed flag makes
 * a second attach fail.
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

public final class HiltDialogFragment extends HiltFragmentBase8
        implements ComponentFragmentMarker, ComponentOwner, ScopeManager {
    /**
     * Null until the first onAttach(Context); onCreateDialog throws if it is still null.
     */
    private FragmentPeer3 peer;
    /**
     * Set once onDestroy's super call returns; after that, onAttach and onCreateDialog both throw
     * IllegalStateException.
     */
    private boolean destroyed;

    /**
     * Returned by getLifecycle and handed, together with componentCallbacks, to the observer
     * registered in onAttach.
     */
    private final FragmentLifecycleRegistry lifecycleCallbacks = new FragmentLifecycleRegistry(this);

    /**
     * Keeps the current and exited scope handles and opens the traces that wrap the lifecycle
     * callbacks.
     */
    private final ComponentTracker componentCallbacks = new ComponentTracker(this);

    /**
     * @deprecated Use {@link #newInstance()}
     */
    @Deprecated
    public HiltDialogFragment() {
        FragmentChecks.verify();
    }

    /**
     * Returns a new instance of this fragment.
     */
    public static HiltDialogFragment newInstance() {
        HiltDialogFragment fragment = new HiltDialogFragment();
        // Instances made here are passed to ComponentManager.attachFragment before use; calling
        // the deprecated constructor directly skips that step.
        ComponentManager.attachFragment(fragment);
        return fragment;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Most callbacks below follow the same pattern: enterLifecycle opens the trace, and
        // endTrace closes it on both normal and exceptional exit. If endTrace fails while another
        // error is propagating, its error is added as suppressed, so the original one is rethrown.
        componentCallbacks.enterLifecycle();
        LayoutInflater result;
        try {
            LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
            // The base class already returns an inflater cloned around a ComponentContextWrapper2,
            // so this adds a ComponentContextWrapper on top of it.
            result = inflater.cloneInContext(new ComponentContextWrapper(this, inflater));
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
    public final void onAttach(Context context) {
        componentCallbacks.enterLifecycle();
        try {
            // Checked before super.onAttach, so an already destroyed fragment never reaches the
            // base class attach logic.
            if (destroyed) {
                throw new IllegalStateException(
                        "A Fragment cannot be attached more than once. "
                                + "Instead, create a new Fragment instance.");
            }
            // The base onAttach initializes the component manager and runs injection, and both
            // happen before the component lookup below.
            super.onAttach(context);
            // The peer and the observer are built only once, so a later attach reuses them and
            // adds no second observer.
            if (peer == null) {
                Object component;
                try (ResourceHandle ignored =
                             Preconditions2.beginSection(
                                     165, HiltDialogFragment.class, "CreateComponent")) {
                    // A component that is not a ComponentHolder2 fails the cast here and is
                    // reported as a missing entry point, with the cast error kept as the cause.
                    component = (ComponentHolder2) generatedComponent();
                } catch (ClassCastException e) {
                    throw new IllegalStateException(
                            "Missing entry point. If you're in a test with explicit entry points "
                                    + "specified in your @TestRoot, check that you're not missing the one "
                                    + "for this class.",
                            e);
                }
                try (ResourceHandle ignored =
                             Preconditions2.beginSection(
                                     166, HiltDialogFragment.class, "CreatePeer")) {
                    BaseFragment3 injected = ((ComponentHolder2) component).fragment;
                    // The injected fragment must be a HiltDialogFragment; instanceof is also false
                    // for null, so a missing fragment fails here too.
                    if (!(injected instanceof HiltDialogFragment)) {
                        throw new IllegalStateException(ErrorMessages.wrongTypeMessage(injected, FragmentPeer3.class,
                                "Attempt to inject a Fragment wrapper of type "));
                    }
                    HiltDialogFragment fragment = (HiltDialogFragment) injected;
                    ViewTransformPeer viewTransformPeer =
                            (ViewTransformPeer) ((ComponentHolder2) component).provider.get();
                    // The fragment goes into delegate and the provided ViewTransformPeer into
                    // holder, which is what onCreateDialog relies on.
                    peer = new FragmentPeer3(fragment, viewTransformPeer);
                }
                fragmentLifecycle.addObserver(new TracedLifecycleObserver(this.componentCallbacks, lifecycleCallbacks));
            }
            if (this.parentFragment instanceof ScopeManager) {
                // A parent scope is taken only when none has been set yet, for example by an
                // earlier enterScope call.
                if (componentCallbacks.scope == null) {
                    ScopeManager scopeManager = (ScopeManager) this.parentFragment;
                    componentCallbacks.setScope(scopeManager.getScope(), true);
                }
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
    public final void onStop() {
        try (TraceScope trace = componentCallbacks.startTrace()) {
            super.onStop();
        }
    }

    @Override
    public final void onDestroy() {
        try (TraceScope ignored = componentCallbacks.startTrace()) {
            super.onDestroy();
            // If super.onDestroy throws, the flag stays false.
            destroyed = true;
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, int grantResult) {
        // The request and grant codes go to startTrace, and the trace is ended right away.
        componentCallbacks.startTrace(requestCode, grantResult);
        TraceFlags.endTrace();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        try (TraceScope ignored = componentCallbacks.startTrace()) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        componentCallbacks.enterLifecycle();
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

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        componentCallbacks.enterLifecycle();
        try {
            super.onCreate(savedInstanceState);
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
    public final View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        componentCallbacks.enterLifecycle();
        View view;
        try {
            view = super.onCreateView(inflater, container, savedInstanceState);
        } catch (Throwable e) {
            try {
                TraceFlags.endTrace();
            } catch (Throwable e1) {
                e.addSuppressed(e1);
            }
            throw e;
        }
        TraceFlags.endTrace();
        return view;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        componentCallbacks.enterLifecycle();
        TraceFlags.endTrace();
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        componentCallbacks.enterLifecycle();
        try {
            super.onActivityCreated(savedInstanceState);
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
    public final void onStart() {
        componentCallbacks.enterLifecycle();
        try {
            super.onStart();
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
    public final FragmentLifecycleRegistry getLifecycle() {
        return lifecycleCallbacks;
    }

    @Override
    public final ComponentHandle getScope() {
        // Null until enterScope or onAttach sets a scope; exitScope does not clear it.
        return (ComponentHandle) componentCallbacks.scope;
    }

    @Override
    public final Locale getLocale() {
        return Preconditions2.localeFor(this);
    }

    @Override
    public final void onResume() {
        componentCallbacks.enterLifecycle();
        try {
            super.onResume();
            // markResumed runs on every resume, after the base class has resumed.
            Preconditions2.markResumed(this);
            // notifyResumed runs only when the fragment shows its content in a dialog.
            if (showsDialog) {
                Preconditions2.notifyResumed(this);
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
    public final void onSaveInstanceState(Bundle bundle) {
        componentCallbacks.enterLifecycle();
        try {
            super.onSaveInstanceState(bundle);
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
    public final void onPause() {
        try (TraceScope trace = componentCallbacks.startTrace()) {
            super.onPause();
        }
    }

    @Override
    public final void onLowMemory() {
        componentCallbacks.enterLifecycle();
        try {
            super.onLowMemory();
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
    public final void onViewStateRestored(Bundle savedInstanceState) {
        componentCallbacks.enterLifecycle();
        try {
            super.onViewStateRestored(savedInstanceState);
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
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Opens and closes a trace and returns false, so the selection is left for other handlers.
        componentCallbacks.startTrace().close();
        return false;
    }


    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        // The base dialog is created and discarded; the returned dialog comes from the builder
        // below.
        super.onCreateDialog(bundle);
        if (peer != null) {
            if (destroyed) {
                throw new IllegalStateException("peer() called after destroyed.");
            }
            // The cast holds because onAttach built the peer with the (fragment,
            // ViewTransformPeer) constructor.
            DialogBuilder builder = ((ViewTransformPeer) peer.holder).build();
            builder.setIconAttribute(2130969885);
            builder.setTitle(2132017515);
            builder.setMessage(2132017514);
            builder.setPositiveButton(2132017594, new DialogClickListener(peer ,10));
            // Defaults are applied after the explicit settings and before create.
            builder.applyDefaults();
            return builder.create();
        }
        else {
            throw new IllegalStateException("peer() called before initialized.");
        }
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        try (TraceScope ignored = componentCallbacks.startTrace()) {
            super.onDismiss(dialog);
        }
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        componentCallbacks.startTrace().close();
    }

    @Override
    public final void onDetach() {
        // Unlike the other callbacks, this trace comes from TraceFlags.beginTrace rather than
        // componentCallbacks.
        try (TraceScope trace = TraceFlags.beginTrace()) {
            super.onDetach();
        }
    }

    @Override
    public final void onDestroyView() {
        try (TraceScope trace = componentCallbacks.startTrace()) {
            super.onDestroyView();
        }
    }

    /**
     * Wrapper cached by getContext, created on the first call that finds a non-null base context.
     */
    private Context localContext;

    @Override
    public final Context getContext() {
        // super.getContext is the base class wrapper, so the result wraps it a second time. It
        // returns null while the base has no context, and the first wrapper is reused after that.
        if (super.getContext() == null) {
            return null;
        }
        if (localContext == null) {
            localContext = new ComponentContextWrapper(this, super.getContext());
        }
        return localContext;
    }

    @Override
    protected final ComponentManager createComponentManager() {
        // Called by the base class componentManager(), which creates the manager once and caches
        // it.
        return new ComponentManager(this);
    }

    @Override
    public final void enterScope(ComponentHandle handle, boolean attached) {
        componentCallbacks.setScope(handle, attached);
    }

    @Override
    public final void exitScope(ComponentHandle handle) {
        // Records the handle only; the current scope stays as it was.
        componentCallbacks.exitedScope = handle;
    }
}
