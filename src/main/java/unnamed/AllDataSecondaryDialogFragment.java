/*
 * Shows a dialog whose builder comes from a peer created once per fragment, and wraps the fragment
 * lifecycle callbacks in spans or scopes from a ComponentTracker. The order is fixed:
 * onAttach(Context) rejects destroyed instances, creates the peer from the generated component,
 * registers a lifecycle observer and may inherit a scope from a ScopeManager parent.
 * onCreateDialog can then configure the builder with resource ids, a plain positive button and a
 * neutral button that carries an event factory. After onDestroy sets the destroyed flag, attaching
 * again or building a dialog throws.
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
 * ScopeManager lets a child read this fragment's scope through getScope, which is how this class
 * reads its own parent's scope during attach.
 */
public final class AllDataSecondaryDialogFragment extends HiltFragmentBaseCompat implements ComponentFragmentMarker, ComponentOwner, ScopeManager {

  /**
   * Null until getContext first runs with a base context; after that the same wrapper is always
   * returned.
   */
  private Context contextWrapper;
  /**
   * Turned on at the end of onDestroy; while on, re-attaching and dialog creation throw
   * IllegalStateException.
   */
  private boolean destroyed;
  /**
   * Stays null until the first onAttach(Context), so creating a dialog earlier fails.
   */
  private ObjectRegistry peer;
  /**
   * Serves as the lifecycle returned by getLifecycle and is passed to the observer added during
   * attach.
   */
  private final FragmentLifecycleRegistry savedStateRegistry = new FragmentLifecycleRegistry(this);
  /**
   * Used by all callbacks for spans and scopes; it also stores the current scope and the handle
   * passed to exitScope.
   */
  private final ComponentTracker componentManager3 = new ComponentTracker(this);

  @Deprecated
  public AllDataSecondaryDialogFragment() { FragmentChecks.verify(); }

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
    // The span is opened first. On an exception, the catch ends it and adds any error from ending
    // it as suppressed, so the caller sees the original failure and the span is not left open.
    this.componentManager3.beginSpan();
    View view;
    try {
      view = super.onCreateView(inflater, group, bundle);
    } catch (Throwable e) {
      try {
        TraceFlags.endSpan();
      } catch (Throwable suppressed) {
        e.addSuppressed(suppressed);
      }
      throw e;
    }
    TraceFlags.endSpan();
    return view;
  }

  @Override
  public final FragmentLifecycleRegistry getLifecycle() {
    return this.savedStateRegistry;
  }

  @Override
  public final void onActivityCreated(Bundle bundle) {
    this.componentManager3.beginSpan();
    try {
      super.onActivityCreated(bundle);
    } catch (Throwable e) {
      try {
        TraceFlags.endSpan();
      } catch (Throwable suppressed) {
        e.addSuppressed(suppressed);
      }
      throw e;
    }
    TraceFlags.endSpan();
  }

  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
    // The trace scope closes automatically, including when the superclass throws.
    try (TraceScope traceScope = this.componentManager3.startTrace()) {
      super.onActivityResult(requestCode, resultCode, intent);
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    this.componentManager3.beginSpan();
    try {
      super.onAttach(activity);
    } catch (Throwable e) {
      try {
        TraceFlags.endSpan();
      } catch (Throwable suppressed) {
        e.addSuppressed(suppressed);
      }
      throw e;
    }
    TraceFlags.endSpan();
  }

  @Override
  public final void onDestroyView() {
    // Teardown callbacks open a scope with openScope, and try-with-resources closes it on every
    // exit path.
    try (TraceScope traceScope = this.componentManager3.openScope()) {
      super.onDestroyView();
    }
  }

  @Override
  public final void onResume() {
    this.componentManager3.beginSpan();
    try {
      super.onResume();
    } catch (Throwable e) {
      try {
        TraceFlags.endSpan();
      } catch (Throwable suppressed) {
        e.addSuppressed(suppressed);
      }
      throw e;
    }
    TraceFlags.endSpan();
  }

  @Override
  public final void onPause() {
    try (TraceScope traceScope = this.componentManager3.openScope()) {
      super.onPause();
    }
  }

  @Override
  public final Dialog onCreateDialog(Bundle bundle) {
    // The superclass result is discarded; the dialog returned is the one built by the peer's
    // builder.
    super.onCreateDialog(bundle);
    // Guards the call order: the peer must already exist from onAttach(Context), and onDestroy
    // must not have run yet.
    ObjectRegistry peer = this.peer;
    if (peer == null) {
      throw new IllegalStateException("peer() called before initialized.");
    }
    if (this.destroyed) {
      throw new IllegalStateException("peer() called after destroyed.");
    }
    // The builder is obtained from the peer in the registry's holder field, cast to
    // ViewTransformPeer.
    DialogBuilder builder = ((ViewTransformPeer) peer.holder).newDialogBuilder(163199);
    builder.applyDefaults();
    builder.setIconAttribute(2130970003);
    builder.setTitle(2132017463);
    builder.setMessage(2132017462);
    // The positive button is set without an event factory.
    builder.setPositiveButton(2132017454, 163200);
    // The neutral button uses ObjectFactory kind 2, so each get() yields a new GopMarker.
    builder.setNeutralEventButton(2132018047, new ObjectFactory(2), 238579);
    return builder.create();
  }

  @Override
  public final ComponentHandle getScope() {
    // Can return null until enterScope runs or a ScopeManager parent's scope is copied during
    // attach.
    return (ComponentHandle) this.componentManager3.scope;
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
  public final void enterScope(ComponentHandle handle, boolean replace) {
    // onAttach(Context) calls the same setter with replace set to true when it adopts the parent's
    // scope.
    this.componentManager3.setScope(handle, replace);
  }

  @Override
  public final void exitScope(ComponentHandle handle) {
    // Stores the exited handle without touching the current scope.
    this.componentManager3.exitedScope = handle;
  }

  @Override
  public final void onViewCreated(View view, Bundle bundle) {
    // Starts a span and ends it at once, with no work in between.
    this.componentManager3.beginSpan();
    TraceFlags.endSpan();
  }

  @Override
  public final boolean onOptionsItemSelected(MenuItem item) {
    // Opens and closes a trace and always returns false, so the item is never reported as handled
    // here.
    this.componentManager3.startTrace().close();
    return false;
  }

  @Override
  public final void onRequestPermissionsResult(int enter, int exit) {
    this.componentManager3.startTrace(enter, exit);
    TraceFlags.endSpan();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
    this.componentManager3.beginSpan();
    LayoutInflater inflater;
    try {
      LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
      // The clone carries a ComponentContextWrapper, so inflated views see this fragment's wrapped
      // context.
      inflater = layoutInflater.cloneInContext(new ComponentContextWrapper(this, layoutInflater));
    } catch (Throwable e) {
      try {
        TraceFlags.endSpan();
      } catch (Throwable suppressed) {
        e.addSuppressed(suppressed);
      }
      throw e;
    }
    TraceFlags.endSpan();
    return inflater;
  }

  @Override
  public final void dismiss() {
    // The trace is started through TraceFlags.beginTrace, not through componentManager3.
    try (TraceScope traceScope = TraceFlags.beginTrace()) {
      super.dismiss();
    }
  }

  @Override
  public final void onAttach(Context context) {
    this.componentManager3.beginSpan();
    try {
      // A destroyed instance is rejected before the superclass attach runs.
      if (this.destroyed) {
        throw new IllegalStateException("A Fragment cannot be attached more than "
                + "once. Instead, create a new Fragment instance.");
      }
      super.onAttach(context);
      // Only the first attach creates the peer and adds the observer; later attaches reuse them.
      if (this.peer == null) {
        Object generatedComponent;
        // The section closes when the block exits. If the generated component is not a
        // ComponentHolder2, the resulting ClassCastException is rethrown as an
        // IllegalStateException that carries the cause.
        try (ResourceHandle resourceHandle = Preconditions2.beginSection(16, AllDataSecondaryDialogFragment.class, "CreateComponent")) {
          generatedComponent = (ComponentHolder2) generatedComponent();
        }
        catch (ClassCastException e) {
          throw new IllegalStateException("Missing entry point. If you're in a test "
                  + "with explicit entry points specified in your @TestRoot, "
                  + "check that you're not missing the one for this class.", e);
        }

        try (ResourceHandle resourceHandle = Preconditions2.beginSection(17, AllDataSecondaryDialogFragment.class, "CreatePeer")) {
          // The provided ViewTransformPeer is what onCreateDialog later uses to build the dialog.
          this.peer = new ObjectRegistry((ViewTransformPeer) ((ComponentHolder2) generatedComponent).provider.get());
        }

        // Added once with the peer, so lifecycle changes reach both the tracker and the registry
        // returned by getLifecycle.
        this.fragmentLifecycle.addObserver(new TracedLifecycleObserver(this.componentManager3, this.savedStateRegistry));
      }
      // The parent's scope is adopted only when none is set yet, so a scope from enterScope is
      // kept.
      Object res = this.parentFragment;
      if (res instanceof ScopeManager) {
        ComponentTracker componentTracker = this.componentManager3;
        if (componentTracker.scope == null) {
          componentTracker.setScope(((ScopeManager) res).getScope(), true);
        }
      }
    } catch (Throwable e) {
      try {
        TraceFlags.endSpan();
      } catch (Throwable suppressed) {
        e.addSuppressed(suppressed);
      }
      throw e;
    }
    TraceFlags.endSpan();
  }

  @Override
  public final void onCreate(Bundle bundle) {
    this.componentManager3.beginSpan();
    try {
      super.onCreate(bundle);
    } catch (Throwable e) {
      try {
        TraceFlags.endSpan();
      } catch (Throwable suppressed) {
        e.addSuppressed(suppressed);
      }
      throw e;
    }
    TraceFlags.endSpan();
  }

  @Override
  public final void onDetach() {
    try (TraceScope traceScope = this.componentManager3.openScope()) {
      super.onDetach();
    }
  }

  @Override
  public final void onDestroy() {
    try (TraceScope traceScope = this.componentManager3.startTrace()) {
      super.onDestroy();
      // Only set after super.onDestroy returns normally; a throwing superclass leaves it false.
      this.destroyed = true;
    }
  }

  @Override
  public final void onSaveInstanceState(Bundle bundle) {
    this.componentManager3.beginSpan();
    try {
      super.onSaveInstanceState(bundle);
    } catch (Throwable e) {
      try {
        TraceFlags.endSpan();
      } catch (Throwable suppressed) {
        e.addSuppressed(suppressed);
      }
      throw e;
    }
    TraceFlags.endSpan();
  }

  @Override
  public final void onStart() {
    this.componentManager3.beginSpan();
    try {
      super.onStart();
      // Runs after the superclass start, and the dialog check runs only when showsDialog is true.
      Preconditions2.checkFragmentState(this);
      if (this.showsDialog) {
        Preconditions2.checkDialogState(this);
      }
    } catch (Throwable e) {
      try {
        TraceFlags.endSpan();
      } catch (Throwable suppressed) {
        e.addSuppressed(suppressed);
      }
      throw e;
    }
    TraceFlags.endSpan();
  }

  @Override
  public final void onStop() {
    this.componentManager3.beginSpan();
    try {
      super.onStop();
    } catch (Throwable e) {
      try {
        TraceFlags.endSpan();
      } catch (Throwable suppressed) {
        e.addSuppressed(suppressed);
      }
      throw e;
    }
    TraceFlags.endSpan();
  }

  @Override
  public final void onViewStateRestored(Bundle bundle) {
    this.componentManager3.beginSpan();
    try {
      super.onViewStateRestored(bundle);
    } catch (Throwable e) {
      try {
        TraceFlags.endSpan();
      } catch (Throwable suppressed) {
        e.addSuppressed(suppressed);
      }
      throw e;
    }
    TraceFlags.endSpan();
  }

  @Override
  public final void onCancel(DialogInterface dialog) {
    // Records a trace only; no other work happens on cancel.
    this.componentManager3.startTrace().close();
  }

  @Override
  public final void onDismiss(DialogInterface dialog) {
    try (TraceScope traceScope = this.componentManager3.startTrace()) {
      super.onDismiss(dialog);
    }
  }

  @Override
  public final Context getContext() {
    // Null while detached. When attached, the wrapper is created once and returned from then on,
    // even if the base context changes.
    Context context = super.getContext();
    if (context != null) {
      if (this.contextWrapper == null) {
        this.contextWrapper = new ComponentContextWrapper(this, super.getContext());
      }
      return contextWrapper;
    }
    return null;
  }
}
