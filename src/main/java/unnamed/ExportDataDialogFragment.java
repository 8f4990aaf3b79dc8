/*
 * Hosts the export-data dialog. Each lifecycle callback runs inside a trace section. The first
 * onAttach(Context) builds the peer that holds the dialog's selection state, and onCreateDialog
 * needs that peer to exist and the fragment not to be destroyed. onCreateDialog inflates the
 * layout and binds the select-all box plus one box per peer item to listeners that share and edit
 * the peer's list. It then returns a dialog with a positive button. The fragment's scope can be
 * pushed in through enterScope or inherited from a parent that is a ScopeManager.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import java.util.Locale;

public final class ExportDataDialogFragment extends ExportFragmentBase implements ComponentFragmentMarker, ComponentOwner, ScopeManager {
    /**
     * Created on the first getContext call that has a base context, then reused.
     */
    private Context wrappedContext;
    /**
     * Null until the first onAttach(Context). Later attaches keep the same peer.
     */
    private ExportDataDialogPeer peer;
    /**
     * Set only after super.onDestroy returns normally. After that, onCreateDialog and
     * onAttach(Context) throw.
     */
    private boolean destroyed;
    /**
     * Returned by getLifecycle; onAttach links it to the fragment lifecycle through a
     * TracedLifecycleObserver.
     */
    private final FragmentLifecycleRegistry lifecycleCallbacks = new FragmentLifecycleRegistry(this);
    /**
     * Opens the trace sections around callbacks and holds the current scope handle and the last
     * exited one.
     */
    private final ComponentTracker lifecycleHelper = new ComponentTracker(this);

    @Deprecated
    public ExportDataDialogFragment() {
        // Runs the framework's fragment checks; newInstance is the path that also injects the new
        // fragment.
        FragmentChecks.verify();
    }
    
    public static ExportDataDialogFragment newInstance() {
        ExportDataDialogFragment fragment = new ExportDataDialogFragment();
        // Injection happens before the fragment is handed out, so callers get a fragment ready for
        // attach.
        ComponentManager.injectFragment(fragment);
        return fragment;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A trace section is opened before the super call and closed after it.
        lifecycleHelper.startTrace();

        View view;
        try {
            view = super.onCreateView(inflater, container, savedInstanceState);
        } catch (Throwable e) {
            try {
                TraceFlags.endTraceSection();
            } catch (Throwable e1) {
                e.addSuppressed(e1);
            }
            throw e;
        }
        TraceFlags.endTraceSection();

        return view;
    }

    @Override
    public final FragmentLifecycleRegistry getLifecycle() {
        return this.lifecycleCallbacks;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        lifecycleHelper.startTrace();

        try {
            super.onCreate(savedInstanceState);
        } catch (Throwable e) {
            try {
                TraceFlags.endTraceSection();
            } catch (Throwable e1) {
                e.addSuppressed(e1);
            }
            throw e;
        }
        TraceFlags.endTraceSection();

    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // This callback closes the TraceScope returned by startTrace instead of calling
        // TraceFlags.endTraceSection, with the same suppressed-error handling.
        TraceScope scope = lifecycleHelper.startTrace();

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
        lifecycleHelper.startTrace();

        try {
            super.onAttach(activity);
        } catch (Throwable e) {
            try {
                TraceFlags.endTraceSection();
            } catch (Throwable e1) {
                e.addSuppressed(e1);
            }
            throw e;
        }
        TraceFlags.endTraceSection();

    }

    @Override
    public final void onResume() {
        TraceScope scope = lifecycleHelper.startTrace();

        try {
            super.onResume();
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
    public final void onStart() {
        lifecycleHelper.startTrace();

        try {
            super.onStart();
        } catch (Throwable e) {
            try {
                TraceFlags.endTraceSection();
            } catch (Throwable e1) {
                e.addSuppressed(e1);
            }
            throw e;
        }
        TraceFlags.endTraceSection();

    }

    @Override
    public final void onPause() {
        TraceScope scope = lifecycleHelper.startTrace();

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
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // The dialog from super is discarded; only the builder's dialog is returned.
        super.onCreateDialog(savedInstanceState);
        ExportDataDialogPeer peer = this.peer;
        // The peer is set in onAttach(Context), so showing the dialog before attach fails here
        // rather than with a NullPointerException later.
        if (peer == null) {
            throw new IllegalStateException("peer() called before initialized.");
        }
        if (destroyed) {
            throw new IllegalStateException("peer() called after destroyed.");
        }
        // The hosting activity serves as both the inflation context and the source of the
        // resources handed to each category listener.
        Context dataCategoryListener = peer.fragment.getActivity();
        Resources resources = dataCategoryListener.getResources();
        // Inflated with no parent, so the view stands alone until the builder sets it as the
        // dialog's content.
        View view = LayoutInflater.from(dataCategoryListener).inflate(2131558473, null);
        ClickListener2 selectAllCheckBoxChangeListener = peer.eventLogger;
        // Kind 0 expects the peer as primary and the inflated view as secondary, matching the
        // select-all branch of ExportDataCheckListener.
        ExportDataCheckListener selectAllCallback = new ExportDataCheckListener(peer, view, 0);
        // Stored on the peer so DataCategoryCheckListener can reattach this exact listener after
        // setting the select-all box from code.
        peer.selectAllListener =
                new TracingCompoundButtonListener(selectAllCheckBoxChangeListener,
                        "com/google/android/apps/healthdata/data/ui/exportdata/ExportDataDialogFragmentPeer",
                        "onCreateDialog",
                        76,
                        "DataCategoryDialogFragmentPeer: selectAllCheckBox checked change",
                        selectAllCallback);
        // The select-all box is found through the peer's select-all item id, not by a fixed id
        // here.
        CheckBox exportDataDialogFragmentView = (CheckBox) view.findViewById(peer.selectAllItem.checkBoxId);
        exportDataDialogFragmentView.setOnCheckedChangeListener(peer.selectAllListener);

        // The loop index is passed to each listener as its position, so the list order built in
        // the peer must match the items' box ids.
        for(int listener = 0; listener < peer.items.size(); ++listener) {
            ExportDataSelectionItem dataCategoryListener1 = (ExportDataSelectionItem)peer.items.get(listener);
            CheckBox tracingListener = (CheckBox) view.findViewById(dataCategoryListener1.checkBoxId);
            DataCategoryCheckListener categoryCallback = new DataCategoryCheckListener(peer, listener, dataCategoryListener1, view, resources);
            // Each category callback is wrapped in a tracing listener that shares the peer's event
            // logger with the select-all listener.
            tracingListener.setOnCheckedChangeListener(
                    new TracingCompoundButtonListener(selectAllCheckBoxChangeListener,
                            "com/google/android/apps/healthdata/data/ui/exportdata/ExportDataDialogFragmentPeer",
                            "onCreateDialog",
                            94,
                            "DataCategoryDialogFragmentPeer: export data category check box checked change",
                            categoryCallback));
        }

        // The builder comes from the peer's view helper. prepare runs after the view is set and
        // before the button is added.
        DialogBuilder builder = peer.helper.newDialogBuilder();
        builder.setIconAttribute(2130969197);
        builder.setTitle(2132017549);
        builder.setView(view);
        builder.prepare();
        // The positive button gets a kind-3 click listener bound to the peer, which reads the
        // selections gathered in the peer's list.
        builder.setPositiveButton(2132017543, new DialogClickListener(peer, 3));
        return builder.create();
    }

    @Override
    public final ComponentHandle getScope() {
        // Null until a scope is entered or inherited from a parent in onAttach.
        return (ComponentHandle) lifecycleHelper.scope;
    }

    @Override
    public final Locale getLocale() {
        return Preconditions2.localeOf(this);
    }



    @Override
    public final void enterScope(ComponentHandle handle, boolean forced) {
        // The forced flag is passed through unchanged to the helper.
        lifecycleHelper.setScope(handle, forced);
    }

    @Override
    public final void exitScope(ComponentHandle handle) {
        // Records the handle only; the current scope is left as it is.
        lifecycleHelper.exitedScope = handle;
    }


    @Override
    protected final ComponentManager createComponentManager() {
        return new ComponentManager(this);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Only opens and ends a trace section; no other work runs here.
        lifecycleHelper.startTrace();
        TraceFlags.endTraceSection();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Opens and closes a trace; the method always returns false, so no menu item is consumed
        // here.
        TraceScope optionsScope = lifecycleHelper.startTrace();

        optionsScope.close();
        return false;
    }

    @Override
    public final void onRequestPermissionsResult(int width, int height) {
        // Both integers are handed to the trace start as they are.
        this.lifecycleHelper.startTrace(width, height);

        TraceFlags.endTraceSection();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        lifecycleHelper.startTrace();

        LayoutInflater inflater;
        try {
            LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);
            // The inflater is cloned in a ComponentContextWrapper, so views it inflates get this
            // fragment's component context instead of the plain base one.
            inflater = baseInflater.cloneInContext(new ComponentContextWrapper(this, baseInflater));
        } catch (Throwable e) {
            try {
                TraceFlags.endTraceSection();
            } catch (Throwable e1) {
                e.addSuppressed(e1);
            }
            throw e;
        }
        TraceFlags.endTraceSection();

        return inflater;
    }

    @Override
    public final void onDestroyView() {
        // This callback starts its trace through TraceFlags directly rather than the lifecycle
        // helper.
        TraceScope scope = TraceFlags.beginTrace();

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
    public final void onAttach(Context context) {
        this.lifecycleHelper.startTrace();

        try {
            // The check runs before super.onAttach, so a destroyed instance is rejected before any
            // attach work.
            if (this.destroyed) {
                throw new IllegalStateException("A Fragment cannot be attached more than once. Instead, create a new Fragment instance.");
            }

            super.onAttach(context);
            // The component, peer and lifecycle observer are created only on the first attach.
            // Reattaching reuses them, so the observer is never added twice.
            if (this.peer == null) {
                Object component;
                try {
                    ResourceHandle handle = Preconditions2.beginSection(55,
                            ExportDataDialogFragment.class, "CreateComponent");

                    try {
                        // A component of the wrong type raises ClassCastException here, which is
                        // turned into an IllegalStateException about a missing entry point.
                        component = (ComponentHolder2) generatedComponent();
                    } catch (Throwable e) {
                        try {
                            handle.close();
                        } catch (Throwable e1) {
                            e.addSuppressed(e1);
                        }
                        throw e;
                    }
                    handle.close();
                } catch (ClassCastException e) {
                    throw new IllegalStateException("Missing entry point. If you're in a test with explicit entry points specified in your @TestRoot, check that you're not missing the one for this class.", e);
                }

                ResourceHandle peerHandle = Preconditions2.beginSection(56,
                        ExportDataDialogFragment.class,
                        "CreatePeer");
                try {
                    BaseFragment3 wrapped = ((ComponentHolder2) component).fragment;
                    // The component must wrap a fragment of this class, or the peer could not be
                    // built around it.
                    if (!(wrapped instanceof ExportDataDialogFragment)) {
                        throw new IllegalStateException(ErrorMessages.wrongTypeMessage(wrapped,
                                ExportDataDialogPeer.class,
                                "Attempt to inject a Fragment wrapper of type "));
                    }

                    ExportDataDialogFragment fragment = (ExportDataDialogFragment)wrapped;
                    // getClass serves as a null check on the wrapped fragment.
                    fragment.getClass();
                    // The peer receives the wrapped fragment, a click listener from the app
                    // component's provider and a view helper from the component's provider.
                    this.peer = new ExportDataDialogPeer(fragment,
                            (ClickListener2) ((ComponentHolder2) component).appComponent.clickListenerProvider.get(),
                            (ViewTransformPeer) ((ComponentHolder2) component).provider.get());
                } catch (Throwable e) {
                    try {
                        peerHandle.close();
                    } catch (Throwable e1) {
                        e.addSuppressed(e1);
                    }
                    throw e;
                }
                peerHandle.close();

                this.fragmentLifecycle.addObserver(new TracedLifecycleObserver(this.lifecycleHelper, this.lifecycleCallbacks));
            }

            // A scope is inherited from the parent only when none is set yet, and it is applied as
            // forced.
            if (this.parentFragment instanceof ScopeManager && this.lifecycleHelper.scope == null) {
                this.lifecycleHelper.setScope(((ScopeManager)this.parentFragment).getScope(), true);
            }
        } catch (Throwable e) {
            try {
                TraceFlags.endTraceSection();
            } catch (Throwable e1) {
                e.addSuppressed(e1);
            }
            throw e;
        }
        TraceFlags.endTraceSection();

    }

    @Override
    public final void onViewStateRestored(Bundle savedInstanceState) {
        lifecycleHelper.startTrace();

        try {
            super.onViewStateRestored(savedInstanceState);
        } catch (Throwable e) {
            try {
                TraceFlags.endTraceSection();
            } catch (Throwable e1) {
                e.addSuppressed(e1);
            }
            throw e;
        }
        TraceFlags.endTraceSection();

    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        lifecycleHelper.startTrace();

        try {
            super.onActivityCreated(savedInstanceState);
        } catch (Throwable e) {
            try {
                TraceFlags.endTraceSection();
            } catch (Throwable e1) {
                e.addSuppressed(e1);
            }
            throw e;
        }
        TraceFlags.endTraceSection();

    }

    @Override
    public final void onStop() {
        TraceScope scope = lifecycleHelper.startTrace();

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
        TraceScope scope = lifecycleHelper.startTrace();
        try {
            super.onDestroy();
            // Set after super so an exception thrown by super.onDestroy leaves the flag false.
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
    public final void onSaveInstanceState(Bundle outState) {
        lifecycleHelper.startTrace();

        try {
            super.onSaveInstanceState(outState);
        } catch (Throwable e) {
            try {
                TraceFlags.endTraceSection();
            } catch (Throwable e1) {
                e.addSuppressed(e1);
            }
            throw e;
        }
        TraceFlags.endTraceSection();

    }

    @Override
    public final void onResumeFragment() {
        lifecycleHelper.startTrace();

        try {
            super.onResumeFragment();
            // Always marks the fragment resumed; markStarted is also called only when it shows as
            // a dialog.
            Preconditions2.markResumed(this);
            if (this.showsDialog) {
                Preconditions2.markStarted(this);
            }
        } catch (Throwable e) {
            try {
                TraceFlags.endTraceSection();
            } catch (Throwable e1) {
                e.addSuppressed(e1);
            }
            throw e;
        }
        TraceFlags.endTraceSection();
    }

    @Override
    public final void onLowMemory() {
        lifecycleHelper.startTrace();
        try {
            super.onLowMemory();
        } catch (Throwable e) {
            try {
                TraceFlags.endTraceSection();
            } catch (Throwable e1) {
                e.addSuppressed(e1);
            }
            throw e;
        }
        TraceFlags.endTraceSection();
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        // super.onCancel is not called; only a trace is opened and closed.
        lifecycleHelper.startTrace().close();
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        TraceScope scope = lifecycleHelper.startTrace();
        try {
            super.onDismiss(dialog);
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
        // Null while the fragment has no base context, so no wrapper is made before attach.
        if (super.getContext() == null) {
            return null;
        }

        // The wrapper is built once around the first base context seen and reused afterwards.
        if (wrappedContext == null) {
            wrappedContext = new ComponentContextWrapper(this, super.getContext());
        }

        return wrappedContext;
    }
}
