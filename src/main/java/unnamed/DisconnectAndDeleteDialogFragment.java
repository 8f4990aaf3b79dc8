/*
 * Shows a dialog that asks whether to disconnect an app and, through a checkbox, whether to delete
 * its data too. On the first attach, initializePeer builds a DataRepository peer from the injected
 * component and from a PermissionAccessInfoMessage read out of the fragment arguments.
 * onCreateDialog then reads that message to format the text and wires the positive button to
 * DisconnectClickListener. Most lifecycle callbacks run inside a trace that the tracer opens and
 * that is closed even when the superclass throws. Arguments must be set before onAttach, peer()
 * works only between the first attach and onDestroy, and a destroyed instance refuses to attach
 * again.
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
import android.widget.TextView;

import java.util.Locale;

public final class DisconnectAndDeleteDialogFragment extends InjectedFragmentBaseAlt
    implements ComponentFragmentMarker, ComponentOwner, ScopeManager {
  /**
   * Built once in initializePeer and read only through peer(), which rejects use before it exists
   * or after onDestroy.
   */
  private DataRepository peer;
  /**
   * Set at the end of onDestroy; after that, peer() throws and onAttach refuses any further
   * attach.
   */
  private boolean destroyed;
  /**
   * Returned by getLifecycle and driven by the TracedLifecycleObserver that initializePeer
   * registers.
   */
  private final FragmentLifecycleRegistry callbackHolder = new FragmentLifecycleRegistry(this);
  /**
   * Opens the traces around callbacks and holds both the current scope and the last exited scope.
   */
  private final ComponentTracker tracer = new ComponentTracker(this);
  /**
   * Wrapper context that getContext builds lazily and then caches.
   */
  private Context context;

  @Deprecated
  public DisconnectAndDeleteDialogFragment() {
    Preconditions2.ensureMainThread();
  }

  @Override
  public final View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // The callbacks below share one pattern: open a trace, call the superclass, then end the
    // trace. If the superclass throws, the trace is still ended, and any failure while ending it
    // is attached as suppressed, so the original exception is the one that propagates.
    tracer.enterCallback();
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
    tracer.enterCallback();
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
    // try-with-resources closes the trace scope whether or not the superclass call throws.
    try (TraceScope traceScope = tracer.startTrace()) {
      super.onActivityResult(requestCode, resultCode, data);
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    tracer.enterCallback();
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
    try (TraceScope traceScope = tracer.startScope()) {
      super.onStart();
    }
  }

  @Override
  public final void onResume() {
    tracer.enterCallback();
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
    try (TraceScope traceScope = tracer.startScope()) {
      super.onPause();
    }
  }

  @Override
  public final Dialog onCreateDialog(Bundle savedInstanceState) {
    // The superclass result is not returned; the dialog handed back is the one the builder
    // produces below.
    super.onCreateDialog(savedInstanceState);
    // Throws if the fragment has not been attached yet or has already been destroyed.
    DataRepository peer = this.peer();
    Context context = ((BaseFragment3) peer.settings).requireContext();
    Resources resources = context.getResources();
    // Inflated with no parent view; the view reaches the dialog later through builder.setView.
    View contentView = LayoutInflater.from(context).inflate(2131558560, null);
    TextView messageView = contentView.findViewById(R.id.disconnect_and_delete_dialog_permission_message);
    PermissionAccessInfoMessage appInfo = (PermissionAccessInfoMessage) peer.helper;
    // Ordinals 3, 4 and 5 each select their own string; every other value, including unexpected
    // ones, takes the default branch.
    int resId = 0;
    // The message text depends on the kind of access that was granted.
    switch (HealthUnits.toTypeOrdinal(appInfo.additionalAccessType)) {
      case 3:
        resId = 2132017949;
        // Every branch formats its string with appName as the single argument.
        messageView.setText(resources.getString(resId, appInfo.appName));
        break;
      case 4:
        resId = 2132017950;
        messageView.setText(resources.getString(resId, appInfo.appName));
        break;
      case 5:
        resId = 2132017948;
        messageView.setText(resources.getString(resId, appInfo.appName));
        break;
      default:
        resId = 2132017947;
        messageView.setText(resources.getString(resId, appInfo.appName));
        break;
    }
    // DisconnectClickListener reads this checkbox's checked state when the positive button is
    // pressed.
    CheckBox checkBox = contentView.findViewById(R.id.disconnect_and_delete_dialog_delete_checkbox);
    // The checkbox label is also formatted with appName.
    String delete_title = resources.getString(2132017945, appInfo.appName);
    checkBox.setText(delete_title);
    ((CardBinder) peer.dataAccess).announceView(checkBox, 163210);
    // A CheckedChangeListener holding the peer handles check changes, separately from the click
    // listener, which reads the box itself.
    checkBox.setOnCheckedChangeListener(new CheckedChangeListener(peer, 6));
    // The builder comes from the peer's ViewTransformPeer; the icon, title, content view and both
    // buttons are all set before build() is called.
    DialogBuilder builder = ((ViewTransformPeer) peer.lifecycle).buildWithOption(163211);
    builder.setIconRes(2130969084);
    builder.setTitleRes(2132017951);
    builder.setView(contentView);
    // The cancel button uses the platform's standard cancel label.
    builder.setCancelAction(android.R.string.cancel,
        new DialogButtonAction(12),
        163208);
    // The positive listener receives the checkbox itself rather than its current state, so the
    // state at click time decides whether a delete event follows.
    builder.setPositiveAction(2132017946,
        new DisconnectClickListener(peer, checkBox),
        163209);
    return builder.build();
  }

  @Override
  public final ComponentHandle getScope() {
    // Null until enterScope sets a scope or onAttach copies one from a scoped parent.
    return (ComponentHandle) tracer.scope;
  }

  @Override
  protected final ComponentManager createComponentManager() {
    // Each call returns a new manager bound to this fragment.
    return new ComponentManager(this);
  }

  // Creates the component and the peer the first time the fragment is attached.
  private void initializePeer() {
    // Runs in two traced phases: first create the component, then build the peer from it.
    Object rawManager;
    try (ResourceHandle traceScope1 = Preconditions2.acquireHandle(144,
                DisconnectAndDeleteDialogFragment.class, 
                "CreateComponent")) {
      // A component of the wrong type fails this cast, and the catch below turns that failure into
      // an IllegalStateException.
      rawManager = (ComponentHolder2) generatedComponent();
    } catch (ClassCastException e) {
      throw new IllegalStateException("Missing entry point. If you're in a test with explicit entry points specified in your @TestRoot, check that you're not missing the one for this class.", e);
    }
    try (ResourceHandle traceScope2 = Preconditions2.acquireHandle(145,
            DisconnectAndDeleteDialogFragment.class, 
            "CreatePeer")) {
      BaseFragment3 fragment = ((ComponentHolder2) rawManager).fragment;
      // The component must belong to this fragment class; any other fragment type stops injection
      // with an IllegalStateException.
      if (!(fragment instanceof DisconnectAndDeleteDialogFragment)) {
        throw new IllegalStateException(ErrorMessages.wrongTypeMessage(
            fragment,
            DataRepository.class, 
            "Attempt to inject a Fragment wrapper of type "));
      }
      DisconnectAndDeleteDialogFragment parent = (DisconnectAndDeleteDialogFragment) fragment;
      // Calling getClass() here only forces a NullPointerException if the value is null.
      parent.getClass();
      ViewTransformPeer peerBinding =
          (ViewTransformPeer) ((ComponentHolder2) rawManager).provider.get();
      Bundle args = ((ComponentHolder2) rawManager).arguments();
      AppComponentImpl component = ((ComponentHolder2) rawManager).appComponent;
      ProtoExtensionRegistry lite = (ProtoExtensionRegistry) component.extensionRegistryProvider.get();
      // The message must already be in the arguments Bundle, so arguments have to be set before
      // the first attach.
      Preconditions2.checkArgument(
          args.containsKey("TIKTOK_FRAGMENT_ARGUMENT"), 
          "Proto @Argument for Fragment could not be found. "
          + "@Arguments must be provided using the Fragment#create(MessageLite argument) overload.");
      // Parsed with the app component's extension registry; the default instance tells the reader
      // which message type to build.
      PermissionAccessInfoMessage message = (PermissionAccessInfoMessage) HiltUtils.readProto(
          args, 
          "TIKTOK_FRAGMENT_ARGUMENT", 
          PermissionAccessInfoMessage.DEFAULT_INSTANCE, 
          lite);
      message.getClass();
      CardBinder config = component.createCardBinder();
      // The peer receives this fragment, the binding, the parsed message and a fresh CardBinder;
      // onCreateDialog and onCancel later read these back through its fields.
      peer = new DataRepository(parent, peerBinding, message, config);
    }
    // Registered only once, because onAttach calls this method only while peer is null.
    fragmentLifecycle.addObserver(new TracedLifecycleObserver(tracer, callbackHolder));
  }

  public final DataRepository peer() {
    DataRepository peer = this.peer;
    if (peer == null) {
      throw new IllegalStateException("peer() called before initialized.");
    }
    if (destroyed) {
      throw new IllegalStateException("peer() called after destroyed.");
    }
    return peer;
  }

  @Override
  public final void setArguments(Bundle arguments) {
    // Arguments may be set only once: passing the same Bundle again is accepted, but a different
    // Bundle throws once arguments exist.
    Preconditions2.checkArgument(
        this.arguments == null || this.arguments == arguments,
            "Cannot overwrite fragment arguments. "
            + "See - http://docs.example/fragment-args#argument");

    super.setArguments(arguments);
  }

  @Override
  public final Locale getLocale() {
    return Preconditions2.localeOf(this);
  }

  @Override
  public final void enterScope(ComponentHandle scope, boolean initializeOwner) {
    // Scope changes go to the tracer; exitScope below only records which scope was left and does
    // not change the current one.
    tracer.setScope(scope, initializeOwner);
  }

  @Override
  public final void exitScope(ComponentHandle scope) {
    tracer.exitedScope = scope;
  }

  @Override
  public final void onViewCreated(View view, Bundle savedInstanceState) {
    tracer.enterCallback();
    TraceFlags.endTrace();
  }

  @Override
  public final boolean onOptionsItemSelected(MenuItem item) {
    // Opens and immediately closes a trace, then returns false so the menu item is not reported as
    // handled here.
    tracer.startTrace().close();
    return false;
  }

  @Override
  public final void onRequestPermissionsResult(int requestCode, int grantCode) {
    // The request code and grant code are passed to the trace before it is ended.
    tracer.startTrace(requestCode, grantCode);
    TraceFlags.endTrace();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    tracer.enterCallback();
    LayoutInflater wrappedInflater;
    try {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // The cloned inflater carries a ComponentContextWrapper, so views it inflates see this
      // fragment's component context.
      wrappedInflater = inflater.cloneInContext(
          new ComponentContextWrapper(DisconnectAndDeleteDialogFragment.this, inflater));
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
    // Traced through TraceFlags directly instead of through the tracer.
    try (TraceScope traceScope = TraceFlags.beginTrace()) {
      super.onDetach();
    }
  }

  @Override
  public final void onAttach(Context context) {
    tracer.enterCallback();
    try {
      // Once onDestroy has run, attaching again throws, so a new instance is needed.
      if (destroyed) {
        throw new IllegalStateException(
            "A Fragment cannot be attached more than once. "
                + "Instead, create a new Fragment instance.");
      }
      super.onAttachContext(context);
      // Only the first attach builds the peer; a later attach before destruction reuses it.
      if (peer == null) {
        initializePeer();
      }
      // Inherit the scope of a scoped parent fragment.
      BaseFragment3 parent = parentFragment;
      if (parent instanceof ScopeManager) {
        // A scope that is already set, for example through enterScope, is kept rather than
        // replaced by the parent's.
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
    tracer.enterCallback();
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
    try (TraceScope traceScope = tracer.startScope()) {
      super.onStop();
    }
  }

  @Override
  public final void onDestroy() {
    try (TraceScope traceScope = tracer.startTrace()) {
      super.onDestroy();
      // Set only after super.onDestroy returns normally; if it throws, the flag stays false.
      destroyed = true;
    }
  }

  @Override
  public final void onActivityCreated(Bundle savedInstanceState) {
    tracer.enterCallback();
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
    tracer.enterCallback();
    try {
      super.onPostResume();
      Preconditions2.checkFragment(this);

      // checkFragment runs on every post-resume. Injection runs only when showsDialog
      // is set.
      if (showsDialog) {
        Preconditions2.injectFragment(DisconnectAndDeleteDialogFragment.this);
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
    tracer.enterCallback();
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
    tracer.enterCallback();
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
    try (TraceScope traceScope = tracer.startTrace()) {
      // Throws if called after onDestroy.
      DataRepository peer = this.peer();
      // The CancelEvent is posted with the peer's fragment as its target.
      Preconditions2.postEvent(
          new CancelEvent(),
          (BaseDialogFragment) peer.settings);
    }
  }

  @Override
  public final void onDismiss(DialogInterface dialogInterface) {
    try (TraceScope traceScope = tracer.startTrace()) {
      super.onDismiss(dialogInterface);
    }
  }

  @Override
  public final Context getContext() {
    // Returns null while the superclass has no context, that is, while the fragment is not
    // attached.
    if (super.getContext() == null) {
      return null;
    }
    // The wrapper is built from the first non-null base context and reused on every later call.
    if (context == null) {
      context =
          new ComponentContextWrapper(
              DisconnectAndDeleteDialogFragment.this, super.getContext());
    }
    return context;
  }
}
