/*
 * Dialog fragment that runs almost every lifecycle callback inside a trace section kept by its
 * ComponentTracker, and builds its dialog through a FragmentPeer2. Callbacks use one of two forms:
 * startLifecycle paired with TraceFlags.end, or startTrace returning a TraceScope that is closed.
 * In both, the section is closed on the error path too, and any close failure is suppressed onto
 * the original exception. The first onAttach builds the peer from the generated component and adds
 * a traced lifecycle observer; onCreateDialog then uses the peer's ViewTransformPeer. Once
 * onDestroy completes, the destroyed flag blocks reattaching and further dialog building.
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

public final class PeerDialogFragment3 extends HiltBaseFragment3 implements ComponentFragmentMarker, ComponentOwner, ScopeManager {
    /**
     * Set only after super.onDestroy returns normally; if super throws, the flag stays false.
     */
    private boolean destroyed;
    /**
     * Cached wrapper built from the first non-null base context and reused after that.
     */
    private Context wrappedContext;
    /**
     * Created on the first onAttach and required by onCreateDialog; it is never reset.
     */
    private FragmentPeer2 peer;
    private final FragmentLifecycleRegistry lifecycleRegistry = new FragmentLifecycleRegistry(this);
    private final ComponentTracker componentTracker = new ComponentTracker(this);

    public static PeerDialogFragment3 newInstance() {
        PeerDialogFragment3 fragment = new PeerDialogFragment3();
        // Injection runs right after construction so the fragment is set up before the framework
        // attaches it.
        ComponentManager.injectFragment(fragment);
        return fragment;
    }

    @Override
    public final FragmentLifecycleRegistry getLifecycle() {
        return this.lifecycleRegistry;
    }

    @Override
    public final ComponentHandle getScope() {
        return (ComponentHandle) this.componentTracker.scope;
    }

    @Override
    public final Locale getLocale() {
        return Preconditions2.getLocale(this);
    }

    @Override
    public final void enterScope(ComponentHandle handle, boolean verify) {
        this.componentTracker.setScope(handle, verify);
    }

    @Override
    public final void exitScope(ComponentHandle handle) {
        // Only records the handle; the current scope returned by getScope is left unchanged.
        this.componentTracker.exitedScope = handle;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The catch path ends the trace before rethrowing so a failing super call does not leave
        // the section open; the same pattern recurs in the callbacks below.
        this.componentTracker.startLifecycle();
        View view;
        try {
            view = super.onCreateView(layoutInflater, viewGroup, bundle);
        } catch (Throwable e) {
            try {
                TraceFlags.end();
            } catch (Throwable e1) {
                e.addSuppressed(e1);
            }
            throw e;
        }
        TraceFlags.end();
        return view;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        this.componentTracker.startLifecycle();
        try {
            super.onCreate(bundle);
        } catch (Throwable e) {
            try {
                TraceFlags.end();
            } catch (Throwable e1) {
                e.addSuppressed(e1);
            }
            throw e;
        }
        TraceFlags.end();
    }

    @Override
    public final void onActivityCreated(Bundle bundle) {
        this.componentTracker.startLifecycle();
        try {
            super.onActivityCreated(bundle);
        } catch (Throwable e) {
            try {
                TraceFlags.end();
            } catch (Throwable e1) {
                e.addSuppressed(e1);
            }
            throw e;
        }
        TraceFlags.end();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The returned scope must be closed on both paths; closing it in the catch keeps the trace
        // balanced when super throws.
        TraceScope scope = this.componentTracker.startTrace();
        try {
            super.onActivityResult(requestCode, resultCode, data);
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
    public final void onAttach(Activity activity) {
        this.componentTracker.startLifecycle();
        try {
            super.onAttach(activity);
        } catch (Throwable e) {
            try {
                TraceFlags.end();
            } catch (Throwable e1) {
                e.addSuppressed(e1);
            }
            throw e;
        }
        TraceFlags.end();
    }

    @Override
    public final void onAttach(Context context) {
        this.componentTracker.startLifecycle();
        try {
            // A fragment that has already been destroyed cannot be attached again and must be
            // replaced by a new instance.
            if (this.destroyed) {
                throw new IllegalStateException(
                        "A Fragment cannot be attached more than once. Instead, create a new Fragment instance."
                );
            }

            super.onAttach(context);

            // The peer and the lifecycle observer are created once; a later attach skips this
            // block.
            if (this.peer == null) {
                Object rawComponent;

                // Step: Get generated component
                try {
                    // The component lookup runs in a named section that is closed whether the
                    // lookup succeeds or throws.
                    ResourceHandle componentHandle = Preconditions2.beginSection(161, PeerDialogFragment3.class, "CreateComponent");
                    try {
                        rawComponent = this.generatedComponent();
                    } catch (Throwable e) {
                        try {
                            componentHandle.close();
                        } catch (Throwable e1) {
                            e.addSuppressed(e1);
                        }
                        throw e;
                    }
                    componentHandle.close();
                } catch (ClassCastException cce) {
                    throw new IllegalStateException(
                            "Missing entry point. If you're in a test with explicit entry points specified in your @TestRoot, check that you're not missing the one for this class.",
                            cce
                    );
                }

                // Step: Create the peer
                ResourceHandle peerHandle = Preconditions2.beginSection(162, PeerDialogFragment3.class, "CreatePeer");
                try {
                    // Check owner
                    BaseFragment3 owner = ((ComponentHolder2) rawComponent).fragment;
                    // The component must have been generated for a PeerDialogFragment3; any other
                    // owner type fails with a wrong-type message.
                    if (!(owner instanceof PeerDialogFragment3)) {
                        throw new IllegalStateException(
                                ErrorMessages.wrongTypeMessage(owner, FragmentPeer2.class, "Attempt to inject a Fragment wrapper of type ")
                        );
                    }
                    PeerDialogFragment3 fragmentRef = (PeerDialogFragment3) owner;
                    fragmentRef.getClass();

                    // The provider supplies the ViewTransformPeer kept in peer.component, and the
                    // owning fragment goes into peer.pendingQueue.
                    ViewTransformPeer peerComponent = (ViewTransformPeer) ((ComponentHolder2) rawComponent).provider.get();
                    this.peer = new FragmentPeer2(fragmentRef, peerComponent);
                } catch (Throwable e) {
                    try {
                        peerHandle.close();
                    } catch (Throwable e1) {
                        e.addSuppressed(e1);
                    }
                    throw e;
                }
                peerHandle.close();

                // The observer shares the tracker and registry, so lifecycle events it receives
                // are traced with the same state.
                fragmentLifecycle.addObserver(new TracedLifecycleObserver(this.componentTracker, this.lifecycleRegistry));
            }

            // if parent is a ScopeManager and this fragment has no handle, take the parent's
            BaseFragment3 host = parentFragment;
            // A parent's scope is adopted only when this fragment has none yet, so a scope set
            // earlier by enterScope is kept.
            if (host instanceof ScopeManager) {
                ComponentTracker tracker = this.componentTracker;
                if (tracker.scope == null) {
                    tracker.setScope(((ScopeManager) host).getScope(), true);
                }
            }
        } catch (Throwable e) {
            try {
                TraceFlags.end();
            } catch (Throwable e1) {
                e.addSuppressed(e1);
            }
            throw e;
        }
        TraceFlags.end();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        this.componentTracker.startLifecycle();
        TraceFlags.end();
    }

    @Override
    public final void onViewStateRestored(Bundle bundle) {
        this.componentTracker.startLifecycle();
        try {
            super.onViewStateRestored(bundle);
        } catch (Throwable e) {
            try {
                TraceFlags.end();
            } catch (Throwable e1) {
                e.addSuppressed(e1);
            }
            throw e;
        }
        TraceFlags.end();
    }

    @Override
    public final void onStart() {
        this.componentTracker.startLifecycle();
        try {
            super.onStart();
        } catch (Throwable e) {
            try {
                TraceFlags.end();
            } catch (Throwable e1) {
                e.addSuppressed(e1);
            }
            throw e;
        }
        TraceFlags.end();
    }

    @Override
    protected final ComponentManager createComponentManager() {
        return new ComponentManager(this);
    }

    @Override
    public final void onLowMemory() {
        this.componentTracker.startLifecycle();
        try {
            super.onLowMemory();
        } catch (Throwable e) {
            try {
                TraceFlags.end();
            } catch (Throwable e1) {
                e.addSuppressed(e1);
            }
            throw e;
        }
        TraceFlags.end();
    }

    @Override
    public final void onPause() {
        TraceScope scope = this.componentTracker.startTrace();
        try {
            super.onPause();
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
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Opens and closes a trace; returning false reports the item as not handled here, so other
        // handlers may still process it.
        this.componentTracker.startTrace().close();
        return false;
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        super.onCreateDialog(savedInstanceState);

        FragmentPeer2 peer = this.peer;
        // Both checks run before the peer is used: a missing peer means onAttach never ran, and a
        // destroyed fragment may not build a dialog.
        if (peer == null) {
            throw new IllegalStateException("peer() called before initialized.");
        }
        if (this.destroyed) {
            throw new IllegalStateException("peer() called after destroyed.");
        }

        DialogBuilder builder = ((ViewTransformPeer) peer.component).build();
        builder.setIconAttribute(2130969885);
        builder.setTitle(2132017515);
        builder.setMessage(2132017929);
        // The click listener gets the peer, so the positive button can reach it.
        DialogClickListener listener = new DialogClickListener(peer, 9);
        builder.setPositiveButton(2132017594, listener);
        builder.applyDefaults();
        return builder.create();
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        TraceScope scope = this.componentTracker.startTrace();
        try {
            super.onDismiss(dialogInterface);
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
    public final void onCancel(DialogInterface dialogInterface) {
        TraceScope scope = this.componentTracker.startTrace();
        scope.close();
    }

    @Override
    public final void onRequestPermissionsResult(int newWidth, int newHeight) {
        this.componentTracker.startTrace(newWidth, newHeight);
        TraceFlags.end();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        this.componentTracker.startLifecycle();
        LayoutInflater result;
        try {
            LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);
            result = baseInflater.cloneInContext(
                    new ComponentContextWrapper(this, baseInflater)
            );
        } catch (Throwable e) {
            try {
                TraceFlags.end();
            } catch (Throwable e1) {
                e.addSuppressed(e1);
            }
            throw e;
        }
        TraceFlags.end();
        return result;
    }

    @Override
    public final void onDetach() {
        // This callback opens its section through TraceFlags directly rather than through the
        // component tracker.
        TraceScope scope = TraceFlags.beginTrace();
        try {
            super.onDetach();
        } catch (Throwable t) {
            try {
                scope.close();
            } catch (Throwable closeError) {
                t.addSuppressed(closeError);
            }
            throw t;
        }
        scope.close();
    }

    @Override
    public final void onResume() {
        this.componentTracker.startLifecycle();
        try {
            super.onResume();
            Preconditions2.markResumed(this);
            // The debug mark is applied only when the fragment shows as a dialog; markResumed runs
            // in every case.
            if (showsDialog) {
                Preconditions2.markDebug(this);
            }
        } catch (Throwable e) {
            try {
                TraceFlags.end();
            } catch (Throwable e1) {
                e.addSuppressed(e1);
            }
            throw e;
        }
        TraceFlags.end();
    }

    @Override
    public final void onSaveInstanceState(Bundle outBundle) {
        this.componentTracker.startLifecycle();
        try {
            super.onSaveInstanceState(outBundle);
        } catch (Throwable e) {
            try {
                TraceFlags.end();
            } catch (Throwable e1) {
                e.addSuppressed(e1);
            }
            throw e;
        }
        TraceFlags.end();
    }

    @Override
    public final void onDestroyView() {
        TraceScope scope = this.componentTracker.startTrace();
        try {
            super.onDestroyView();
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
    public final void onStop() {
        TraceScope scope = this.componentTracker.startTrace();
        try {
            super.onStop();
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
    public final void onDestroy() {
        TraceScope scope = this.componentTracker.startTrace();
        try {
            super.onDestroy();
            this.destroyed = true;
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
    public final Context getContext() {
        // Unlike the base class, this returns null whenever the fragment is not attached and
        // caches a ComponentContextWrapper instead of the inherited wrapper.
        if (super.getContext() != null) {
            if (this.wrappedContext == null) {
                this.wrappedContext = new ComponentContextWrapper(this, super.getContext());
            }
            return this.wrappedContext;
        }
        return null;
    }

    @Deprecated
    public PeerDialogFragment3() {
        FragmentChecks.verify();
    }
}
