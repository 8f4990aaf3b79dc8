/*
 * Wraps each lifecycle callback of a dialog fragment in a trace from its ComponentTracker, and
 * builds the dialog through a peer factory taken from the generated component. The first onAttach
 * casts generatedComponent() to ComponentHolder2, gets the factory from its peerFactoryProvider,
 * stores it in a SharedStateHolder and registers a TracedLifecycleObserver. Later attaches reuse
 * these. The tracker also holds the scope, set through enterScope or inherited from a ScopeManager
 * parent during attach. peer() works only between that first attach and onDestroy, after which any
 * further attach throws. getContext and onGetLayoutInflater add a ComponentContextWrapper over the
 * wrapping the base class already applies.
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

public final class ThemedDialogFragment extends ThemedDialogFragmentBase implements ComponentFragmentMarker, ComponentOwner, ScopeManager {

  /**
   * Set once, on the first attach. Its state field holds the ViewTransformPeerFactory that peer()
   * returns.
   */
  private SharedStateHolder peer;

  private final FragmentLifecycleRegistry fragmentLifecycle = new FragmentLifecycleRegistry(this);
  /**
   * Opens a trace around each callback and stores the current and exited scope handles.
   */
  private final ComponentTracker componentManager4 = new ComponentTracker(this);
  /**
   * Set at the end of onDestroy. Once it is true, peer() and onAttach both throw.
   */
  private boolean destroyed;

  @Deprecated
  public ThemedDialogFragment() {
    FragmentChecks.verify();
  }

  @Override
  public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
    // endSpan runs exactly once on both paths: after a normal return, or before rethrowing. If
    // endSpan itself fails on the error path, that failure is kept as a suppressed exception, so
    // the original error is what propagates.
    componentManager4.startTrace();
    View view;
    try {
      view = super.onCreateView(layoutInflater, viewGroup, bundle);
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
    return fragmentLifecycle;
  }

  @Override
  public final void onCreate(Bundle bundle) {
    componentManager4.startTrace();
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
  public final void onActivityResult(int i, int i2, Intent intent) {
    // Here the span is closed by the try-with-resources on the returned TraceScope rather than by
    // an explicit endSpan.
    try (TraceScope traceScope = componentManager4.startTrace()) {
      super.onActivityResult(i, i2, intent);
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    componentManager4.startTrace();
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
  public final void onPause() {
    try (TraceScope traceScope = componentManager4.startTrace()) {
      super.onPause();
    }
  }

  @Override
  public final void onStart() {
    componentManager4.startTrace();
    try {
      super.onStart();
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
  public final void onResume() {
    try (TraceScope traceScope = componentManager4.startTrace()) {
      super.onResume();
    }
  }

  @Override
  public final Dialog onCreateDialog(Bundle savedInstanceState) {
      // The superclass result is not used. The returned dialog is the one built by the peer.
      super.onCreateDialog(savedInstanceState);
      ViewTransformPeer peer = peer().build();

      peer.setIconAttribute(2130969219);
      peer.setTitle(2132017452);
      peer.setMessage(2132017451);
      peer.setPositiveButton(2132017450);

      return peer.create();
  }
  
  private ViewTransformPeerFactory peer() {
    // peer is null until the first onAttach reaches the peer-creation step, so calling this before
    // attach throws.
    if (peer == null) {
      throw new IllegalStateException("peer() called before initialized.");
    }
    if (destroyed) {
      throw new IllegalStateException("peer() called after destroyed.");
    }
    return (ViewTransformPeerFactory) peer.state;
  }

  @Override
  public final ComponentHandle getScope() {
    // The tracker's scope is whatever enterScope or the parent inheritance in onAttach last passed
    // to setScope.
    return (ComponentHandle) componentManager4.scope;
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
  public final void enterScope(ComponentHandle handle, boolean isReentrance) {
    componentManager4.setScope(handle, isReentrance);
  }
  
  @Override
  public final void exitScope(ComponentHandle handle) {
    // This only records the handle on the tracker; the scope field is left as it is.
    componentManager4.exitedScope = handle;
  }
  
  @Override
  public final void onViewCreated(View view, Bundle bundle) {
    componentManager4.startTrace();
    TraceFlags.endSpan();
  }
  
  @Override
  public final boolean onOptionsItemSelected(MenuItem menuItem) {
    // Always returns false, reporting the item as unhandled, after opening and closing a trace.
    componentManager4.startTrace().close();
    return false;
  }
  
  @Override
  public final void onRequestPermissionsResult(int requestCode, int resultCode) {
    componentManager4.startTrace(requestCode, resultCode);
    TraceFlags.endSpan();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
    componentManager4.startTrace();
    LayoutInflater inflater;
    try {
      // The base inflater is already cloned with a ComponentContextWrapper2. This second clone
      // adds a ComponentContextWrapper on top, so views inflated here see both layers.
      LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
      ComponentContextWrapper contextWrapper = new ComponentContextWrapper(this, layoutInflater);
      inflater = layoutInflater.cloneInContext(contextWrapper);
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
  public final void onDestroyView() {
    try (TraceScope traceScope = TraceFlags.beginTrace()) {
      super.onDestroyView();
    }
  }

  @Override
  public final void onAttach(Context context) {
    componentManager4.startTrace();
    try {
      // destroyed is set only by onDestroy, so attaching a destroyed instance fails before the
      // base class injects again.
      if (destroyed) {
        throw new IllegalStateException("A Fragment cannot be attached more than once. Instead, create a new Fragment instance.");
      }
      // Runs the base attach first, so the component manager is validated before
      // generatedComponent() is read below.
      super.onAttach(context);
      // Only the first attach builds the peer and registers the lifecycle observer. A later attach
      // skips both, so the observer is added at most once per instance.
      if (peer == null) {
        final Object callback;
        // A component that is not a ComponentHolder2 fails the cast. The resulting
        // ClassCastException is turned into an IllegalStateException that names a missing entry
        // point.
        try {
          try (ResourceHandle resourceHandle = Preconditions2.beginSection(31, ThemedDialogFragment.class, "CreateComponent")) {
            callback = (ComponentHolder2) generatedComponent();
          }
        } catch (ClassCastException e) {
          throw new IllegalStateException("Missing entry point. If you're in a test with explicit entry points specified in your @TestRoot, check that you're not missing the one for this class.", e);
        }

        try (ResourceHandle resourceHandle2 = Preconditions2.beginSection(32, ThemedDialogFragment.class, "CreatePeer")) {
            ViewTransformPeerFactory peerFactory = (ViewTransformPeerFactory) ((ComponentHolder2) callback).peerFactoryProvider.provide();
            // If provide() or the cast throws, peer stays null and the next attach tries again.
            peer = new SharedStateHolder(peerFactory);
        }
        
        fragmentLifecycle.addObserver(new TracedLifecycleObserver(componentManager4, fragmentLifecycle));
      }
 
      BaseFragment3 host = parentFragment;
      // The parent's scope is inherited only when the parent is a ScopeManager and no scope is set
      // yet, so a scope already given through enterScope is kept.
      if ((host instanceof ScopeManager) && componentManager4.scope == null) {
          componentManager4.setScope(((ScopeManager) host).getScope(), true);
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
  public final void onActivityCreated(Bundle bundle) {
    componentManager4.startTrace();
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
  public final void onStop() {
    try (TraceScope traceScope = componentManager4.startTrace()) {
      super.onStop();
    }
  }

  @Override
  public final void onDestroy() {
    try (TraceScope traceScope = componentManager4.startTrace()) {
      super.onDestroy();
      // The flag is set after super.onDestroy returns, so peer() still works inside it. If
      // super.onDestroy throws, the flag stays false.
      destroyed = true;
    }
  }

  @Override
  public final void onSaveInstanceState(Bundle bundle) {
    componentManager4.startTrace();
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
  public final void onResumeFragment() {
    componentManager4.startTrace();
    try {
      super.onResumeFragment();
      Preconditions2.verifyFragment(this);
      // The dialog check runs only when the fragment shows a dialog, and only after the fragment
      // check has passed.
      if (showsDialog) {
        Preconditions2.verifyDialog(this);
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
  public final void onDetach() {
    componentManager4.startTrace();
    try {
      super.onDetach();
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
    componentManager4.startTrace();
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
  public final void onCancel(DialogInterface dialogInterface) {
    componentManager4.startTrace().close();
  }

  @Override
  public final void onDismiss(DialogInterface dialogInterface) {
    try (TraceScope traceScope = componentManager4.startTrace()) {
      super.onDismiss(dialogInterface);
    }
  }

  private Context componentContext;
    
    @Override
    public final Context getContext() {
        // Here super.getContext() is the base class's wrapper or null, so the cached
        // ComponentContextWrapper wraps that wrapper. It is built on the first call that sees a
        // non-null context and reused afterwards.
        if (super.getContext() == null) {
            return null;
        } else {
            if (componentContext == null) {
                componentContext = new ComponentContextWrapper(this, super.getContext());
            }
            return componentContext;
        }
    }

}
