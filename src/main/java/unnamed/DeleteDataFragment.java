/*
 * Fragment that holds a deletion flow in a DeleteDataPeer. The peer is built once in onAttach from
 * injected repository, reader, permission, store, proto-registry and logging dependencies.
 * onCreate registers three of those dependencies with the repository. onSaveInstanceState writes
 * the peer's current DeletionRequest into the bundle and onViewStateRestored reads it back into a
 * new DeletionParameters, so both rely on the same key. getPeer guards peer access, failing before
 * attach and after destroy. dispatchEvent routes to handlers added with registerEventHandler, and
 * most lifecycle overrides wrap the superclass call in tracing.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.protobuf.contrib.android.ProtoParsers$InternalDontUse;

import java.util.Locale;

public final class DeleteDataFragment extends DeletionFragment
    implements ComponentFragmentMarker, ComponentOwner, ScopeManager, EventSource {
  private final ComponentTracker componentManager = new ComponentTracker(this);

  /**
   * Android re-creates fragments through this constructor; newInstance does the same and also
   * calls ComponentManager.initFragment.
   */
  @Deprecated
  public DeleteDataFragment() {
    FragmentChecks.verify();
  }

  /**
   * Set at the end of onDestroy; after that, getPeer and onAttach(Context) throw.
   */
  private boolean destroyed;
  /**
   * Created once in the first onAttach(Context) and read only through getPeer.
   */
  private DeleteDataPeer peer;
  private Context wrappedContext;
  public static DeleteDataFragment newInstance() {
    DeleteDataFragment fragment = new DeleteDataFragment();
    ComponentManager.initFragment(fragment);
    return fragment;
  }
  private final FragmentLifecycleRegistry tracer = new FragmentLifecycleRegistry(this);
  /**
   * Holds the handlers added by registerEventHandler; dispatchEvent routes to them, and
   * onDestroyView can clear them.
   */
  private final EventListenerRegistry eventRegistry =
      new EventListenerRegistry((byte[]) null, (byte[]) null);
  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    componentManager.checkPeerActive();
    View view;
    try {
      super.onCreateView(inflater, container, savedInstanceState);
      // getPeer runs first so that a missing or destroyed peer fails before anything is inflated.
      // attachToRoot is false because the fragment manager adds the returned view to the
      // container.
      getPeer();
      view = inflater.inflate(
              2131558454, container, false);
      if (view == null) {
        EntryViewHelper.registerTypes(this, getPeer());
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
    return view;
  }
  @Override
  public final FragmentLifecycleRegistry getLifecycle() {
    return tracer;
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
  public final ComponentHandle getScope() {
    return (ComponentHandle) componentManager.scope;
  }
  @Override
  public final Locale getLocale() {
    return Preconditions2.fragmentLocale(this);
  }
  @Override
  public final void enterScope(ComponentHandle componentHandle, boolean detachedPopulated) {
    componentManager.setComponentHandle(componentHandle, detachedPopulated);
  }
  @Override
  public final void exitScope(ComponentHandle componentHandle) {
    componentManager.exitedScope = componentHandle;
  }
  @Override
  public final void onViewCreated(View view, Bundle savedInstanceState) {
    componentManager.checkPeerActive();
    try {
      // The view is stored in the binding before the handler types are registered, and super runs
      // last.
      Preconditions2.binding(this).view = view;
      getPeer();
      EntryViewHelper.registerTypes(this, getPeer());
      super.onViewCreated(view, savedInstanceState);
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
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    componentManager.checkPeerActive();
    LayoutInflater inflater;
    try {
      LayoutInflater base = super.onGetLayoutInflater(savedInstanceState);
      // Two wrappers are stacked: ComponentContextWrapper2 first, then ComponentContextWrapper on
      // top, which is the context inflated views receive.
      LayoutInflater wrapped = base.cloneInContext(new ComponentContextWrapper2(base, this));
      inflater = wrapped.cloneInContext(new ComponentContextWrapper(this, wrapped));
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
  public final HandlerResult dispatchEvent(Loggable event) {
    return eventRegistry.dispatchEvent(event);
  }
  @Override
  public final void onAttach(Context context) {
    componentManager.checkPeerActive();
    try {
      // destroyed is set in onDestroy, so a destroyed instance cannot be attached again.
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
                /* code= */ 43, DeleteDataFragment.class, "CreateComponent");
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
                /* code= */ 44, DeleteDataFragment.class, "CreatePeer")) {
          ComponentHolder2 componentHolder = (ComponentHolder2) component;
          BaseFragment3 fragment = componentHolder.fragment;
          if (!(fragment instanceof DeleteDataFragment)) {
            throw new IllegalStateException(
                ErrorMessages.wrongTypeMessage(
                    fragment, DeleteDataPeer.class,
                              "Attempt to inject a Fragment wrapper of type "));
          }
          DeleteDataFragment hostFragment = (DeleteDataFragment) fragment;

          // ProtoRegistryInit.init runs before any provider below is read.
          ProtoRegistryInit.init();
          Repository repository = (Repository) componentHolder.repositoryProvider.get();
          DataReader dataReader = componentHolder.dataReader();
          AppComponentImpl appComponent = componentHolder.appComponent;

          PermissionManager permissionManager = appComponent.permissionManager();
          DeletionStore deletionStore = (DeletionStore) appComponent.deletionStoreProvider.get();

          ProtoExtensionRegistry extensionRegistry =
              (ProtoExtensionRegistry) appComponent.extensionRegistryProvider.get();
          EventLogger eventLogger = (EventLogger) appComponent.eventLoggerProvider.get();
          ErrorReporter errorReporter = (ErrorReporter) appComponent.errorReporterProvider.get();

          // Eight dependencies go into the peer; onCreate later registers dataReader,
          // deletionStore and permissionManager with repository.
          peer = new DeleteDataPeer(
                hostFragment, repository, dataReader,
                permissionManager, deletionStore,
                extensionRegistry, eventLogger, errorReporter);
        }
        // This sits inside the peer == null block, so the observer is subscribed only once per
        // instance.
        this.fragmentLifecycle.addObserver(
            new TracedLifecycleObserver(this.componentManager, tracer));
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

      // Registration happens on each onCreate in a fixed order: reader, then store, then
      // permission manager.
      DeleteDataPeer peer = getPeer();
      peer.repository.register(peer.dataReader);
      peer.repository.register(peer.deletionStore);
      peer.repository.register(peer.permissionManager);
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
  public final void onDestroyView() {
    try (TraceScope fragmentFrameTracingSpan = componentManager.traceLifecycle()) {
      super.onDestroyView();
      // Handlers are dropped only when no view remains after super has run.
      if (view == null) {
        eventRegistry.clearHandlers();
      }
    }
  }
  @Override
  public final void onDestroy() {
    try (TraceScope fragmentFrameTracingSpan = componentManager.traceDestroy()) {
      super.onDestroy();
      // destroyed is set only after super.onDestroy returns; if super throws, the flag stays
      // false.
      this.destroyed = true;
    }
  }
  @Override
  public final void onSaveInstanceState(Bundle savedInstanceState) {
    componentManager.checkPeerActive();
    try {
      super.onSaveInstanceState(savedInstanceState);
      // The peer's current DeletionRequest is parcelled under DELETION_SAVED_STATE_KEY, the same
      // key onViewStateRestored reads.
      Object obj = getPeer().flow.data;
      savedInstanceState.putParcelable(
          "DELETION_SAVED_STATE_KEY", new ProtoParsers$InternalDontUse(null, (DeletionRequest) obj));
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
      DeleteDataPeer peer = getPeer();
      // A null bundle, as on a fresh creation, leaves the peer's existing flow untouched.
      if (savedInstanceState != null) {
        ProtoExtensionRegistry extensions = peer.extensionRegistry;
        // The class loader has to be set before getParcelable so the bundle can unparcel the
        // ProtoParcelable type.
        ClassLoader classLoader = ProtoParcelable.class.getClassLoader();
        savedInstanceState.setClassLoader(classLoader);

        ProtoParcelable protoParcelable =
            (ProtoParcelable) savedInstanceState.getParcelable("DELETION_SAVED_STATE_KEY");
        final DeletionParameters deletionParameters;
        // A missing entry falls back to DeletionRequest.DEFAULT_INSTANCE; otherwise the stored
        // message is parsed with the peer's extension registry. Either way, peer.flow is replaced.
        if (protoParcelable == null) {
          deletionParameters =
              new DeletionParameters(
                  DeletionRequest.DEFAULT_INSTANCE);
        } else {
          deletionParameters = new DeletionParameters(
              (DeletionRequest) protoParcelable.parse(DeletionRequest.DEFAULT_INSTANCE,
                  extensions));
        }
        peer.flow = deletionParameters;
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
  /**
   * Guards all peer access: it throws before onAttach(Context) has built the peer, and it refuses
   * after onDestroy even though the object still exists.
   */
  public final DeleteDataPeer getPeer() {
    DeleteDataPeer peer = this.peer;
    if (peer == null) {
      throw new IllegalStateException("peer() called before initialized.");
    }
    if (destroyed) {
      throw new IllegalStateException("peer() called after destroyed.");
    }
    return peer;
  }
  @Override
  public final void registerEventHandler(Class eventParameters, EventHandler listener) {
    eventRegistry.registerEventHandler(eventParameters, listener);
  }
  @Override
  protected final ComponentManager createEntryPoint() {
    return new ComponentManager(this);
  }
  @Override
  public final Context getContext() {
    if (super.getContext() == null) {
      return null;
    }
    if (wrappedContext == null) {
      wrappedContext = new ComponentContextWrapper(this, super.getContext());
    }
    return wrappedContext;
  }
}
