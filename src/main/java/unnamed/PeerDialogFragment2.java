/*
 * Dialog fragment that wraps nearly every lifecycle callback in a trace opened through its
 * ComponentTracker and ended afterwards, whether the callback returns or throws. On first attach
 * it obtains the generated component, parses the FragmentArgument stored in its arguments and
 * builds a ViewTransformPeer holding that argument, the owning fragment and a dialog factory;
 * onCreateDialog later reads that peer to build an alert. The destroyed flag, set once onDestroy
 * completes, blocks both a second attach and dialog creation. Scope passed in through enterScope,
 * or inherited from a parent ScopeManager, is kept on the tracker.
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

public final class PeerDialogFragment2 extends InjectableBaseFragment implements ComponentFragmentMarker, ComponentOwner, ScopeManager {
   /**
    * Built once in onAttach(Context) and read by onCreateDialog; null until the first attach.
    */
   private ViewTransformPeer peer;
   /**
    * Created lazily by getContext and reused while a base context exists.
    */
   private Context wrappedContext2;
   /**
    * Set only after super.onDestroy() returns without throwing, and never cleared.
    */
   private boolean destroyed;
   private final FragmentLifecycleRegistry uiCallbacks = new FragmentLifecycleRegistry(this);
   /**
    * Distinct from the ComponentManager returned by componentManager(): this tracker opens traces
    * and holds the current and exited scopes.
    */
   private final ComponentTracker componentManager = new ComponentTracker(this);

   @Deprecated
   public PeerDialogFragment2() {
      FragmentChecks.verify();
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // Same shape as most callbacks below: open a trace, run super, and on a throw end the trace,
      // adding any closing error as suppressed, before rethrowing, so the trace is ended on both
      // paths.
      this.componentManager.startTrace();

      View view;
      try {
         view = super.onCreateView(inflater, container, savedInstanceState);
      } catch (Throwable error) {
         try {
            TraceFlags.endTrace();
         } catch (Throwable closeError) {
            error.addSuppressed(closeError);
         }

         throw error;
      }

      TraceFlags.endTrace();
      return view;
   }

   @Override
   public final FragmentLifecycleRegistry getLifecycle() {
      return this.uiCallbacks;
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      this.componentManager.startTrace();

      try {
         super.onCreate(savedInstanceState);
      } catch (Throwable error) {
         try {
            TraceFlags.endTrace();
         } catch (Throwable closeError) {
            error.addSuppressed(closeError);
         }

         throw error;
      }

      TraceFlags.endTrace();
   }

   @Override
   public final void onActivityResult(int requestCode, int resultCode, Intent data) {
      // Here and in the other callbacks that keep the returned TraceScope, that scope is closed
      // directly; the rest end the trace through TraceFlags.endTrace().
      TraceScope scope = this.componentManager.startTrace();

      try {
         super.onActivityResult(requestCode, resultCode, data);
      } catch (Throwable error) {
         try {
            scope.close();
         } catch (Throwable closeError) {
            error.addSuppressed(closeError);
         }

         throw error;
      }

      scope.close();
   }

   @Override
   public final void onAttach(Activity activity) {
      this.componentManager.startTrace();

      try {
         super.onAttach(activity);
      } catch (Throwable error) {
         try {
            TraceFlags.endTrace();
         } catch (Throwable closeError) {
            error.addSuppressed(closeError);
         }

         throw error;
      }

      TraceFlags.endTrace();
   }

   @Override
   public final void onResume() {
      TraceScope scope = this.componentManager.startTrace();

      try {
         super.onResume();
      } catch (Throwable error) {
         try {
            scope.close();
         } catch (Throwable closeError) {
            error.addSuppressed(closeError);
         }

         throw error;
      }

      scope.close();
   }

   @Override
   public final void onDetach() {
      this.componentManager.startTrace();

      try {
         super.onDetach();
      } catch (Throwable error) {
         try {
            TraceFlags.endTrace();
         } catch (Throwable closeError) {
            error.addSuppressed(closeError);
         }

         throw error;
      }

      TraceFlags.endTrace();
   }

   @Override
   public final void onLowMemory() {
      TraceScope scope = this.componentManager.startTrace();

      try {
         super.onLowMemory();
      } catch (Throwable error) {
         try {
            scope.close();
         } catch (Throwable closeError) {
            error.addSuppressed(closeError);
         }

         throw error;
      }

      scope.close();
   }

   @Override
   public final Dialog onCreateDialog(Bundle savedInstanceState) {
      // The dialog returned by super is discarded; only the one built from the builder below is
      // returned.
      super.onCreateDialog(savedInstanceState);
      ViewTransformPeer peer = this.peer;
      // peer is set in onAttach(Context), so building the dialog before the first attach, or after
      // onDestroy, fails here.
      if (peer == null) {
         throw new IllegalStateException("peer() called before initialized.");
      }
      if (this.destroyed) {
         throw new IllegalStateException("peer() called after destroyed.");
      }
      // position holds the owning fragment, direction the dialog factory whose build() yields the
      // DialogBuilder, and target the parsed FragmentArgument that supplies title and message.
      Object fragment = peer.position;
      Object dialogFactory = peer.direction;
      HostActivity activity = ((BaseFragment3) fragment).requireActivity();
      DialogBuilder builder = ((ViewTransformPeer) dialogFactory).build();
      builder.setIconAttribute(2130969066);
      FragmentArgument argument = (FragmentArgument) peer.target;
      builder.setTitle(argument.title);
      builder.setMessage(argument.message);
      builder.setPositiveButton(2132017464, new DialogClickHandler(activity, 5));
      return builder.create();
   }

   @Override
   public final ComponentHandle getScope() {
      return (ComponentHandle) this.componentManager.scope;
   }

   @Override
   protected final ComponentManager createComponentManager() {
      return new ComponentManager(this);
   }

   @Override
   public final Locale getLocale() {
      return Preconditions2.getLocale(this);
   }

   @Override
   public final void enterScope(ComponentHandle traceContext, boolean inherited) {
      // Stores the scope and whether it was inherited; onAttach makes the same call with true when
      // it copies a parent's scope.
      this.componentManager.setScope(traceContext, inherited);
   }

   @Override
   public final void exitScope(ComponentHandle traceContext) {
      // Only remembers the exited scope; the current scope on the tracker is left unchanged.
      this.componentManager.exitedScope = traceContext;
   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      // Traces an empty body: super.onViewCreated is not called.
      this.componentManager.startTrace();
      TraceFlags.endTrace();
   }

   @Override
   public final void setArguments(Bundle args) {
      Bundle arguments = this.arguments;
      // Arguments can be set once: the first Bundle, or the same Bundle again, passes, while a
      // different Bundle fails the state check.
      Preconditions2.checkState(arguments == null || arguments == args, "Cannot overwrite fragment arguments. See - http://docs.example/fragment-peers#argument");
      super.setArguments(args);
   }

   @Override
   public final boolean onOptionsItemSelected(MenuItem item) {
      // Only records a trace and reports the item as not handled; super is not consulted.
      this.componentManager.startTrace().close();
      return false;
   }

   @Override
   public final void onRequestPermissionsResult(int requestCode, int grantResults) {
      // The request code and result go to the tracker's trace overload; super is not called.
      this.componentManager.startTrace(requestCode, grantResults);
      TraceFlags.endTrace();
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      this.componentManager.startTrace();

      LayoutInflater wrappedInflater;
      try {
         LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
         // super here is InjectableBaseFragment.onGetLayoutInflater, which already clones into a
         // ComponentContextWrapper2, so the returned inflater's context is that wrapper wrapped
         // again in a ComponentContextWrapper.
         wrappedInflater = inflater.cloneInContext(new ComponentContextWrapper(this, inflater));
      } catch (Throwable error) {
         try {
            TraceFlags.endTrace();
         } catch (Throwable closeError) {
            error.addSuppressed(closeError);
         }

         throw error;
      }

      TraceFlags.endTrace();
      return wrappedInflater;
   }

   @Override
   public final void onDestroyView() {
      // Unlike the other callbacks, this trace is begun through TraceFlags directly, not through
      // the tracker.
      TraceScope scope = TraceFlags.beginTrace();

      try {
         super.onDestroyView();
      } catch (Throwable error) {
         try {
            scope.close();
         } catch (Throwable closeError) {
            error.addSuppressed(closeError);
         }

         throw error;
      }

      scope.close();
   }

   @Override
   public final void onAttach(Context context) {
      this.componentManager.startTrace();

      try {
         // Because destroyed is never reset, an instance that has gone through onDestroy cannot be
         // attached again.
         if (this.destroyed) {
            throw new IllegalStateException("A Fragment cannot be attached more than once. Instead, create a new Fragment instance.");
         }

         super.onAttach(context);
         // The peer and the lifecycle observer are set up only on the first attach; later attaches
         // reuse them, so the observer is not registered twice.
         if (this.peer == null) {
            Object component;
            try {
               // The section handle is closed on both paths; a ClassCastException raised while
               // obtaining the component is rethrown as an IllegalStateException about a missing
               // entry point.
               ResourceHandle handle = Preconditions2.beginSection(84, PeerDialogFragment2.class, "CreateComponent");

               try {
                  component = this.generatedComponent();
               } catch (Throwable error) {
                  try {
                     handle.close();
                  } catch (Throwable closeError) {
                     error.addSuppressed(closeError);
                  }

                  throw error;
               }

               handle.close();
            } catch (ClassCastException castError) {
               throw new IllegalStateException("Missing entry point. If you're in a test with explicit entry points specified in your @TestRoot, check that you're not missing the one for this class.", castError);
            }

            ResourceHandle handle = Preconditions2.beginSection(85, PeerDialogFragment2.class, "CreatePeer");

            try {
               Bundle arguments = ((ComponentHolder2) component).arguments();
               ProtoExtensionRegistry registry = (ProtoExtensionRegistry) ((ComponentHolder2) component).appComponent.extensionRegistryProvider.get();
               // The arguments must contain this key or checkArgument fails before parsing;
               // parsing uses the component's extension registry with
               // FragmentArgument.DEFAULT_INSTANCE as the message type.
               Preconditions2.checkArgument(arguments.containsKey("TIKTOK_FRAGMENT_ARGUMENT"), "Proto @Argument for Fragment could not be found. @Arguments must be provided using the Fragment#create(MessageLite argument) overload.");
               FragmentArgument argument = (FragmentArgument) HiltUtils.getProtoArgument(arguments, "TIKTOK_FRAGMENT_ARGUMENT", FragmentArgument.DEFAULT_INSTANCE, registry);
               // getClass() throws NullPointerException if parsing produced null.
               argument.getClass();
               BaseFragment3 fragment = ((ComponentHolder2) component).fragment;
               // The component's fragment must be a PeerDialogFragment2; it becomes the peer's
               // owner, next to the argument and the dialog factory taken from the component's
               // provider.
               if (!(fragment instanceof PeerDialogFragment2)) {
                  throw new IllegalStateException(ErrorMessages.wrongTypeMessage(fragment, ViewTransformPeer.class, "Attempt to inject a Fragment wrapper of type "));
               }

               PeerDialogFragment2 owner = (PeerDialogFragment2) fragment;
               owner.getClass();
               ViewTransformPeer dialogFactory = (ViewTransformPeer) ((ComponentHolder2) component).provider.get();
               this.peer = new ViewTransformPeer(argument, owner, dialogFactory);
            } catch (Throwable error) {
               try {
                  handle.close();
               } catch (Throwable closeError) {
                  error.addSuppressed(closeError);
               }

               throw error;
            }

            handle.close();
            this.fragmentLifecycle.addObserver(new TracedLifecycleObserver(this.componentManager, this.uiCallbacks));
         }

         BaseFragment3 parent = this.parentFragment;
         // A parent that is a ScopeManager lends its scope, marked inherited, only when this
         // tracker has none yet, so a scope set earlier through enterScope wins.
         if (parent instanceof ScopeManager) {
            ComponentTracker tracker = this.componentManager;
            if (tracker.scope == null) {
               tracker.setScope(((ScopeManager) parent).getScope(), true);
            }
         }
      } catch (Throwable error) {
         try {
            TraceFlags.endTrace();
         } catch (Throwable closeError) {
            error.addSuppressed(closeError);
         }

         throw error;
      }

      TraceFlags.endTrace();
   }

   @Override
   public final void onViewStateRestored(Bundle savedInstanceState) {
      this.componentManager.startTrace();

      try {
         super.onViewStateRestored(savedInstanceState);
      } catch (Throwable error) {
         try {
            TraceFlags.endTrace();
         } catch (Throwable closeError) {
            error.addSuppressed(closeError);
         }

         throw error;
      }

      TraceFlags.endTrace();
   }

   @Override
   public final void onStop() {
      TraceScope scope = this.componentManager.startTrace();

      try {
         super.onStop();
      } catch (Throwable error) {
         try {
            scope.close();
         } catch (Throwable closeError) {
            error.addSuppressed(closeError);
         }

         throw error;
      }

      scope.close();
   }

   @Override
   public final void onDestroy() {
      TraceScope scope = this.componentManager.startTrace();

      try {
         super.onDestroy();
         // Set after super returns, so a throwing onDestroy leaves the flag false; once set,
         // onAttach(Context) and onCreateDialog throw.
         this.destroyed = true;
      } catch (Throwable error) {
         try {
            scope.close();
         } catch (Throwable closeError) {
            error.addSuppressed(closeError);
         }

         throw error;
      }

      scope.close();
   }

   @Override
   public final void onSaveInstanceState(Bundle outState) {
      this.componentManager.startTrace();

      try {
         super.onSaveInstanceState(outState);
      } catch (Throwable error) {
         try {
            TraceFlags.endTrace();
         } catch (Throwable closeError) {
            error.addSuppressed(closeError);
         }

         throw error;
      }

      TraceFlags.endTrace();
   }

   @Override
   public final void onStart() {
      this.componentManager.startTrace();

      try {
         super.onStart();
         // Both started hooks run inside the trace; the dialog hook only when hasOptionsMenu is
         // set.
         Preconditions2.onFragmentStarted(this);
         if (this.hasOptionsMenu) {
            Preconditions2.onDialogFragmentStarted(this);
         }
      } catch (Throwable error) {
         try {
            TraceFlags.endTrace();
         } catch (Throwable closeError) {
            error.addSuppressed(closeError);
         }

         throw error;
      }

      TraceFlags.endTrace();
   }

   @Override
   public final void onPause() {
      this.componentManager.startTrace();

      try {
         super.onPause();
      } catch (Throwable error) {
         try {
            TraceFlags.endTrace();
         } catch (Throwable closeError) {
            error.addSuppressed(closeError);
         }

         throw error;
      }

      TraceFlags.endTrace();
   }

   @Override
   public final void onActivityCreated(Bundle savedInstanceState) {
      this.componentManager.startTrace();

      try {
         super.onActivityCreated(savedInstanceState);
      } catch (Throwable error) {
         try {
            TraceFlags.endTrace();
         } catch (Throwable closeError) {
            error.addSuppressed(closeError);
         }

         throw error;
      }

      TraceFlags.endTrace();
   }

   @Override
   public final void onCancel(DialogInterface dialog) {
      // Only traces the cancel; super.onCancel is not called.
      this.componentManager.startTrace().close();
   }

   @Override
   public final void onDismiss(DialogInterface dialog) {
      TraceScope scope = this.componentManager.startTrace();

      try {
         super.onDismiss(dialog);
      } catch (Throwable error) {
         try {
            scope.close();
         } catch (Throwable closeError) {
            error.addSuppressed(closeError);
         }

         throw error;
      }

      scope.close();
   }

   @Override
   public final Context getContext() {
      // super.getContext() is InjectableBaseFragment.getContext, which returns its
      // ComponentContextWrapper2, so the cached result is that wrapper inside a
      // ComponentContextWrapper; null is returned whenever the base reports no context, even if a
      // wrapper was cached earlier.
      if (super.getContext() != null) {
         if (this.wrappedContext2 == null) {
            this.wrappedContext2 = new ComponentContextWrapper(this, super.getContext());
         }

         return this.wrappedContext2;
      } else {
         return null;
      }
   }
}
