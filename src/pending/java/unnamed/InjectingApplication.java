package unnamed;

import com.google.android.apps.healthdata.HealthCore_Application;

public class InjectingApplication extends ggk {
   private boolean injected = false;
   private final ComponentManager componentManager = new ComponentManager(new hdb(this, null));

   @Override
   public final ComponentManager a() {
      return this.componentManager;
   }

   @Override
   public final ComponentSupplier componentManager() {
      return this.componentManager;
   }

   @Override
   public void onCreate() {
      // The flag makes injection run only once per instance. It runs before super.onCreate, so
      // fields a and b are set first.
      if (!this.injected) {
         this.injected = true;
         Object component = this.generatedComponent();
         // This instance must be a HealthCore_Application, or the cast throws ClassCastException.
         ggk application = (HealthCore_Application)this;
         AppComponentImpl appComponent = (AppComponentImpl)component;
         application.a = (ClickListener2)appComponent.applicationStateProvider.b();
         application.b = appComponent.applicationDependency;
      }

      super.onCreate();
   }
}
