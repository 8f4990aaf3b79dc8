/*
 * Dialog fragment that shows a device-security education dialog through a peer, and wraps its
 * lifecycle callbacks in trace spans kept by a ComponentTracker. The first onAttach(Context) must
 * run before onCreateDialog: it gets the generated component, builds a
 * DeviceSecurityEducationFragmentPeer2, links it back, registers a traced lifecycle observer and,
 * when the parent is a ScopeManager, inherits its scope. onDestroy sets a flag after which
 * attaching again or creating the dialog throws IllegalStateException. getContext and the layout
 * inflater both work over a ComponentContextWrapper built around this fragment.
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

import com.google.android.apps.healthdata.devicesecurity.ui.DeviceSecurityEducationActivity;

import java.util.OptionalInt;

import java.util.Locale;

public final class DeviceSecurityEducationDialogFragment
    extends InjectingDialogFragment
    implements ComponentFragmentMarker, ComponentOwner, ScopeManager
{
    /**
     * Created on the first onAttach(Context) and null until then, which onCreateDialog rejects.
     */
    private DeviceSecurityEducationFragmentPeer2 peer;
    /**
     * Lifecycle returned by getLifecycle; onAttach hands it, with the tracker, to the
     * TracedLifecycleObserver added to the inherited fragmentLifecycle.
     */
    private final FragmentLifecycleRegistry callbacks =
            new FragmentLifecycleRegistry(this);
    /**
     * Begins and ends the spans around callbacks and holds both the current scope and the last
     * exited scope.
     */
    private final ComponentTracker traceManager = new ComponentTracker(this);
    /**
     * Set once super.onDestroy returns and never cleared in this class, so an instance cannot be
     * attached or show its dialog again.
     */
    private boolean destroyed;
    /**
     * Built on the first getContext call that finds a base context, then reused.
     */
    private Context localizedContext;

    /**
     * Creates no peer; the peer is built on first attach.
     */
    @Deprecated
    public DeviceSecurityEducationDialogFragment()
    {
        FragmentChecks.verify();
    }

    /**
     * Pattern shared by most callbacks here: begin a span, delegate to super, end the span. If
     * super throws, the span is still ended, and any error from ending it is added as suppressed,
     * so the original exception is the one that propagates.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                                   Bundle savedInstanceState)
    {
        ComponentTracker tracker = this.traceManager;
        tracker.beginTrace();
        View view;
        try
        {
            view = super.onCreateView(inflater, container, savedInstanceState);
        }
        catch (Throwable e)
        {
            try
            {
                TraceFlags.endSpan();
            }
            catch (Throwable suppressed)
            {
                e.addSuppressed(suppressed);
            }
            throw e;
        }
        TraceFlags.endSpan();
        return view;
    }

    @Override
    public final FragmentLifecycleRegistry getLifecycle()
    {
        return this.callbacks;
    }

    /**
     * By this point in the fragment lifecycle onAttach has already run and built the peer; this
     * callback only adds the span.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        ComponentTracker tracker = this.traceManager;
        tracker.beginTrace();
        try
        {
            super.onCreate(savedInstanceState);
        }
        catch (Throwable e)
        {
            try
            {
                TraceFlags.endSpan();
            }
            catch (Throwable suppressed)
            {
                e.addSuppressed(suppressed);
            }
            throw e;
        }
        TraceFlags.endSpan();
    }

    /**
     * The scope from startTrace is closed by try-with-resources even when super throws.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent)
    {
        ComponentTracker tracker = this.traceManager;
        try (TraceScope scope = tracker.startTrace())
        {
            super.onActivityResult(requestCode, resultCode, intent);
        }
    }

    /**
     * Traced only; peer creation happens in the Context overload of onAttach.
     */
    @Override
    public final void onAttach(Activity activity)
    {
        ComponentTracker tracker = this.traceManager;
        tracker.beginTrace();
        try
        {
            super.onAttach(activity);
        }
        catch (Throwable e)
        {
            try
            {
                TraceFlags.endSpan();
            }
            catch (Throwable suppressed)
            {
                e.addSuppressed(suppressed);
            }
            throw e;
        }
        TraceFlags.endSpan();
    }

    /**
     * Resume, pause and stop use traceLifecycle instead of beginTrace and endSpan, with the scope
     * closed by try-with-resources.
     */
    @Override
    public final void onResume()
    {
        ComponentTracker tracker = this.traceManager;
        try (TraceScope scope = tracker.traceLifecycle())
        {
            super.onResume();
        }
    }

    @Override
    public final void onStart()
    {
        ComponentTracker tracker = this.traceManager;
        tracker.beginTrace();
        try
        {
            super.onStart();
        }
        catch (Throwable e)
        {
            try
            {
                TraceFlags.endSpan();
            }
            catch (Throwable suppressed)
            {
                e.addSuppressed(suppressed);
            }
            throw e;
        }
        TraceFlags.endSpan();
    }

    @Override
    public final void onPause()
    {
        ComponentTracker tracker = this.traceManager;
        try (TraceScope scope = tracker.traceLifecycle())
        {
            super.onPause();
        }
    }

    /**
     * The dialog from super is discarded; the one returned comes from the peer's DialogBuilder.
     * Throws IllegalStateException before the first onAttach(Context) and after onDestroy.
     */
    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState)
    {
        super.onCreateDialog(savedInstanceState);
        DeviceSecurityEducationFragmentPeer2 peer =
                this.peer;
        if (peer != null)
        {
            if (!this.destroyed)
            {
                // The host activity must be a DeviceSecurityEducationActivity; both button
                // listeners are bound to it, with codes 7 and 8.
                DeviceSecurityEducationActivity activity =
                        (DeviceSecurityEducationActivity) peer.fragment3.getHostActivity();
                DialogBuilder builder =
                        peer.dependencies.buildWithOption(170650);
                builder.setIconAttribute(2130969862);
                builder.setTitle(2132018038);
                builder.setMessage(2132018037);
                // The positive button also passes OptionalInt.empty(); the negative button uses
                // the two-argument form.
                builder.setPositiveButton(2132018035, new DialogClickListener(
                        activity, 7), OptionalInt.empty());
                builder.setNegativeButton(2132018036, new DialogClickListener(
                        activity, 8));
                return builder.create();
            }
            else
            {
                throw new IllegalStateException(
                        "peer() called after destroyed.");
            }
        }
        else
        {
            throw new IllegalStateException(
                    "peer() called before initialized.");
        }

    }

    /**
     * May return null until a scope is set by enterScope or inherited in onAttach.
     */
    @Override
    public final ComponentHandle getScope()
    {
        return (ComponentHandle) this.traceManager.scope;
    }

    @Override
    public final Locale getLocale()
    {
        return Preconditions2.localeOf(this);
    }

    /**
     * Replaces the current scope through setScope, passing captureStack through.
     */
    @Override
    public final void enterScope(ComponentHandle scope, boolean captureStack)
    {
        this.traceManager.setScope(scope, captureStack);
    }

    /**
     * Only records the exited scope; the current scope stays as it was.
     */
    @Override
    public final void exitScope(ComponentHandle scope)
    {
        this.traceManager.exitedScope = scope;
    }

    @Override
    protected final ComponentManager createComponentManager()
    {
        return new ComponentManager(this);
    }

    /**
     * Only opens and ends a span; no view setup happens here.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState)
    {
        ComponentTracker tracker = this.traceManager;
        tracker.beginTrace();
        TraceFlags.endSpan();
    }

    /**
     * Closes the trace scope at once and reports the item as not handled.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item)
    {
        ComponentTracker tracker = this.traceManager;
        TraceScope scope = tracker.startTrace();
        scope.close();
        return false;
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode,
                                                 int captureStack)
    {
        ComponentTracker tracker = this.traceManager;
        tracker.startTrace(requestCode, captureStack);
        TraceFlags.endSpan();
    }

    /**
     * Cloning the inflater over a ComponentContextWrapper gives every view it inflates the wrapped
     * context rather than the plain one from super.
     */
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState)
    {
        ComponentTracker tracker = this.traceManager;
        tracker.beginTrace();
        LayoutInflater inflater;
        try
        {
            LayoutInflater layoutInflater =
                    super.onGetLayoutInflater(savedInstanceState);
            inflater = layoutInflater.cloneInContext(
                    new ComponentContextWrapper(
                            this,
                            layoutInflater));
        }
        catch (Throwable e)
        {
            try
            {
                TraceFlags.endSpan();
            }
            catch (Throwable suppressed)
            {
                e.addSuppressed(suppressed);
            }
            throw e;
        }
        TraceFlags.endSpan();
        return inflater;
    }

    /**
     * Uses the static TraceFlags.beginTrace rather than the tracker.
     */
    @Override
    public final void onDestroyView()
    {
        try (TraceScope scope = TraceFlags.beginTrace())
        {
            super.onDestroyView();
        }
    }

    @Override
    public final void onAttach(Context context)
    {
        ComponentTracker traceManager = this.traceManager;
        traceManager.beginTrace();
        try
        {
            // destroyed is true only after onDestroy, so attaching a destroyed instance throws;
            // attaching a live instance again passes and skips peer creation because peer is
            // already set.
            if (!this.destroyed)
            {
                super.onAttach(context);
                // Peer creation runs once per instance, inside two trace sections numbered 90 and
                // 91.
                if (this.peer == null)
                {
                    Object holder;
                    try
                    {
                        try (ResourceHandle traceResource =
                                Preconditions2.beginSection(
                                        90,
                                        DeviceSecurityEducationDialogFragment.class,
                                        "CreateComponent"))
                        {
                            // A component that is not a ComponentHolder2 fails this cast and is
                            // reported as a missing entry point.
                            holder = (ComponentHolder2) generatedComponent();
                        }
                    }
                    catch (ClassCastException e)
                    {
                        throw new IllegalStateException(
                                "Missing entry point. If you're in a "
                                        + "test with explicit entry points "
                                        + "specified in your @TestRoot, check "
                                        + "that you're not missing the one for"
                                        + " this class.", e);
                    }
                    try (ResourceHandle traceResource =
                            Preconditions2.beginSection(
                                    91,
                                    DeviceSecurityEducationDialogFragment.class,
                                    "CreatePeer"))
                    {
                        BaseFragment3 activity2 = ((ComponentHolder2) holder).fragment;
                        // The component's fragment must be a
                        // DeviceSecurityEducationDialogFragment; otherwise typeMismatchMessage
                        // builds the message for the IllegalStateException.
                        if (activity2 instanceof
                                DeviceSecurityEducationDialogFragment)
                        {
                            DeviceSecurityEducationDialogFragment
                                    dialogFragment =
                                    (DeviceSecurityEducationDialogFragment)
                                            activity2;
                            dialogFragment.getClass();
                            // The provider supplies the ViewTransformPeer that builds the dialog
                            // in onCreateDialog.
                            ViewTransformPeer peer =
                                    (ViewTransformPeer)
                                            ((ComponentHolder2) holder).provider.get();
                            this.peer =
                                    new DeviceSecurityEducationFragmentPeer2(
                                            dialogFragment, peer);
                        }
                        else
                        {
                            String concat =
                                    ContextLookup.typeMismatchMessage(activity2,
                                            DeviceSecurityEducationFragmentPeer2.class,
                                            "Attempt to inject a Fragment "
                                            + "wrapper of type ");
                            throw new IllegalStateException(concat);
                        }
                    }
                    // Sets the peer's base-class fragment field to this instance, separately from
                    // fragment3, which came from the component.
                    this.peer.fragment = this;
                    FragmentLifecycleRegistry callbacks = this.fragmentLifecycle;
                    ComponentTracker traceManager1 = this.traceManager;
                    FragmentLifecycleRegistry traceContext =
                            this.callbacks;
                    // The observer gets the tracker and this class's own registry and is added to
                    // the inherited fragmentLifecycle.
                    TracedLifecycleObserver callbacks2 =
                            new TracedLifecycleObserver(
                                    traceManager1, traceContext);
                    callbacks.addObserver(callbacks2);
                }
                // Runs on every attach. A ScopeManager parent lends its scope, with captureStack
                // true, only when no scope is set yet; an existing scope, e.g. one from
                // enterScope, is kept.
                BaseFragment3 activity = this.parentFragment;
                if (activity instanceof ScopeManager)
                {
                    ComponentTracker tracker = this.traceManager;
                    if (tracker.scope == null)
                    {
                        ComponentHandle scope =
                                ((ScopeManager) activity).getScope();
                        this.traceManager.setScope(scope, true);
                    }
                }
            }
            else
            {
                throw new IllegalStateException(
                        "A Fragment cannot be attached more than once. "
                                + "Instead, create a new Fragment instance.");
            }
        }
        catch (Throwable e)
        {
            try
            {
                TraceFlags.endSpan();
            }
            catch (Throwable suppressed)
            {
                e.addSuppressed(suppressed);
            }
            throw e;
        }
        TraceFlags.endSpan();
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState)
    {
        ComponentTracker tracker = this.traceManager;
        tracker.beginTrace();
        try
        {
            super.onActivityCreated(savedInstanceState);
        }
        catch (Throwable e)
        {
            try
            {
                TraceFlags.endSpan();
            }
            catch (Throwable suppressed)
            {
                e.addSuppressed(suppressed);
            }
            throw e;
        }
        TraceFlags.endSpan();
    }

    @Override
    public final void onStop()
    {
        ComponentTracker tracker = this.traceManager;
        try (TraceScope scope = tracker.traceLifecycle())
        {
            super.onStop();
        }
    }

    /**
     * destroyed is set only if super.onDestroy returns normally; the scope closes either way.
     */
    @Override
    public final void onDestroy()
    {
        ComponentTracker tracker = this.traceManager;
        try (TraceScope scope = tracker.startTrace())
        {
            super.onDestroy();
            this.destroyed = true;
        }
    }

    /**
     * Neither peer nor destroyed is saved, so a recreated fragment builds a new peer when it
     * attaches.
     */
    @Override
    public final void onSaveInstanceState(Bundle outState)
    {
        ComponentTracker tracker = this.traceManager;
        tracker.beginTrace();
        try
        {
            super.onSaveInstanceState(outState);
        }
        catch (Throwable e)
        {
            try
            {
                TraceFlags.endSpan();
            }
            catch (Throwable suppressed)
            {
                e.addSuppressed(suppressed);
            }
            throw e;
        }
        TraceFlags.endSpan();
    }

    /**
     * After super, the fragment is reported as started and, when showsDialog is true, also as a
     * started dialog, both inside the span.
     */
    @Override
    public final void onResumeFragment()
    {
        ComponentTracker tracker = this.traceManager;
        tracker.beginTrace();
        try
        {
            super.onResumeFragment();
            Preconditions2.onFragmentStarted(this);
            if (this.showsDialog)
            {
                Preconditions2.onDialogStarted(this);
            }
        }
        catch (Throwable e)
        {
            try
            {
                TraceFlags.endSpan();
            }
            catch (Throwable suppressed)
            {
                e.addSuppressed(suppressed);
            }
            throw e;
        }
        TraceFlags.endSpan();
    }

    @Override
    public final void onLowMemory()
    {
        ComponentTracker tracker = this.traceManager;
        tracker.beginTrace();
        try
        {
            super.onLowMemory();
        }
        catch (Throwable e)
        {
            try
            {
                TraceFlags.endSpan();
            }
            catch (Throwable suppressed)
            {
                e.addSuppressed(suppressed);
            }
            throw e;
        }
        TraceFlags.endSpan();
    }

    @Override
    public final void onViewStateRestored(Bundle savedInstanceState)
    {
        ComponentTracker tracker = this.traceManager;
        tracker.beginTrace();
        try
        {
            super.onViewStateRestored(savedInstanceState);
        }
        catch (Throwable e)
        {
            try
            {
                TraceFlags.endSpan();
            }
            catch (Throwable suppressed)
            {
                e.addSuppressed(suppressed);
            }
            throw e;
        }
        TraceFlags.endSpan();
    }

    /**
     * Opens and closes a trace scope; nothing else runs on cancel.
     */
    @Override
    public final void onCancel(DialogInterface dialog)
    {
        ComponentTracker tracker = this.traceManager;
        TraceScope scope = tracker.startTrace();
        scope.close();
    }

    @Override
    public final void onDismiss(DialogInterface dialog)
    {
        ComponentTracker tracker = this.traceManager;
        try (TraceScope scope = tracker.startTrace())
        {
            super.onDismiss(dialog);
        }
    }

    /**
     * Returns null while no base context exists. Otherwise the wrapper made on the first such call
     * is returned every time, even if the base context changes later.
     */
    @Override
    public final Context getContext()
    {
        Context context = super.getContext();
        if (context != null)
        {
            if (this.localizedContext == null)
            {
                this.localizedContext = new ComponentContextWrapper(this,
                                                                    super.getContext());
            }
            return this.localizedContext;
        }
        return null;
    }
}
