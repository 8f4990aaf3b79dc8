package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import com.google.android.apps.healthdata.permissions.ui.connectedapps.phone.ConnectedAppsFragment;

public class ConnectedAppsFragmentBase extends BaseFragment3 implements htb {
   private ContextWrapper contextWrapper;
   private boolean disableGetContext;
   private volatile hsh componentManager;
   private final Object componentManagerLock;
   private boolean injected;

   public ConnectedAppsFragmentBase() {
      this.disableGetContext = false;
      this.componentManagerLock = new Object();
      this.injected = false;
   }

   private final void initContext() {
      if (this.contextWrapper == null) {
         this.contextWrapper = new hsq(super.w(), this);
         this.disableGetContext = hcb.K(super.w());
      }

   }

   @Override
   public final Object aH() {
      return this.b().aH();
   }

   protected hsh createComponentManager() {
      throw null;
   }

   @Override
   public final agi M() {
      return hcb.I(this, super.M());
   }

   @Override
   public void U(Activity activity) {
      super.U(activity);
      ContextWrapper wrapper = this.contextWrapper;
      boolean sameActivity;
      if (wrapper != null && hsh.d(wrapper) != activity) {
         sameActivity = false;
      } else {
         sameActivity = true;
      }

      hcb.E(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initContext();
      this.b().e();
      this.inject();
   }

   @Override
   public void f(Context context) {
      super.f(context);
      this.initContext();
      this.b().e();
      this.inject();
   }

   @Override
   public final hsh b() {
      if (this.componentManager == null) {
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
         this.aH();
         ConnectedAppsFragment fragment = (ConnectedAppsFragment)this;
      }
   }

   @Override
   public Context w() {
      if (super.w() == null && !this.disableGetContext) {
         return null;
      } else {
         this.initContext();
         return this.contextWrapper;
      }
   }
}
