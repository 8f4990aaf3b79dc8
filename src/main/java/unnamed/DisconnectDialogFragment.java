/*
 * Shows a plain confirmation dialog for disconnecting an app, with no checkbox and no argument
 * message. On the first attach, initializePeer builds a DialogPeer from the binding in the
 * injected component. onCreateDialog then uses that binding to build a dialog with a fixed icon,
 * title, message and two buttons. Lifecycle callbacks open a trace on the tracer and end it even
 * if the superclass throws, adding any failure while ending it as suppressed. The peer is usable
 * only between the first attach and onDestroy, and a destroyed instance cannot be attached again.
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

public final class DisconnectDialogFragment extends InjectedFragmentBase
    implements ComponentFragmentMarker, ComponentOwner, ScopeManager {
  /**
   * Handed out by getLifecycle and driven by the observer that initializePeer adds.
   */
  private final FragmentLifecycleRegistry callbackHolder = new FragmentLifecycleRegistry(this);
  /**
   * Opens each callback's trace and stores the current scope and the last exited scope.
   */
  private final ComponentTracker tracer = new ComponentTracker(this);
  /**
   * Lazily built context wrapper that getContext returns.
   */
  private Context context;

  @Deprecated
  public DisconnectDialogFragment() {
    Preconditions2.ensureMainThread();
  }

  @Override
  public final View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Opens a trace; the try/catch below makes sure TraceFlags.endTrace runs on both the normal
    // and the exceptional path.
    tracer.startTrace();
    View view;
    try {
      view = super.onCreateView(inflater, container, savedInstanceState);
    } catch (Throwable t) {
      try {
        TraceFlags.endTrace();
      } catch (Throwable suppressed) {
        t.addSuppressed(suppressed);
      }
      throw t;
    }
    TraceFlags.endTrace();
    return view;
  }

  @Override
  public final FragmentLifecycleRegistry getLifecycle() {
    return callbackHolder;
  }

  @Override
  public final void onViewStateRestored(Bundle savedInstanceState) {
    tracer.startTrace();
    try {
      super.onViewStateRestored(savedInstanceState);
    } catch (Throwable t) {
      try {
        TraceFlags.endTrace();
      } catch (Throwable suppressed) {
        t.addSuppressed(suppressed);
      }
      throw t;
    }
    TraceFlags.endTrace();
  }

  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data) {
    // The scope closes automatically when the superclass call returns or throws.
    try (TraceScope traceScope = tracer.startTrace()) {
      super.onActivityResult(requestCode, resultCode, data);
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    tracer.startTrace();
    try {
      super.onAttach(activity);
    } catch (Throwable t) {
      try {
        TraceFlags.endTrace();
      } catch (Throwable suppressed) {
        t.addSuppressed(suppressed);
      }
      throw t;
    }
    TraceFlags.endTrace();
  }

  @Override
  public final void onStart() {
    try (TraceScope traceScope = tracer.startTrace()) {
      super.onStart();
    }
  }

  @Override
  public final void onResume() {
    tracer.startTrace();
    try {
      super.onResume();
    } catch (Throwable t) {
      try {
        TraceFlags.endTrace();
      } catch (Throwable suppressed) {
        t.addSuppressed(suppressed);
      }
      throw t;
    }
    TraceFlags.endTrace();
  }

  @Override
  public final void onPause() {
    try (TraceScope traceScope = tracer.startTrace()) {
      super.onPause();
    }
  }

  @Override
  public final Dialog onCreateDialog(Bundle savedInstanceState) {
    // Called for the superclass's work; its return value is dropped in favour of the builder's
    // dialog.
    super.onCreateDialog(savedInstanceState);
    // No peer exists before the first attach, and none may be used after onDestroy, so both cases
    // throw here.
    DialogPeer peer = this.peer;
    if (peer == null) {
      throw new IllegalStateException("peer() called before initialized.");
    }
    if (destroyed) {
      throw new IllegalStateException("peer() called after destroyed.");
    }
    // The builder is obtained from the peer's ViewTransformPeer binding.
    DialogBuilder builder = ((ViewTransformPeer) peer.lifecycle).buildWithOption(163206);
    builder.reset();
    builder.setIconRes(2130969083);
    builder.setTitleRes(2132017944);
    builder.setMessageRes(2132017943);
    // Only the confirm button gets a DialogButtonAction; the negative button gets a label and an
    // id but no listener here.
    builder.setNegativeText(android.R.string.cancel, 163205);
    builder.setConfirmAction(2132017942, new DialogButtonAction(11), 163207);
    return builder.build();
  }

  @Override
  public final ComponentHandle getScope() {
    // Null until a scope is entered, or until onAttach inherits one from a scoped parent.
    return (ComponentHandle) tracer.scope;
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
  public final void enterScope(ComponentHandle scope, boolean initializeOwner) {
    // exitScope below does not clear the scope; it only records the one that was exited.
    tracer.setScope(scope, initializeOwner);
  }

  @Override
  public final void exitScope(ComponentHandle scope) {
    tracer.exitedScope = scope;
  }

  /**
   * Created once in initializePeer and checked directly in onCreateDialog.
   */
  private DialogPeer peer;
  /**
   * Set after onDestroy completes; it blocks onCreateDialog and any further attach.
   */
  private boolean destroyed;

  // Creates the component and the peer the first time the fragment is attached.
  private void initializePeer() {
    Object rawManager;
    // The component is created inside a traced handle, and a component of the wrong type becomes
    // an IllegalStateException.
    try (ResourceHandle traceScope1 = Preconditions2.acquireHandle(142,
        DisconnectDialogFragment.class,
        "CreateComponent")) {
      rawManager = (ComponentHolder2) generatedComponent();
    } catch (ClassCastException e) {
      throw new IllegalStateException("Missing entry point. If you're in a test with explicit entry points specified in your @TestRoot, check that you're not missing the one for this class.", e);
    }
    try (ResourceHandle traceScope2 = Preconditions2.acquireHandle(143,
        DisconnectDialogFragment.class,
        "CreatePeer")) {
      // This peer needs only the binding, so no fragment arguments are read.
      ViewTransformPeer peerBinding =
          (ViewTransformPeer) ((ComponentHolder2) rawManager).provider.get();
      peer = new DialogPeer(peerBinding);
    }
    // Runs only once, because onAttach calls initializePeer only while peer is null.
    fragmentLifecycle.addObserver(new TracedLifecycleObserver(tracer, callbackHolder));
  }

  @Override
  public final void onViewCreated(View view, Bundle savedInstanceState) {
    tracer.startTrace();
    TraceFlags.endTrace();
  }

  @Override
  public final boolean onOptionsItemSelected(MenuItem item) {
    // Returning false leaves the menu item for other handlers.
    tracer.startTrace().close();
    return false;
  }

  @Override
  public final void onRequestPermissionsResult(int requestCode, int grantCode) {
    // The trace is given the request code and grant code.
    tracer.startTrace(requestCode, grantCode);
    TraceFlags.endTrace();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    tracer.startTrace();
    LayoutInflater wrappedInflater;
    try {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Views inflated through the clone get a ComponentContextWrapper as their context.
      wrappedInflater = inflater.cloneInContext(
          new ComponentContextWrapper(DisconnectDialogFragment.this, inflater));
    } catch (Throwable t) {
      try {
        TraceFlags.endTrace();
      } catch (Throwable suppressed) {
        t.addSuppressed(suppressed);
      }
      throw t;
    }
    TraceFlags.endTrace();
    return wrappedInflater;
  }

  @Override
  public final void onDetach() {
    // Uses TraceFlags directly rather than the tracer.
    try (TraceScope traceScope = TraceFlags.beginTrace()) {
      super.onDetach();
    }
  }

  @Override
  public final void onAttach(Context context) {
    tracer.startTrace();
    try {
      // A fragment that is already destroyed throws instead of attaching.
      if (destroyed) {
        throw new IllegalStateException(
            "A Fragment cannot be attached more than once. "
                + "Instead, create a new Fragment instance.");
      }
      super.onAttach(context);
      // A later attach before destruction keeps the existing peer.
      if (peer == null) {
        initializePeer();
      }
      // Inherit the scope of a scoped parent fragment.
      BaseFragment3 parent = parentFragment;
      if (parent instanceof ScopeManager) {
        // A scope entered explicitly is not overwritten by the parent's.
        if (tracer.scope == null) {
          tracer.setScope(((ScopeManager) parent).getScope(), true);
        }
      }
    } catch (Throwable t) {
      try {
        TraceFlags.endTrace();
      } catch (Throwable suppressed) {
        t.addSuppressed(suppressed);
      }
      throw t;
    }
    TraceFlags.endTrace();
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    tracer.startTrace();
    try {
      super.onCreate(savedInstanceState);
    } catch (Throwable t) {
      try {
        TraceFlags.endTrace();
      } catch (Throwable suppressed) {
        t.addSuppressed(suppressed);
      }
      throw t;
    }
    TraceFlags.endTrace();
  }

  @Override
  public final void onStop() {
    try (TraceScope traceScope = tracer.startTrace()) {
      super.onStop();
    }
  }

  @Override
  public final void onDestroy() {
    try (TraceScope traceScope = tracer.startTrace()) {
      super.onDestroy();
      // If super.onDestroy throws, destroyed stays false.
      destroyed = true;
    }
  }

  @Override
  public final void onActivityCreated(Bundle savedInstanceState) {
    tracer.startTrace();
    try {
      super.onActivityCreated(savedInstanceState);
    } catch (Throwable t) {
      try {
        TraceFlags.endTrace();
      } catch (Throwable suppressed) {
        t.addSuppressed(suppressed);
      }
      throw t;
    }
    TraceFlags.endTrace();
  }

  @Override
  public final void onResumeFragment() {
    tracer.startTrace();
    try {
      super.onResumeFragment();
      Preconditions2.checkFragment(this);

      // checkFragment runs on every post-resume. Injection runs only when showsDialog
      // is set.
      if (showsDialog) {
        Preconditions2.injectFragment(DisconnectDialogFragment.this);
      }
    } catch (Throwable t) {
      try {
        TraceFlags.endTrace();
      } catch (Throwable suppressed) {
        t.addSuppressed(suppressed);
      }
      throw t;
    }
    TraceFlags.endTrace();
  }

  @Override
  public final void onDestroyView() {
    tracer.startTrace();
    try {
      super.onDestroyView();
    } catch (Throwable t) {
      try {
        TraceFlags.endTrace();
      } catch (Throwable suppressed) {
        t.addSuppressed(suppressed);
      }
      throw t;
    }
    TraceFlags.endTrace();
  }

  @Override
  public final void onSaveInstanceState(Bundle outState) {
    tracer.startTrace();
    try {
      super.onSaveInstanceState(outState);
    } catch (Throwable t) {
      try {
        TraceFlags.endTrace();
      } catch (Throwable suppressed) {
        t.addSuppressed(suppressed);
      }
      throw t;
    }
    TraceFlags.endTrace();
  }

  @Override
  public final void onCancel(DialogInterface dialogInterface) {
    // Only opens and closes a trace; no event is posted on cancel.
    tracer.startTrace().close();
  }

  @Override
  public final void onDismiss(DialogInterface dialogInterface) {
    try (TraceScope traceScope = tracer.startTrace()) {
      super.onDismiss(dialogInterface);
    }
  }

  @Override
  public final Context getContext() {
    // Returns null while no base context exists.
    if (super.getContext() == null) {
      return null;
    }
    // Built once and reused on every later call.
    if (context == null) {
      context =
          new ComponentContextWrapper(DisconnectDialogFragment.this, super.getContext());
    }
    return context;
  }
}
