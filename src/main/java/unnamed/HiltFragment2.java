/*
 * Dialog-fragment base that injects once on attach and hands out contexts bound to its component.
 * Both onAttach overloads wrap the context, initialize the lazily created component manager and
 * call inject; onAttach(Activity) first checks that a repeat attach comes from the same activity.
 * getContext and onGetLayoutInflater return wrappers tied to this fragment. A subclass must supply
 * the manager through createComponentManager.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

class HiltFragment2 extends BaseDialogFragment implements ComponentHolder3 {
   private ContextWrapper contextWrapper;
   private boolean disableGetContext;
   private volatile ComponentManager componentManager;
   /**
    * Guards the one-time creation in componentManager. Because the manager field is volatile, a
    * reader outside the lock sees the manager fully built.
    */
   private final Object componentManagerLock;
   private boolean injected;

   public HiltFragment2() {
      this.disableGetContext = false;
      this.componentManagerLock = new Object();
      this.injected = false;
   }

   private final void initContext() {
      if (this.contextWrapper == null) {
         // The disable flag is read from the same base context that gets wrapped, and neither is
         // refreshed later.
         this.contextWrapper = new ComponentContextWrapper2(super.getContext(), this);
         this.disableGetContext = HiltUtils.isGetContextFixDisabled(super.getContext());
      }

   }

   protected ComponentManager createComponentManager() {
      throw null;
   }

   @Override
   public final ViewModelFactory getDefaultViewModelProviderFactory() {
      return HiltUtils.wrapFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrapper = this.contextWrapper;
      boolean sameActivity;
      // Passes when no wrapper exists yet or when the wrapper resolves to this same activity; a
      // different activity makes checkState fail.
      if (wrapper != null && ComponentManager.findActivity(wrapper) != activity) {
         sameActivity = false;
      } else {
         sameActivity = true;
      }

      HiltUtils.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initContext();
      this.componentManager().initialize();
      this.inject();
   }

   @Override
   public final ComponentManager componentManager() {
      if (this.componentManager == null) {
         synchronized (this.componentManagerLock) {
            if (this.componentManager == null) {
               this.componentManager = this.createComponentManager();
            }
         }
      }

      return this.componentManager;
   }

   @Override
   public final Object generatedComponent() {
      return this.componentManager().generatedComponent();
   }

   protected final void inject() {
      // The flag is set before generatedComponent is called, so a re-entrant call returns without
      // fetching again.
      if (!this.injected) {
         this.injected = true;
         this.generatedComponent();
         ConnectedAppsDialogFragment fragment = (ConnectedAppsDialogFragment)this;
      }
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Views inflated through the returned clone receive a ComponentContextWrapper2 built from
      // the base inflater and this fragment.
      return inflater.cloneInContext(new ComponentContextWrapper2(inflater, this));
   }

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      this.initContext();
      this.componentManager().initialize();
      this.inject();
   }

   @Override
   public Context getContext() {
      // When disableGetContext is true, a wrapper is returned even if the base context is null.
      if (super.getContext() == null && !this.disableGetContext) {
         return null;
      } else {
         this.initContext();
         return this.contextWrapper;
      }
   }
}
