/*
 * Base for the connected-apps fragment: it wraps the fragment's context and builds a component
 * manager lazily. Either onAttach overload wraps the context, initializes the manager and injects
 * at most once. The manager comes from createComponentManager, which subclasses supply because the
 * base version throws. getContext returns the wrapper and builds it on demand.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import com.google.android.apps.healthdata.permissions.ui.connectedapps.phone.ConnectedAppsFragment;

public class ConnectedAppsFragmentBase extends BaseFragment3 implements ComponentHolder3 {
   private ContextWrapper contextWrapper;
   /**
    * When true, getContext returns the wrapper instead of null even after the base context has
    * become null.
    */
   private boolean disableGetContext;
   /**
    * Volatile, so the double-checked creation in componentManager publishes a fully built manager
    * to other threads.
    */
   private volatile ComponentManager componentManager;
   private final Object componentManagerLock;
   private boolean injected;

   public ConnectedAppsFragmentBase() {
      this.disableGetContext = false;
      this.componentManagerLock = new Object();
      this.injected = false;
   }

   /**
    * The body runs once: the wrapper and the disable flag are both taken from the first base
    * context seen.
    */
   private final void initContext() {
      if (this.contextWrapper == null) {
         this.contextWrapper = new ComponentContextWrapper2(super.getContext(), this);
         this.disableGetContext = HiltUtils.isGetContextFixDisabled(super.getContext());
      }

   }

   @Override
   public final Object generatedComponent() {
      return this.componentManager().generatedComponent();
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
      // A repeat attach passes only if the existing wrapper resolves to the same activity. The
      // first attach has no wrapper yet and always passes.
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
   public void onAttach(Context context) {
      super.onAttach(context);
      this.initContext();
      this.componentManager().initialize();
      this.inject();
   }

   @Override
   public final ComponentManager componentManager() {
      if (this.componentManager == null) {
         // The lock is taken only while the manager is still null, and the second check inside it
         // stops two threads from both creating one.
         synchronized (this.componentManagerLock) {
            if (this.componentManager == null) {
               this.componentManager = this.createComponentManager();
            }
         }
      }

      return this.componentManager;
   }

   protected final void inject() {
      if (!this.injected) {
         this.injected = true;
         this.generatedComponent();
         ConnectedAppsFragment fragment = (ConnectedAppsFragment)this;
      }
   }

   @Override
   public Context getContext() {
      if (super.getContext() == null && !this.disableGetContext) {
         return null;
      } else {
         this.initContext();
         return this.contextWrapper;
      }
   }
}
