/*
 * Fragment for a permissions info screen, built on the same pattern as RequestPermissionsFragment.
 * On the first onAttach(Context) it gets the injected component, builds a
 * PermissionsInfoFragmentPeer around the component's data repository and adds a traced lifecycle
 * observer. onCreateView checks that the peer exists and the fragment is not destroyed, then
 * inflates through PermissionsInfoLayout. Each lifecycle method runs inside a trace that is ended
 * on every exit, and getContext hands out one wrapped context while attached.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.Locale;

public final class PermissionsInfoFragment extends ComponentFragment2 implements ComponentFragmentMarker, ComponentOwner, ScopeManager {
   /**
    * Traces the lifecycle methods and keeps the scope handles passed to enterScope and exitScope.
    */
   private final ComponentTracker traceManager = new ComponentTracker(this);

   /**
    * Null until the first onAttach(Context); once set, it is not replaced.
    */
   private PermissionsInfoFragmentPeer peer;
   private Context wrappedContext;
   /**
    * Set by onDestroy; after that onAttach(Context) and onCreateView throw.
    */
   private boolean destroyed;
   private final FragmentLifecycleRegistry lifecycleRegistry = new FragmentLifecycleRegistry(this);

   @Deprecated
   public PermissionsInfoFragment() {
      Preconditions2.ensureMainThread();
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // A Throwable from the body first ends the trace, with any failure from ending it added as
      // suppressed, and is then rethrown.
      this.traceManager.beginTrace();
      View view;
      try {
         super.onCreateView(inflater, container, savedInstanceState);
         // The checks run before inflating, so a call before attach or after destroy fails before
         // any view exists.
         if (this.peer == null) {
            throw new IllegalStateException("peer() called before initialized.");
         }
         if (this.destroyed) {
            throw new IllegalStateException("peer() called after destroyed.");
         }
         // The layout comes from PermissionsInfoLayout.inflate; the peer is checked but not used
         // here.
         view = PermissionsInfoLayout.inflate(inflater, container);
      } catch (Throwable e) {
         try {
            TraceFlags.endTrace();
         } catch (Throwable e1) {
            e.addSuppressed(e1);
         }
         throw e;
      }
      TraceFlags.endTrace();
      return view;
   }

   @Override
   public final FragmentLifecycleRegistry getLifecycle() {
      return this.lifecycleRegistry;
   }

   @Override
   public final void onAttach(Activity activity) {
      this.traceManager.beginTrace();
      try {
         super.onAttach(activity);
      } catch (Throwable e) {
         try {
            TraceFlags.endTrace();
         } catch (Throwable e1) {
            e.addSuppressed(e1);
         }
         throw e;
      }
      TraceFlags.endTrace();
   }

   @Override
   public final ComponentHandle getScope() {
      return (ComponentHandle) this.traceManager.scopeHandle;
   }

   @Override
   public final Locale getLocale() {
      return Preconditions2.localeOf(this);
   }

   @Override
   public final void enterScope(ComponentHandle handle, boolean enabled) {
      this.traceManager.enterScope(handle, enabled);
   }

   @Override
   public final void exitScope(ComponentHandle handle) {
      // Only records the handle; no scope is closed here.
      this.traceManager.exitedScopeHandle = handle;
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      this.traceManager.beginTrace();
      LayoutInflater inflater;
      try {
         LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);
         LayoutInflater componentInflater = baseInflater.cloneInContext(new ComponentContextWrapper2(baseInflater, this));
         // Views are inflated through two layered wrappers: first a ComponentContextWrapper2, then
         // a ComponentContextWrapper bound to this fragment.
         inflater = componentInflater.cloneInContext(new ComponentContextWrapper(this, componentInflater));
      } catch (Throwable e) {
         try {
            TraceFlags.endTrace();
         } catch (Throwable e1) {
            e.addSuppressed(e1);
         }
         throw e;
      }
      TraceFlags.endTrace();
      return inflater;
   }

   @Override
   protected final ComponentManager createComponentManager() {
      return new ComponentManager(this);
   }

   @Override
   public final void onAttach(Context context) {
      this.traceManager.beginTrace();
      try {
         // An instance is single-use: attaching again after onDestroy throws before super.onAttach
         // runs.
         if (this.destroyed) {
            throw new IllegalStateException("A Fragment cannot be attached more than once. Instead, create a new Fragment instance.");
         }

         super.onAttach(context);
         // The peer is built only on the first attach; a later attach of the live instance reuses
         // it.
         if (this.peer == null) {
            Object component;
            try {
               ResourceHandle section = Preconditions2.beginSection(155, PermissionsInfoFragment.class, "CreateComponent");
               try {
                  component = this.generatedComponent();
               } catch (Throwable e) {
                  try {
                     section.close();
                  } catch (Throwable e1) {
                     e.addSuppressed(e1);
                  }
                  throw e;
               }
               section.close();
            } catch (ClassCastException e) {
               throw new IllegalStateException("Missing entry point. If you're in a test with explicit entry points specified in your @TestRoot, check that you're not missing the one for this class.", e);
            }

            ResourceHandle section = Preconditions2.beginSection(156, PermissionsInfoFragment.class, "CreatePeer");
            try {
               // The data repository is the only dependency taken from the component.
               DataRepository dataRepository = ((ComponentHolder2) component).dataRepository();
               this.peer = new PermissionsInfoFragmentPeer(dataRepository);
            } catch (Throwable e) {
               try {
                  section.close();
               } catch (Throwable e1) {
                  e.addSuppressed(e1);
               }
               throw e;
            }
            section.close();
            // Placed inside the peer check, so the observer is added once per instance.
            this.fragmentLifecycle.addObserver(new TracedLifecycleObserver(this.traceManager, this.lifecycleRegistry));
         }
      } catch (Throwable e) {
         try {
            TraceFlags.endTrace();
         } catch (Throwable e1) {
            e.addSuppressed(e1);
         }
         throw e;
      }
      TraceFlags.endTrace();
   }

   @Override
   public final void onDestroy() {
      TraceScope scope = this.traceManager.beginDestroyTrace();
      try {
         super.onDestroy();
         // Set after super.onDestroy returns, so a failing super call leaves the flag unset.
         this.destroyed = true;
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
      // Null while detached; the first call with a host context creates the wrapper that later
      // calls return.
      if (super.getContext() == null) {
         return null;
      } else {
         if (this.wrappedContext == null) {
            this.wrappedContext = new ComponentContextWrapper(this, super.getContext());
         }

         return this.wrappedContext;
      }
   }
}
