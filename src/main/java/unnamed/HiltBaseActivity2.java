/*
 * Base activity that lazily creates one component holder and ties a helper from it to the activity
 * lifecycle. componentManager() builds the holder on first use through createComponentManager.
 * onCreate takes a new helper from the holder and gives it the default view-model creation extras
 * when it asks for them. onDestroy clears that helper.
 */
package unnamed;

import android.os.Bundle;

public class HiltBaseActivity2 extends BaseActivity implements ComponentHolder3 {
   private final Object componentLock = new Object();
   /**
    * volatile so that the unlocked first read in componentManager() sees a holder fully published
    * by another thread.
    */
   private volatile ActivityComponentHolder componentManager;
   public boolean injected = false;
   private ComponentHelper componentLifecycle;

   public HiltBaseActivity2() {
      // Added in the constructor so the listener is in place before the context becomes available
      // during onCreate.
      this.addOnContextAvailableListener(new LifecycleCallbackTask(this, 9, null));
   }

   @Override
   public final ViewModelFactory getDefaultViewModelProviderFactory() {
      return HiltUtils.activityFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final Object generatedComponent() {
      return this.componentManager().generatedComponent();
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.componentLifecycle = this.componentManager().newHelper();
      if (this.componentLifecycle.needsExtras()) {
         this.componentLifecycle.setExtras(this.getDefaultViewModelCreationExtras());
      }
   }

   @Override
   protected void onDestroy() {
      super.onDestroy();
      ComponentHelper componentLifecycle = this.componentLifecycle;
      // Null when onCreate did not reach the helper assignment, in which case clear is skipped.
      if (componentLifecycle != null) {
         componentLifecycle.clear();
      }
   }

   @Override
   public final ActivityComponentHolder componentManager() {
      // Double-checked locking: the second check under the lock keeps two threads from both
      // creating a holder.
      if (this.componentManager == null) {
         synchronized (this.componentLock) {
            if (this.componentManager == null) {
               this.componentManager = this.createComponentManager();
            }
         }
      }

      return this.componentManager;
   }

   protected ActivityComponentHolder createComponentManager() {
      throw null;
   }
}
