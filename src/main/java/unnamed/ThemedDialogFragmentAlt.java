/*
 * Dialog fragment that runs each lifecycle callback inside a span opened by its ComponentTracker,
 * and creates its dialog through a peer factory from the generated component. On the first
 * onAttach the component is cast to ComponentHolder2, its peerFactoryProvider yields the factory,
 * and a ProtoFieldWriter keeps it for peer(). A TracedLifecycleObserver is also registered then.
 * The tracker carries the scope, given through enterScope or taken from a ScopeManager parent
 * while attaching. After onDestroy, peer() throws and so does any new attach. The context and
 * layout inflater are wrapped again in a ComponentContextWrapper over the base class's
 * ComponentContextWrapper2.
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

public final class ThemedDialogFragmentAlt extends ThemedDialogFragmentBaseAlt implements ComponentFragmentMarker, ComponentOwner, ScopeManager {

  /**
   * Assigned once, during the first attach. Its target field holds the factory that peer() hands
   * out.
   */
  private ProtoFieldWriter peer;

  private final FragmentLifecycleRegistry fragmentLifecycle = new FragmentLifecycleRegistry(this);
  /**
   * Opens the span for each callback and holds the current and exited scope handles.
   */
  private final ComponentTracker componentManager5 = new ComponentTracker(this);
  /**
   * Becomes true at the end of onDestroy. From then on, peer() and onAttach refuse to run.
   */
  private boolean destroyed;

  @Deprecated
  public ThemedDialogFragmentAlt() {
    FragmentChecks.verify();
  }

  @Override
  public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
    // Either path calls endSpan exactly once. On failure it runs before the rethrow, and an
    // exception from endSpan is attached as suppressed so the caller sees the original error.
    componentManager5.startTrace();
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
    componentManager5.startTrace();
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
    // The TraceScope returned by startTrace is closed by try-with-resources instead of an explicit
    // endSpan.
    try (TraceScope traceScope = componentManager5.startTrace()) {
      super.onActivityResult(i, i2, intent);
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    componentManager5.startTrace();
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
    try (TraceScope traceScope = componentManager5.startTrace()) {
      super.onPause();
    }
  }

  @Override
  public final void onStart() {
    componentManager5.startTrace();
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
    try (TraceScope traceScope = componentManager5.startTrace()) {
      super.onResume();
    }
  }

  @Override
  public final Dialog onCreateDialog(Bundle savedInstanceState) {
      // The superclass dialog is ignored. The dialog returned is built from the peer.
      super.onCreateDialog(savedInstanceState);
      ViewTransformPeer peer = peer().build();

      peer.setIconAttribute(2130970003);
      peer.setTitle(2132017456);
      peer.setMessage(2132017455);
      peer.setPositiveButton(2132017454);

      return peer.create();
  }
  
  private ViewTransformPeerFactory peer() {
    // Stays null until the first onAttach creates the peer, so a call that early throws.
    if (peer == null) {
      throw new IllegalStateException("peer() called before initialized.");
    }
    if (destroyed) {
      throw new IllegalStateException("peer() called after destroyed.");
    }
    return (ViewTransformPeerFactory) peer.target;
  }

  @Override
  public final ComponentHandle getScope() {
    // Returns what enterScope or the parent inheritance in onAttach last handed to setScope.
    return (ComponentHandle) componentManager5.scope;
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
    componentManager5.setScope(handle, isReentrance);
  }
  
  @Override
  public final void exitScope(ComponentHandle handle) {
    // Stores the handle as the exited scope without touching the current scope.
    componentManager5.exitedScope = handle;
  }
  
  @Override
  public final void onViewCreated(View view, Bundle bundle) {
    componentManager5.startTrace();
    TraceFlags.endSpan();
  }
  
  @Override
  public final boolean onOptionsItemSelected(MenuItem menuItem) {
    // Reports every item as unhandled by returning false, after an empty trace.
    componentManager5.startTrace().close();
    return false;
  }
  
  @Override
  public final void onRequestPermissionsResult(int requestCode, int resultCode) {
    componentManager5.startTrace(requestCode, resultCode);
    TraceFlags.endSpan();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
    componentManager5.startTrace();
    LayoutInflater inflater;
    try {
      // The superclass inflater already carries a ComponentContextWrapper2. Cloning again with a
      // ComponentContextWrapper layers this wrapper over it.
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
    componentManager5.startTrace();
    try {
      // Only onDestroy sets destroyed, so reattaching a destroyed instance throws before the base
      // injection runs again.
      if (destroyed) {
        throw new IllegalStateException("A Fragment cannot be attached more than once. Instead, create a new Fragment instance.");
      }
      // The base attach validates the component manager and injects before the component is read
      // below.
      super.onAttach(context);
      // Peer creation and observer registration happen only while peer is null. After the first
      // success they are skipped, so the observer is registered at most once.
      if (peer == null) {
        
        final Object callback;
        
        // A ClassCastException from a component that is not a ComponentHolder2 becomes an
        // IllegalStateException about a missing entry point.
        try {
          try (ResourceHandle resourceHandle = Preconditions2.beginSection(33, ThemedDialogFragmentAlt.class, "CreateComponent")) {
            callback = (ComponentHolder2) generatedComponent();
          }
        } catch (ClassCastException e) {
          throw new IllegalStateException("Missing entry point. If you're in a test with explicit entry points specified in your @TestRoot, check that you're not missing the one for this class.", e);
        }

        try (ResourceHandle resourceHandle2 = Preconditions2.beginSection(34, ThemedDialogFragmentAlt.class, "CreatePeer")) {
            ViewTransformPeerFactory peerFactory = (ViewTransformPeerFactory) ((ComponentHolder2) callback).peerFactoryProvider.provide();
            // If provide() or the cast fails, peer remains null and the next attach retries.
            peer = new ProtoFieldWriter(peerFactory);
        }
        
      fragmentLifecycle.addObserver(new TracedLifecycleObserver(componentManager5, fragmentLifecycle));
      }
 
      BaseFragment3 host = parentFragment;
      // The parent's scope is taken only when the parent is a ScopeManager and the tracker has no
      // scope yet, so an earlier enterScope wins.
      if ((host instanceof ScopeManager) && componentManager5.scope == null) {
          componentManager5.setScope(((ScopeManager) host).getScope(), true);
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
    componentManager5.startTrace();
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
    try (TraceScope traceScope = componentManager5.startTrace()) {
      super.onStop();
    }
  }

  @Override
  public final void onDestroy() {
    try (TraceScope traceScope = componentManager5.startTrace()) {
      super.onDestroy();
      // Set after super.onDestroy completes, so peer() still works during it. An exception from
      // super.onDestroy leaves the flag false.
      destroyed = true;
    }
  }

  @Override
  public final void onSaveInstanceState(Bundle bundle) {
    componentManager5.startTrace();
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
    componentManager5.startTrace();
    try {
      super.onResumeFragment();
      Preconditions2.verifyFragment(this);
      // The dialog check runs only for a fragment that shows a dialog, and only after the fragment
      // check passed.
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
    componentManager5.startTrace();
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
    componentManager5.startTrace();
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
    componentManager5.startTrace().close();
  }

  @Override
  public final void onDismiss(DialogInterface dialogInterface) {
    try (TraceScope traceScope = componentManager5.startTrace()) {
      super.onDismiss(dialogInterface);
    }
  }

  private Context componentContext;
    
    @Override
    public final Context getContext() {
        // super.getContext() here returns the base class wrapper or null, so the cached
        // ComponentContextWrapper wraps a wrapper. It is created on the first call that sees a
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
