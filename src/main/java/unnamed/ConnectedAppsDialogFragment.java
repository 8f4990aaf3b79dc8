/*
 * Hosts a dialog that offers three choices, each tied to an AccessLevel, and wraps most of its
 * overrides in a trace opened through the ComponentTracker. Attaching through f builds the
 * component and, on the first attach only, a ViewFlags peer from the component's provider. It then
 * registers a traced lifecycle observer and takes the parent fragment's scope when it has none of
 * its own. The dialog built in a needs that peer, and the fragment must not be destroyed yet; i
 * marks it destroyed, and any later attach throws. Context and inflater calls return wrappers
 * bound to this fragment.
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
 * As a ScopeManager it exposes its scope through getScope, so a nested fragment that does the same
 * parent lookup as f can take it.
 */
public final class ConnectedAppsDialogFragment extends ShortNameFragment implements ComponentFragmentMarker, ComponentOwner, ScopeManager {
   /**
    * Wrapper cached by w; it is built from the first non-null base context and reused after that.
    */
   private Context wrappedContext;
   /**
    * Set once i completes. After that, f refuses to reattach and a refuses to build the dialog.
    */
   private boolean destroyed;
   /**
    * Created on the first attach from the component's provider; a throws while it is null.
    */
   private ViewFlags peer;
   /**
    * Built in the constructor. K returns it, and f passes it to the traced lifecycle observer.
    */
   private final FragmentLifecycleRegistry componentManagerHolder;
   /**
    * Opens the trace for each wrapped callback and holds both the current scope and the last
    * exited scope.
    */
   private final ComponentTracker fragmentComponentManager;

   @Deprecated
   public ConnectedAppsDialogFragment() {
      this.componentManagerHolder = new FragmentLifecycleRegistry(this);
      this.fragmentComponentManager = new ComponentTracker(this);
      FragmentChecks.verify();
   }

   @Override
   public final View H(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // The trace opened here must end on every path. On failure the catch ends it and rethrows,
      // and if ending it also fails, that error is added as suppressed so the original exception
      // is the one that propagates.
      this.fragmentComponentManager.startTrace();
      View view;
      try {
         view = super.H(inflater, container, savedInstanceState);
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
   protected final ComponentManager createComponentManager() {
      // Each call returns a new ComponentManager bound to this fragment.
      return new ComponentManager(this);
   }

   @Override
   public final FragmentLifecycleRegistry K() {
      return this.componentManagerHolder;
   }

   @Override
   public final ComponentHandle getScope() {
      // Casts whatever scope the tracker holds; it may be null, which is why f checks before
      // inheriting.
      return (ComponentHandle)this.fragmentComponentManager.scope;
   }

   @Override
   public final Locale getLocale() {
      // The locale is derived from this fragment by Preconditions2.localeOf each time rather than
      // stored.
      return Preconditions2.localeOf(this);
   }

   @Override
   public final void S(Bundle savedInstanceState) {
      this.fragmentComponentManager.startTrace();
      try {
         super.S(savedInstanceState);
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
   public final void enterScope(ComponentHandle handle, boolean replace) {
      // f calls the same setScope with replace set to true when it inherits a parent's scope.
      this.fragmentComponentManager.setScope(handle, replace);
   }

   @Override
   public final void exitScope(ComponentHandle handle) {
      // Only records the handle as the exited scope; the current scope is left unchanged.
      this.fragmentComponentManager.exitedScope = handle;
   }

   @Override
   public final void T(int requestCode, int resultCode, Intent data) {
      // This variant closes the TraceScope that startTrace returned instead of calling
      // TraceFlags.endTrace; the error handling is otherwise the same.
      TraceScope scope = this.fragmentComponentManager.startTrace();
      try {
         super.T(requestCode, resultCode, data);
      } catch (Throwable e) {
         try {
            scope.close();
         } catch (Throwable suppressed) {
            e.addSuppressed(suppressed);
         }

         throw e;
      }

      scope.close();
   }

   @Override
   public final void U(Activity activity) {
      this.fragmentComponentManager.startTrace();
      try {
         super.U(activity);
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
   public final void W() {
      TraceScope scope = this.fragmentComponentManager.startTrace();
      try {
         super.W();
      } catch (Throwable e) {
         try {
            scope.close();
         } catch (Throwable suppressed) {
            e.addSuppressed(suppressed);
         }

         throw e;
      }

      scope.close();
   }

   @Override
   public final void Y() {
      this.fragmentComponentManager.startTrace();
      try {
         super.Y();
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
   public final void f(Context context) {
      this.fragmentComponentManager.startTrace();
      try {
         // The destroyed check runs before super.f, so a destroyed instance throws before anything
         // is attached.
         if (this.destroyed) {
            throw new IllegalStateException("A Fragment cannot be attached more than once. Instead, create a new Fragment instance.");
         }

         super.f(context);
         // Peer setup runs only while the peer is null, so a later attach keeps the existing peer
         // and does not add a second observer.
         if (this.peer == null) {
            Object component;
            try {
               // The component is created inside a named section, and that section is closed
               // whether or not creation throws.
               ResourceHandle handle = Preconditions2.beginSection(134, ConnectedAppsDialogFragment.class, "CreateComponent");
               try {
                  component = this.generatedComponent();
               } catch (Throwable e) {
                  try {
                     handle.close();
                  } catch (Throwable suppressed) {
                     e.addSuppressed(suppressed);
                  }

                  throw e;
               }

               handle.close();
            } catch (ClassCastException e) {
               throw new IllegalStateException("Missing entry point. If you're in a test with explicit entry points specified in your @TestRoot, check that you're not missing the one for this class.", e);
            }

            ResourceHandle handle = Preconditions2.beginSection(135, ConnectedAppsDialogFragment.class, "CreatePeer");
            try {
               // The component is cast to ComponentHolder2, and its provider yields the
               // ViewTransformPeer that ViewFlags wraps; a later reads it back through peer.data.
               ViewTransformPeer transformPeer = (ViewTransformPeer)((ComponentHolder2)component).provider.get();
               this.peer = new ViewFlags(transformPeer);
            } catch (Throwable e) {
               try {
                  handle.close();
               } catch (Throwable suppressed) {
                  e.addSuppressed(suppressed);
               }

               throw e;
            }

            handle.close();
            // The observer shares this fragment's tracker and lifecycle registry.
            this.fragmentLifecycle.addObserver(new TracedLifecycleObserver(this.fragmentComponentManager, this.componentManagerHolder));
         }

         // When the parent fragment D is a ScopeManager and no scope is set yet, the parent's
         // scope is copied in with replace set to true; a scope that is already set is kept.
         BaseFragment3 parent = this.D;
         if (parent instanceof ScopeManager) {
            ComponentTracker tracker = this.fragmentComponentManager;
            if (tracker.scope == null) {
               tracker.setScope(((ScopeManager)parent).getScope(), true);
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
   public final void g(Bundle savedInstanceState) {
      this.fragmentComponentManager.startTrace();
      try {
         super.g(savedInstanceState);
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
   public final void i() {
      TraceScope scope = this.fragmentComponentManager.startTrace();
      try {
         super.i();
         // destroyed becomes true only after super.i returns normally, so if super.i throws, the
         // flag stays false.
         this.destroyed = true;
      } catch (Throwable e) {
         try {
            scope.close();
         } catch (Throwable suppressed) {
            e.addSuppressed(suppressed);
         }

         throw e;
      }

      scope.close();
   }

   @Override
   public final void Z() {
      TraceScope scope = this.fragmentComponentManager.startTrace();
      try {
         super.Z();
      } catch (Throwable e) {
         try {
            scope.close();
         } catch (Throwable suppressed) {
            e.addSuppressed(suppressed);
         }

         throw e;
      }

      scope.close();
   }

   @Override
   public final void h() {
      TraceScope scope = this.fragmentComponentManager.startTrace();
      try {
         super.h();
      } catch (Throwable e) {
         try {
            scope.close();
         } catch (Throwable suppressed) {
            e.addSuppressed(suppressed);
         }

         throw e;
      }

      scope.close();
   }

   @Override
   public final void aa(View view, Bundle savedInstanceState) {
      this.fragmentComponentManager.startTrace();
      TraceFlags.endTrace();
   }

   @Override
   public final boolean ao(MenuItem item) {
      // Opens and closes a trace at once, then returns false for every item.
      this.fragmentComponentManager.startTrace().close();
      return false;
   }

   @Override
   public final void j(Bundle savedInstanceState) {
      this.fragmentComponentManager.startTrace();
      try {
         super.j(savedInstanceState);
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
   public final void l() {
      this.fragmentComponentManager.startTrace();
      try {
         super.l();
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
   public final void k() {
      this.fragmentComponentManager.startTrace();
      try {
         super.k();
         // attachFragment always runs after super.k, and detachFragment follows only when
         // showsDialog is true.
         Preconditions2.attachFragment(this);
         if (this.showsDialog) {
            Preconditions2.detachFragment(this);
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
   public final void e() {
      // Unlike the other callbacks, this one gets its trace from TraceFlags.beginTrace rather than
      // from the tracker.
      TraceScope scope = TraceFlags.beginTrace();
      try {
         super.e();
      } catch (Throwable e) {
         try {
            scope.close();
         } catch (Throwable suppressed) {
            e.addSuppressed(suppressed);
         }

         throw e;
      }

      scope.close();
   }

   @Override
   public final void m(Bundle outState) {
      this.fragmentComponentManager.startTrace();
      try {
         super.m(outState);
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
   public final void onCancel(DialogInterface dialog) {
      this.fragmentComponentManager.startTrace().close();
   }

   @Override
   public final void onDismiss(DialogInterface dialog) {
      TraceScope scope = this.fragmentComponentManager.startTrace();
      try {
         super.onDismiss(dialog);
      } catch (Throwable e) {
         try {
            scope.close();
         } catch (Throwable suppressed) {
            e.addSuppressed(suppressed);
         }

         throw e;
      }

      scope.close();
   }

   @Override
   public final void au(int first, int second) {
      // Both ints are passed to the tracker's two-argument startTrace, and the trace is ended
      // right away.
      this.fragmentComponentManager.startTrace(first, second);
      TraceFlags.endTrace();
   }

   @Override
   public final LayoutInflater d(Bundle savedInstanceState) {
      this.fragmentComponentManager.startTrace();
      LayoutInflater inflater;
      try {
         LayoutInflater baseInflater = super.d(savedInstanceState);
         // The returned inflater is a clone whose context is a ComponentContextWrapper over this
         // fragment and the base inflater, so views inflated through it receive that wrapper.
         inflater = baseInflater.cloneInContext(new ComponentContextWrapper(this, baseInflater));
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
   public final Dialog a(Bundle savedInstanceState) {
      // super.a runs first, but the dialog returned is the one built from the peer below.
      super.a(savedInstanceState);
      ViewFlags peer = this.peer;
      // A peer that no attach has created yet is reported before a destroyed fragment.
      if (peer == null) {
         throw new IllegalStateException("peer() called before initialized.");
      } else if (this.destroyed) {
         throw new IllegalStateException("peer() called after destroyed.");
      } else {
         DialogBuilder builder = ((ViewTransformPeer)peer.data).build();
         // The positive, negative and neutral buttons map to ALLOWED_ALWAYS, NOT_ALLOWED and
         // ASK_ALWAYS, and each listener holds this fragment together with its level.
         builder.setLayout(2130969084);
         builder.setPositiveButton(2132017477, new ExerciseRoutesChoiceListener(this, AccessLevel.ALLOWED_ALWAYS));
         builder.setNegativeButton(2132017476, new ExerciseRoutesChoiceListener(this, AccessLevel.NOT_ALLOWED));
         builder.setNeutralButton(2132017475, new ExerciseRoutesChoiceListener(this, AccessLevel.ASK_ALWAYS));
         return builder.create();
      }
   }

   @Override
   public final Context w() {
      // Returns null whenever the base context is null, even if a wrapper was cached earlier.
      // Otherwise the first wrapper built is reused.
      if (super.w() != null) {
         if (this.wrappedContext == null) {
            this.wrappedContext = new ComponentContextWrapper(this, super.w());
         }

         return this.wrappedContext;
      }

      return null;
   }
}
