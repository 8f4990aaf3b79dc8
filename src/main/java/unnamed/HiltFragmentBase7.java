/*
 * Fragment base for ConnectedAppsContentFragment that ties the fragment's context and default
 * view-model factory to its component. Attaching through either overload builds the context
 * wrapper, initializes the component manager and injects at most once. The manager is created
 * lazily, inside a lock, from the createComponentManager that a subclass supplies.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

class HiltFragmentBase7 extends BaseFragment3 implements ComponentHolder3 {
   private ContextWrapper contextWrapper;
   private boolean disableGetContext;
   private volatile ComponentManager componentManager;
   private final Object componentManagerLock;
   private boolean injected;

   public HiltFragmentBase7() {
      this.disableGetContext = false;
      this.componentManagerLock = new Object();
      this.injected = false;
   }

   private final void initContext() {
      if (this.contextWrapper == null) {
         this.contextWrapper = new ComponentContextWrapper2(super.getContext(), this);
         this.disableGetContext = HiltUtils.isGetContextFixDisabled(super.getContext());
      }

   }

   @Override
   public final ViewModelFactory getDefaultViewModelProviderFactory() {
      // The superclass's default view-model factory is wrapped through HiltUtils together with
      // this fragment.
      return HiltUtils.wrapFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrapper = this.contextWrapper;
      boolean sameActivity;
      if (wrapper != null && ComponentManager.findActivity(wrapper) != activity) {
         sameActivity = false;
      } else {
         sameActivity = true;
      }

      // A second attach to a different activity than the wrapper's fails here, before any context
      // or component work is done.
      HiltUtils.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initContext();
      this.componentManager().initialize();
      this.inject();
   }

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      this.initContext();
      this.componentManager().initialize();
      this.inject();
   }

   @Override
   public final ComponentManager componentManager() {
      if (this.componentManager == null) {
         synchronized (this.componentManagerLock) {
            if (this.componentManager == null) {
               // The manager is created inside the lock only if it is still null after the second
               // check, so concurrent callers share one manager.
               this.componentManager = this.createComponentManager();
            }
         }
      }

      return this.componentManager;
   }

   protected ComponentManager createComponentManager() {
      throw null;
   }

   @Override
   public Context getContext() {
      // Returns null only when the base context is null and disableGetContext is false; otherwise
      // it returns the cached wrapper.
      if (super.getContext() == null && !this.disableGetContext) {
         return null;
      } else {
         this.initContext();
         return this.contextWrapper;
      }
   }

   protected final void inject() {
      // The injected flag means that attaching through both overloads fetches the component only
      // once.
      if (!this.injected) {
         this.injected = true;
         this.generatedComponent();
         ConnectedAppsContentFragment fragment = (ConnectedAppsContentFragment)this;
      }
   }

   @Override
   public final Object generatedComponent() {
      return this.componentManager().generatedComponent();
   }
}
