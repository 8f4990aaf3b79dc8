/*
 * Base fragment that gives its subclass a context wrapped with component support and a lazily
 * created component holder. Both onAttach overloads build the wrapper once, initialize the holder
 * and inject once. onAttach(Activity) first checks that a wrapper from an earlier attach belongs
 * to the same activity. getContext hands out the wrapper instead of the host context.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

class HiltBaseFragment2 extends BaseFragment3 implements ComponentHolder3 {
   private volatile ComponentManager componentManager;
   private ContextWrapper contextWrapper;
   /**
    * Set from HiltUtils.isGetContextFixEnabled when the wrapper is built; it decides whether
    * getContext still returns the wrapper once the host context is gone.
    */
   private boolean contextInjected;
   private final Object componentLock;
   private boolean fieldInjected;

   public HiltBaseFragment2() {
      this.contextInjected = false;
      this.componentLock = new Object();
      this.fieldInjected = false;
   }

   private final void injectContext() {
      // Built only once; later attaches reuse the first wrapper.
      if (this.contextWrapper == null) {
         Context context = super.getContext();
         this.contextWrapper = new ComponentContextWrapper2(context, this);
         this.contextInjected = HiltUtils.isGetContextFixEnabled(super.getContext());
      }
   }

   @Override
   public final ViewModelFactory getDefaultViewModelProviderFactory() {
      return HiltUtils.fragmentViewModelFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper contextWrapper = this.contextWrapper;
      // The check passes on the first attach, while no wrapper exists yet.
      HiltUtils.checkState(contextWrapper == null || ComponentManager.findActivity(contextWrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.injectContext();
      this.componentManager().initialize();
      this.inject();
   }

   @Override
   public final ComponentManager componentManager() {
      if (this.componentManager == null) {
         synchronized (this.componentLock) {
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

   protected ComponentManager createComponentManager() {
      throw null;
   }

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      this.injectContext();
      this.componentManager().initialize();
      this.inject();
   }

   protected final void inject() {
      // Both onAttach overloads call this; the flag limits injection to the first call.
      if (!this.fieldInjected) {
         this.fieldInjected = true;
         this.generatedComponent();
         RequestPermissionsAppUpdateNeededFragment fragment = (RequestPermissionsAppUpdateNeededFragment) this;
      }
   }

   @Override
   public Context getContext() {
      // With no host context and the flag off, this returns null; with the flag on, the wrapper
      // built earlier is returned even after detach.
      if (super.getContext() == null && !this.contextInjected) {
         return null;
      } else {
         this.injectContext();
         return this.contextWrapper;
      }
   }
}
