/*
 * Builds a deletion confirmation dialog from the DeletionRequest set as the fragment's argument.
 * The title depends on the request's filter kind and time range, and the request's flags choose
 * the buttons and whether a checkbox view is shown. onAttach(Context) builds a
 * DeleteDataFragmentPeer once from the injected component, and onCreateDialog reads everything
 * through that peer, so the dialog can only be built between attach and destroy. Most lifecycle
 * overrides wrap the superclass call in tracing, either with a try-with-resources TraceScope or
 * with checkPeerActive followed by TraceFlags.endTrace. Scope calls go to a ComponentTracker.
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

/**
 * The dialog's content depends only on the DeletionRequest attached by newInstance. The
 * ComponentOwner and ScopeManager methods delegate to componentManager.
 */
public final class DeleteDataDialogFragment extends DeletionConfirmingDialogFragment
    implements ComponentFragmentMarker, ComponentOwner, ScopeManager {
  /**
   * Android re-creates fragments through a public no-argument constructor; other callers should
   * use newInstance so the arguments are set. FragmentChecks.verify runs on every construction.
   */
  @Deprecated
  public DeleteDataDialogFragment() {
    FragmentChecks.verify();
  }
  /**
   * Null until the first onAttach(Context) builds it; onCreateDialog throws while it is still
   * null.
   */
  private DeleteDataFragmentPeer peer;
  /**
   * Set at the end of onDestroy; after that, onCreateDialog and any later attach throw.
   */
  private boolean destroyed;
  /**
   * Wrapper cached by getContext on its first call while attached.
   */
  private Context wrappedContext;
  /**
   * Returned by getLifecycle and handed, together with componentManager, to the
   * TracedLifecycleObserver that onAttach subscribes.
   */
  private final FragmentLifecycleRegistry lifecycleTracer = new FragmentLifecycleRegistry(this);
  /**
   * Arguments are set once here; setArguments rejects a later, different Bundle.
   */
  public static DeleteDataDialogFragment newInstance(DeletionRequest arguments) {
    DeleteDataDialogFragment fragment = new DeleteDataDialogFragment();
    ComponentManager.initFragment(fragment);
    ComponentManager.setArgument(fragment, arguments);
    return fragment;
  }
  /**
   * Used by the overrides for trace spans and peer checks; it also holds the scope handle returned
   * by getScope.
   */
  private final ComponentTracker componentManager = new ComponentTracker(this);
  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // TraceFlags.endTrace runs exactly once whether super returns or throws. If endTrace itself
    // fails while an exception is already propagating, that failure is added as suppressed, so the
    // original exception is the one rethrown. The same shape repeats in the other overrides that
    // call checkPeerActive.
    componentManager.checkPeerActive();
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
  public final FragmentLifecycleRegistry getLifecycle() {
    return lifecycleTracer;
  }
  @Override
  public final void onActivityCreated(Bundle savedInstanceState) {
    componentManager.checkPeerActive();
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
  public final void onActivityResult(int requestCode, int resultCode, Intent data) {
    // try-with-resources closes the span even when super throws.
    try (TraceScope tracingSpan = componentManager.startTrace()) {
      super.onActivityResult(requestCode, resultCode, data);
    }
  }
  @Override
  public final void onAttach(Activity activity) {
    componentManager.checkPeerActive();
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
  public final void onPause() {
    // Pause, resume and stop use traceLifecycle spans rather than startTrace; each span closes
    // when super returns or throws.
    try (TraceScope fragmentFrameTracingSpan = componentManager.traceLifecycle()) {
      super.onPause();
    }
  }
  @Override
  public final void onResume() {
    try (TraceScope fragmentFrameTracingSpan = componentManager.traceLifecycle()) {
      super.onResume();
    }
  }
  @Override
  public final void onStart() {
    componentManager.checkPeerActive();
    try {
      super.onStart();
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
  public final Dialog onCreateDialog(Bundle savedInstanceState) {
    // The superclass result is not used; the dialog returned is the one assembled below.
    super.onCreateDialog(savedInstanceState);
    // The same guards as DeleteDataFragment.getPeer: building is refused before onAttach creates
    // the peer and after onDestroy.
    DeleteDataFragmentPeer peer = this.peer;
    if (peer == null) {
      throw new IllegalStateException("peer() called before initialized.");
    }
    if (destroyed) {
      throw new IllegalStateException("peer() called after destroyed.");
    }
    // The builder comes from the injected dialog factory and is reset before the icon, title and
    // buttons are set.
    DialogBuilder builder =
        ((ViewTransformPeer) peer.dialogFactory).buildWithOption(163191);
    builder.reset();
    builder.setIcon(2130969060);
    DeletionParameters deletionParameters = (DeletionParameters) peer.deletionFormatter;
    String dialogTitle;
    DeletionRequest deleteDataArguments = (DeletionRequest) deletionParameters.data;
    // A request without a log event uses LogEvent.DEFAULT_INSTANCE, and its detailsCase then picks
    // the branch. A detailsCase other than 2 to 6 reaches the default case and throws.
    LogEvent currentLoggableEvent =
        deleteDataArguments.logEvent == null
            ? LogEvent.DEFAULT_INSTANCE
            : deleteDataArguments.logEvent;
    // An unset time range falls back to 2.
    int ordinal =
        ContextLookup.timeRangeCase(deleteDataArguments.timeRangeType);
    if (ordinal == 0) {
      ordinal = 2;
    }
    // detailsCase selects the filter kind and ordinal selects the time range. Each single-filter
    // branch maps ordinal 2 to 5 (ordinal - 1 from 1 to 4) to its own string resource, and any
    // other ordinal throws. Example: an unset range gives 0, which becomes 2, so ordinal - 1 is 1
    // and the branch's first string is used; an ordinal of 1 gives 0 and throws.
    switch (currentLoggableEvent.detailsCase) {
      // no filter applied
      case 2:
        switch (ordinal - 1) {
          case 1:
            dialogTitle =
                ((Resources) peer.resources).getString(2132017389);
            break;
          case 2:
            dialogTitle =
                ((Resources) peer.resources).getString(2132017391);
            break;
          case 3:
            dialogTitle =
                ((Resources) peer.resources).getString(2132017390);
            break;
          case 4:
            dialogTitle =
                ((Resources) peer.resources).getString(2132017370);
            break;
          default:
            throw new UnsupportedOperationException(
                "Time range selected by the user is not handled!");
        }
        break;
        // data type filter applied
      case 4:
        final Resources resources = (Resources) peer.resources;
        // The data type label is passed as the single format argument of the chosen string.
        String dataTypeName = deletionParameters.getDataTypeLabel(resources);
        switch (ordinal - 1) {
          case 1:
            dialogTitle =
                resources.getString(
                    2132017383,
                    dataTypeName);
            break;
          case 2:
            dialogTitle =
                resources.getString(
                    2132017385,
                    dataTypeName);
            break;
          case 3:
            dialogTitle =
                resources.getString(
                    2132017384,
                    dataTypeName);
            break;
          case 4:
            dialogTitle = resources.getString(
                    2132017381, dataTypeName);
            break;
          default:
            throw new UnsupportedOperationException(
                "Time range selected by the user is not handled!");
        }
        break;
        // category filter applied
      case 3:
        final Resources resources1 = (Resources) peer.resources;
        // Same mapping as the data type branch, but the category label is the format argument.
        String categoryLabel = deletionParameters.getCategoryLabel(resources1);
        switch (ordinal - 1) {
          case 1:
            dialogTitle =
                resources1.getString(
                    2132017378,
                    categoryLabel);
            break;
          case 2:
            dialogTitle =
                resources1.getString(
                    2132017380,
                    categoryLabel);
            break;
          case 3:
            dialogTitle =
                resources1.getString(
                    2132017379,
                    categoryLabel);
            break;
          case 4:
            dialogTitle =
                resources1.getString(
                    2132017377,
                    categoryLabel);
            break;
          default:
            throw new UnsupportedOperationException(
                "Time range selected by the user is not handled!");
        }
        break;
        // app filter applied
      case 5:
        // The app label is resolved through the peer's PackageManagerWrapper and then used for
        // every time range in this branch.
        final String appLabel =
            deletionParameters.getAppLabel((PackageManagerWrapper) peer.appInfo);
        switch (ordinal - 1) {
          case 1:
            dialogTitle =
                ((Resources) peer.resources).getString(2132017373,
                        appLabel);
            break;
          case 2:
            dialogTitle =
                ((Resources) peer.resources).getString(
                    2132017375, appLabel);
            break;
          case 3:
            dialogTitle =
                ((Resources) peer.resources).getString(
                     2132017374, appLabel);
            break;
          case 4:
                dialogTitle =
                    ((Resources) peer.resources).getString(
                         2132017372, appLabel);
                    break;
          default:
            throw new UnsupportedOperationException(
                "Time range selected by the user is not handled!");
        }
        break;
        // data type filter and app filter
      case 6:
        // The combined data type and app filter has only one title, so ordinal must be 5; any
        // other time range fails this check before a title is chosen.
        Preconditions2.checkArgument(
            ordinal == 5,
            "Only all time data deletion is supported when both data type and app are filtered.");
        // Inside this branch detailsCase is 6, so the first alternative is always taken and
        // details is read as AppDataTypeDetails.
        AppDataTypeDetails deletionOption =
            currentLoggableEvent.detailsCase == 6
                ? (AppDataTypeDetails) currentLoggableEvent.details
                : AppDataTypeDetails.DEFAULT_INSTANCE;
        // Bit 2 of bitField0 (mask 4) must be set; the message ties it to the app name being
        // present. The title then takes the data type label and appName as its two format
        // arguments.
        Preconditions2.checkArgument(
            (deletionOption.bitField0 & 1 << 2) != 0,
            "App name must be passed when deleting permission group data written by given app.");
        final Resources resources2 = (Resources) peer.resources;
        String dataType = deletionParameters.getDataTypeLabel(resources2);
        String app =
            currentLoggableEvent.detailsCase == 6
                ? ((AppDataTypeDetails) currentLoggableEvent.details).appName
                : AppDataTypeDetails.DEFAULT_INSTANCE.appName;
        dialogTitle =
            resources2.getString(
                2132017382,
                dataType,
                app);
        break;
      default:
        throw new UnsupportedOperationException("Deletion type is not handled!");
    }
    // Exactly one of the positive and negative buttons is added, chosen by askForTimeRange.
    builder.setTitle(dialogTitle);
    if (deleteDataArguments.askForTimeRange) {
      builder.setPositiveButton(
          2132017387,
          new ObjectFactory(3),
          163193);
    } else {
      builder.setNegativeButton(android.R.string.cancel, 163190);
    }
    // The info string appears either inside the custom view or as the plain dialog message.
    String infoString =
        ((Resources) peer.resources).getString(2132017388);
    // For allTime, a custom layout with a text view and a checkbox replaces the message. The
    // checkbox is registered with the peer's CardBinder, its changes go to a CheckedChangeListener
    // that holds the peer, and the neutral button's listener is given the checkbox itself.
    if (deleteDataArguments.allTime) {
      // With a null root the layout is not attached to any parent here; setView hands it to the
      // builder.
      View contentView = LayoutInflater.from((Context) peer.context).inflate(2131558560, null);
      ((TextView) contentView.findViewById(2131362165)).setText(infoString);
      CheckBox checkBox =
          (CheckBox) contentView.findViewById(2131362164);

      // The checkbox text is formatted with the app label from the same PackageManagerWrapper
      // lookup as the app branch.
      String checkBoxText =
          ((Resources) peer.resources).getString(
              2132017376,
              deletionParameters.getAppLabel((PackageManagerWrapper) peer.appInfo));
      checkBox.setText(checkBoxText);
      ((CardBinder) peer.visualElements).announceView(checkBox, 166234);
      checkBox.setOnCheckedChangeListener(
          new CheckedChangeListener(peer, 5));
      builder.setView(contentView);
      builder.setNeutralButton(
          2132017386, new BoxClickListener(checkBox, 1), 163192);
    } else {
      builder.setMessage(infoString);
      builder.setNeutralButton(2132017386, new ObjectFactory(4), 163192);
    }
    return builder.build();
  }
  @Override
  public final ComponentHandle getScope() {
    return (ComponentHandle) componentManager.scope;
  }
  @Override
  public final Locale getLocale() {
    return Preconditions2.fragmentLocale(this);
  }
  @Override
  public final void enterScope(ComponentHandle componentHandle, boolean detachedPopulated) {
    componentManager.setScope(componentHandle, detachedPopulated);
  }
  @Override
  public final void exitScope(ComponentHandle componentHandle) {
    componentManager.exitedScope = componentHandle;
  }
  @Override
  protected final ComponentManager createComponentManager() {
    return new ComponentManager(this);
  }
  @Override
  public final void onViewCreated(View view, Bundle savedInstanceState) {
    componentManager.checkPeerActive();
    TraceFlags.endTrace();
  }
  @Override
  public final void setArguments(Bundle args) {
    // Arguments may be set when none exist yet, or set again with the very same Bundle instance (a
    // reference comparison). A different Bundle fails the check before super is called.
    Bundle previousArguments = this.arguments;
    Preconditions2.checkArgument(
        previousArguments == null || previousArguments == args,
        "Cannot overwrite fragment arguments. See"
            + " - http://docs.example/dev/fragmentpeers.md#argument");
    super.setArguments(args);
  }
  @Override
  public final boolean onOptionsItemSelected(MenuItem item) {
    // Only records a trace span. Returning false leaves the item unconsumed, so other menu
    // handling can run.
    componentManager.startTrace().close();
    return false;
  }
  @Override
  public final void onRequestPermissionsResult(int requestCode, int grantResult) {
    componentManager.startTrace(requestCode, grantResult);
    TraceFlags.endTrace();
  }
  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    componentManager.checkPeerActive();
    LayoutInflater inflater;
    try {
      LayoutInflater base = super.onGetLayoutInflater(savedInstanceState);
      // Views inflated through this inflater see a ComponentContextWrapper built from this
      // fragment and the base inflater.
      inflater = base.cloneInContext(new ComponentContextWrapper(this, base));
    } catch (Throwable e) {
      try {
        TraceFlags.endTrace();
      } catch (Throwable suppressed) {
        e.addSuppressed(suppressed);
      }
      throw e;
    }
    TraceFlags.endTrace();
    return inflater;
  }
  @Override
  public final void onDestroyView() {
    try (TraceScope fragmentFrameTracingSpan = TraceFlags.beginTrace()) {
      super.onDestroyView();
    }
  }
  @Override
  public final void onAttach(Context context) {
    // Runs on each attach, but the peer and the lifecycle observer are created only when peer is
    // still null, so a detach and reattach before destroy reuses them.
    this.componentManager.checkPeerActive();
    try {
      // destroyed is set by onDestroy, so a destroyed instance can never be attached again.
      if (this.destroyed) {
        throw new IllegalStateException(
            "A Fragment cannot be attached more than once. Instead, create a new Fragment"
                + " instance.");
      }
      super.onAttach(context);
      if (peer == null) {
        Object component;
        try (ResourceHandle unused =
            Preconditions2.acquireHandle(
                /* code= */ 41, DeleteDataDialogFragment.class, "CreateComponent");
            ) {
          // A component of the wrong type surfaces as a ClassCastException, which is rethrown as
          // an IllegalStateException with the entry-point hint.
          component = (ComponentHolder2) generatedComponent();
        } catch (ClassCastException e) {
          throw new IllegalStateException(
              "Missing entry point. If you're in a test with explicit entry points specified in"
                  + " your @TestRoot, check that you're not missing the one for this class.",
              e);
        }
        try (ResourceHandle unused =
            Preconditions2.acquireHandle(
                /* code= */ 42, DeleteDataDialogFragment.class, "CreatePeer")) {
          ComponentHolder2 componentHolder = (ComponentHolder2) component;
          BaseFragment3 fragment = componentHolder.fragment;
          // The component must have been created for a DeleteDataDialogFragment, because the peer
          // is built against that host.
          if (!(fragment instanceof DeleteDataDialogFragment)) {
            throw new IllegalStateException(
                ErrorMessages.wrongTypeMessage(
                    fragment,
                    DeleteDataFragmentPeer.class,
                    "Attempt to inject a Fragment wrapper of type "));
          }
          DeleteDataDialogFragment hostFragment = (DeleteDataDialogFragment) fragment;

          // The peer receives the dialog factory, the fragment's DeletionRequest, and the
          // app-level package manager wrapper and card binder.
          ViewTransformPeer dialogFactory = (ViewTransformPeer) componentHolder.provider.get();
          DeletionRequest deletionArguments = componentHolder.getArguments();
          AppComponentImpl appComponent = componentHolder.appComponent;

          PackageManagerWrapper appInfo = appComponent.packageManagerWrapper();

          final CardBinder visualElements = appComponent.createCardBinder();
          peer = new DeleteDataFragmentPeer(
            hostFragment, dialogFactory, deletionArguments, appInfo, visualElements);

        }
        // This sits inside the peer == null block, so the observer is subscribed only once per
        // instance.
        this.fragmentLifecycle.addObserver(
            new TracedLifecycleObserver(this.componentManager, lifecycleTracer));
      }
      // With a ScopeManager parent, this fragment takes the parent's scope with detachedPopulated
      // set to true, but only if it has no scope yet; an existing scope is kept.
      BaseFragment3 ppFragment = parentFragment;
      if (ppFragment instanceof ScopeManager) {
        ComponentTracker componentManager = this.componentManager;
        if (componentManager.scope == null) {
          componentManager.setScope(((ScopeManager) ppFragment).getScope(), true);
        }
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
  public final void onCreate(Bundle savedInstanceState) {
    componentManager.checkPeerActive();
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
  public final void onStop() {
    try (TraceScope fragmentFrameTracingSpan = componentManager.traceLifecycle()) {
      super.onStop();
    }
  }
  @Override
  public final void onDestroy() {
    // destroyed becomes true only after super.onDestroy returns; if super throws, the flag stays
    // false.
    try (TraceScope fragmentFrameTracingSpan = componentManager.startTrace()) {
      super.onDestroy();
      this.destroyed = true;
    }
  }
  @Override
  public final void onSaveInstanceState(Bundle savedInstanceState) {
    componentManager.checkPeerActive();
    try {
      super.onSaveInstanceState(savedInstanceState);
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
  public final void onResumeFragment() {
    componentManager.checkPeerActive();
    try {
      super.onResumeFragment();
      // Resume is always reported after super; notifyPendingDismiss runs only when showsDialog is
      // set.
      Preconditions2.notifyResumed(this);
      if (showsDialog) {
        Preconditions2.notifyPendingDismiss(this);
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
  public final void onPauseFragment() {
    componentManager.checkPeerActive();
    try {
      super.onPauseFragment();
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
  public final void onViewStateRestored(Bundle savedInstanceState) {
    componentManager.checkPeerActive();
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
  public final void onCancel(DialogInterface dialogInterface) {
    componentManager.startTrace().close();
  }
  @Override
  public final void onDismiss(DialogInterface dialogInterface) {
    try (TraceScope unused = componentManager.startTrace()) {
      super.onDismiss(dialogInterface);
    }
  }
  @Override
  public final Context getContext() {
    // Returns null while detached. Otherwise it wraps the framework context on the first call and
    // returns the same cached wrapper on later calls.
    if (super.getContext() == null) {
      return null;
    }
    if (wrappedContext == null) {
      wrappedContext = new ComponentContextWrapper(this, super.getContext());
    }
    return wrappedContext;
  }
}
