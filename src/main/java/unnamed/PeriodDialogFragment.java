/*
 * A dialog fragment built from an EntryDetails proto argument. On first attach it parses that
 * argument and builds a PeriodDialogPeer, and onCreateDialog uses the peer's dialog builder to
 * make a dialog whose only button carries a DeleteEntryListener. Nearly every lifecycle callback
 * runs inside a trace started on the ComponentTracker. The trace is ended on both the normal and
 * the throwing path, and any failure while ending it is attached to the original throwable as
 * suppressed. The tracker also holds a scope, which can be set directly or taken from a parent
 * fragment during attach. onDestroy sets the destroyed flag, and after that both attaching and
 * dialog creation fail.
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

public final class PeriodDialogFragment extends HiltComponentFragment implements ComponentFragmentMarker, ComponentOwner, ScopeManager {
    /**
     * getLifecycle returns this registry, and it is handed with the tracker to the observer added
     * on first attach.
     */
    private final FragmentLifecycleRegistry lifecycleRegistry = new FragmentLifecycleRegistry(this);
    private final ComponentTracker componentManager = new ComponentTracker(this);
    /**
     * This is built on the first onAttach, and onCreateDialog throws while it is still null.
     */
    private PeriodDialogPeer peer;
    /**
     * This wrapper is made around the first non-null base context and returned by every later
     * getContext call.
     */
    private Context wrappedContext;
    /**
     * This is set only after super.onDestroy returns. Once true, it blocks reattaching this
     * instance and creating its dialog.
     */
    private boolean destroyed;

    @Deprecated
    public PeriodDialogFragment() {
        FragmentChecks.verify();
    }

    @Override
    protected final ComponentManager createComponentManager() {
        return new ComponentManager(this);
    }

    @Override
    public final Locale getLocale() {
        return Preconditions2.localeOf(this);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        // This callback ends its trace through the static TraceFlags.endTrace. Others close the
        // TraceScope returned by startTrace, and both styles end the trace whether or not super
        // throws.
        this.componentManager.startTrace();
        View view;
        try {
            view = super.onCreateView(inflater, viewGroup, bundle);
        } catch (Throwable th) {
            try {
                TraceFlags.endTrace();
            } catch (Throwable exception) {
                th.addSuppressed(exception);
            }
            throw th;
        }
        TraceFlags.endTrace();
        return view;
    }

    @Override
    public final void exitScope(ComponentHandle componentHandle) {
        this.componentManager.exitedScope = componentHandle;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        // This opens and ends a trace without calling super.onViewCreated.
        this.componentManager.startTrace();
        TraceFlags.endTrace();
    }

    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        TraceScope scope = this.componentManager.startTrace();
        try {
            super.onActivityResult(i, i2, intent);
        } catch (Throwable th) {
            try {
                scope.close();
            } catch (Throwable exception) {
                th.addSuppressed(exception);
            }
            throw th;
        }
        scope.close();
    }

    @Override
    public final Context getContext() {
        // While the superclass reports no context, this returns null and leaves the cache
        // untouched.
        if (super.getContext() == null) {
            return null;
        }
        // The wrapper is cached, so a different base context seen later is not rewrapped.
        if (this.wrappedContext == null) {
            this.wrappedContext = new ComponentContextWrapper(this, super.getContext());
        }
        return this.wrappedContext;
    }

    @Override
    public final void onAttach(Activity activity) {
        this.componentManager.startTrace();
        try {
            super.onAttach(activity);
        } catch (Throwable th) {
            try {
                TraceFlags.endTrace();
            } catch (Throwable exception) {
                th.addSuppressed(exception);
            }
            throw th;
        }
        TraceFlags.endTrace();
    }

    @Override
    public final void onStart() {
        TraceScope scope = this.componentManager.startTrace();
        try {
            super.onStart();
        } catch (Throwable th) {
            try {
                scope.close();
            } catch (Throwable exception) {
                th.addSuppressed(exception);
            }
            throw th;
        }
        scope.close();
    }

    @Override
    public final void onStop() {
        this.componentManager.startTrace();
        try {
            super.onStop();
        } catch (Throwable th) {
            try {
                TraceFlags.endTrace();
            } catch (Throwable exception) {
                th.addSuppressed(exception);
            }
            throw th;
        }
        TraceFlags.endTrace();
    }

    @Override
    public final void onDestroyView() {
        TraceScope scope = this.componentManager.startTrace();
        try {
            super.onDestroyView();
        } catch (Throwable th) {
            try {
                scope.close();
            } catch (Throwable exception) {
                th.addSuppressed(exception);
            }
            throw th;
        }
        scope.close();
    }

    @Override
    public final FragmentLifecycleRegistry getLifecycle() {
        return this.lifecycleRegistry;
    }

    @Override
    public final void onViewStateRestored(Bundle bundle) {
        this.componentManager.startTrace();
        try {
            super.onViewStateRestored(bundle);
        } catch (Throwable th) {
            try {
                TraceFlags.endTrace();
            } catch (Throwable exception) {
                th.addSuppressed(exception);
            }
            throw th;
        }
        TraceFlags.endTrace();
    }

    @Override
    public final void onRequestPermissionsResult(int i, int i2) {
        // Both arguments are passed only to the tracker's trace, and super is not called.
        this.componentManager.startTrace(i, i2);
        TraceFlags.endTrace();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        this.componentManager.startTrace();
        try {
            super.onCreate(bundle);
        } catch (Throwable th) {
            try {
                TraceFlags.endTrace();
            } catch (Throwable exception) {
                th.addSuppressed(exception);
            }
            throw th;
        }
        TraceFlags.endTrace();
    }

    @Override
    public final void onAttach(Context context) {
        this.componentManager.startTrace();
        try {
            // A destroyed instance cannot attach again. The check runs inside the trace, so the
            // trace still ends when it throws.
            if (this.destroyed) {
                throw new IllegalStateException("A Fragment cannot be attached more than once. Instead, create a new Fragment instance.");
            }
            super.onAttach(context);
            // The peer is built only on the first attach. Attaching the same undestroyed instance
            // again keeps the peer and adds no second lifecycle observer.
            if (this.peer == null) {
                Object component;
                try {
                    // The component lookup is timed in its own section, which is closed before the
                    // result is used.
                    ResourceHandle span = Preconditions2.beginSection(70, PeriodDialogFragment.class, "CreateComponent");
                    try {
                        component = (ComponentHolder2) generatedComponent();
                    } catch (Throwable th) {
                        try {
                            span.close();
                        } catch (Throwable exception) {
                            th.addSuppressed(exception);
                        }
                        throw th;
                    }
                    span.close();
                } catch (ClassCastException e) {
                    throw new IllegalStateException("Missing entry point. If you're in a test with explicit entry points specified in your @TestRoot, check that you're not missing the one for this class.", e);
                }
                ResourceHandle span = Preconditions2.beginSection(71, PeriodDialogFragment.class, "CreatePeer");
                try {
                    // The arguments must hold the proto under the fixed key. checkArgument fails
                    // with its message before any parse is tried.
                    Bundle bundle = ((ComponentHolder2) component).arguments();
                    ProtoExtensionRegistry protoExtensionRegistry = (ProtoExtensionRegistry) ((ComponentHolder2) component).appComponent.extensionRegistryProvider.get();
                    Preconditions2.checkArgument(bundle.containsKey("TIKTOK_FRAGMENT_ARGUMENT"), "Proto @Argument for Fragment could not be found. @Arguments must be provided using the Fragment#create(MessageLite argument) overload.");
                    // The argument is parsed with EntryDetails.DEFAULT_INSTANCE as the prototype,
                    // using the extension registry taken from the component.
                    EntryDetails entryDetails = (EntryDetails) HiltUtils.readProtoArgument(bundle, "TIKTOK_FRAGMENT_ARGUMENT", EntryDetails.DEFAULT_INSTANCE, protoExtensionRegistry);
                    // If parsing produced null, this throws a NullPointerException here rather
                    // than later inside the peer.
                    entryDetails.getClass();
                    this.peer = new PeriodDialogPeer(entryDetails, (ViewTransformPeer) ((ComponentHolder2) component).provider.get());
                } catch (Throwable th2) {
                    try {
                        span.close();
                    } catch (Throwable exception2) {
                        th2.addSuppressed(exception2);
                    }
                    throw th2;
                }
                span.close();
                // The observer is added only inside the first-attach branch, so each instance
                // registers it once.
                this.fragmentLifecycle.addObserver(new TracedLifecycleObserver(this.componentManager, this.lifecycleRegistry));
            }
            BaseFragment3 activity2 = this.parentFragment;
            // A parent fragment that manages scopes supplies its scope only while this tracker has
            // none, so a scope already present is kept.
            if (activity2 instanceof ScopeManager) {
                ComponentTracker componentTracker = this.componentManager;
                if (componentTracker.scope == null) {
                    componentTracker.setScope(((ScopeManager) activity2).getScope(), true);
                }
            }
        } catch (Throwable th3) {
            try {
                TraceFlags.endTrace();
            } catch (Throwable exception3) {
                th3.addSuppressed(exception3);
            }
            throw th3;
        }
        TraceFlags.endTrace();
    }

    @Override
    public final void onDetach() {
        this.componentManager.startTrace();
        try {
            super.onDetach();
        } catch (Throwable th) {
            try {
                TraceFlags.endTrace();
            } catch (Throwable exception) {
                th.addSuppressed(exception);
            }
            throw th;
        }
        TraceFlags.endTrace();
    }

    @Override
    public final void onResume() {
        TraceScope scope = this.componentManager.startTrace();
        try {
            super.onResume();
        } catch (Throwable th) {
            try {
                scope.close();
            } catch (Throwable exception) {
                th.addSuppressed(exception);
            }
            throw th;
        }
        scope.close();
    }

    @Override
    public final void onPause() {
        TraceScope scope = this.componentManager.startTrace();
        try {
            super.onPause();
        } catch (Throwable th) {
            try {
                scope.close();
            } catch (Throwable exception) {
                th.addSuppressed(exception);
            }
            throw th;
        }
        scope.close();
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        this.componentManager.startTrace();
        try {
            super.onSaveInstanceState(bundle);
        } catch (Throwable th) {
            try {
                TraceFlags.endTrace();
            } catch (Throwable exception) {
                th.addSuppressed(exception);
            }
            throw th;
        }
        TraceFlags.endTrace();
    }

    @Override
    public final void onDestroy() {
        this.componentManager.startTrace();
        try {
            super.onDestroy();
            // If super.onDestroy throws, this flag stays false and no cleanup runs.
            this.destroyed = true;
            Preconditions2.cleanUpFragment(this);
            // Dialog cleanup runs only when the fragment was showing as a dialog.
            if (showsDialog) {
                Preconditions2.cleanUpDialog(this);
            }
        } catch (Throwable th) {
            try {
                TraceFlags.endTrace();
            } catch (Throwable exception) {
                th.addSuppressed(exception);
            }
            throw th;
        }
        TraceFlags.endTrace();
    }

    @Override
    public final void onLowMemory() {
        // Unlike the other callbacks, this trace comes from TraceFlags.beginTrace and not from the
        // tracker.
        TraceScope scope = TraceFlags.beginTrace();
        try {
            super.onLowMemory();
        } catch (Throwable th) {
            try {
                scope.close();
            } catch (Throwable exception) {
                th.addSuppressed(exception);
            }
            throw th;
        }
        scope.close();
    }

    @Override
    public final ComponentHandle getScope() {
        return (ComponentHandle) this.componentManager.scope;
    }

    @Override
    public final void enterScope(ComponentHandle componentHandle, boolean z) {
        this.componentManager.setScope(componentHandle, z);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // A trace is opened and closed at once, then the item is reported as unhandled without
        // asking super.
        this.componentManager.startTrace().close();
        return false;
    }

    @Override
    public final void onActivityCreated(Bundle bundle) {
        this.componentManager.startTrace();
        try {
            super.onActivityCreated(bundle);
        } catch (Throwable th) {
            try {
                TraceFlags.endTrace();
            } catch (Throwable exception) {
                th.addSuppressed(exception);
            }
            throw th;
        }
        TraceFlags.endTrace();
    }

    @Override
    public final void setArguments(Bundle bundle) {
        // Arguments can be set once. Setting the very same bundle again passes, but any other
        // bundle fails the state check.
        Preconditions2.checkState(this.arguments == null || this.arguments == bundle, "Cannot overwrite fragment arguments. See - http://docs.example/fragment-arguments");
        super.setArguments(bundle);
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        this.componentManager.startTrace();
        LayoutInflater cloneInContext;
        try {
            LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
            // The inflater is cloned around a ComponentContextWrapper tied to this fragment, so
            // the views it inflates get that wrapped context.
            cloneInContext = onGetLayoutInflater.cloneInContext(new ComponentContextWrapper(this, onGetLayoutInflater));
        } catch (Throwable th) {
            try {
                TraceFlags.endTrace();
            } catch (Throwable exception) {
                th.addSuppressed(exception);
            }
            throw th;
        }
        TraceFlags.endTrace();
        return cloneInContext;
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        super.onCreateDialog(bundle);
        PeriodDialogPeer contextHolder = this.peer;
        // The peer exists only after onAttach, so creating the dialog before attach fails here.
        if (contextHolder == null) {
            throw new IllegalStateException("peer() called before initialized.");
        } else if (!this.destroyed) {
            DialogBuilder builder = ((ViewTransformPeer) contextHolder.viewTransformPeer).newDialogBuilder();
            // The icon, title, message and button label are resource values passed straight to the
            // builder.
            builder.setIconAttribute(2130969060);
            builder.setTitle(2132017392);
            builder.setMessage(2132017388);
            builder.applyDefaultStyle();
            // Only a negative button is set, and its listener receives both the peer and this
            // fragment.
            builder.setNegativeButton(2132017386, new DeleteEntryListener(contextHolder, this));
            return builder.create();
        } else {
            throw new IllegalStateException("peer() called after destroyed.");
        }
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        // Cancellation is traced without calling super.onCancel.
        this.componentManager.startTrace().close();
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        TraceScope scope = this.componentManager.startTrace();
        try {
            super.onDismiss(dialogInterface);
        } catch (Throwable th) {
            try {
                scope.close();
            } catch (Throwable exception) {
                th.addSuppressed(exception);
            }
            throw th;
        }
        scope.close();
    }
}
