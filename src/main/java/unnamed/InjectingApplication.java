/*
 * Performs its own field injection once, at the start of onCreate and before the base class's
 * onCreate runs. It takes a listener and a startup dependency from the generated app component and
 * stores them on the base application. Both accessors return the same component manager.
 */
package unnamed;

import com.google.android.apps.healthdata.HealthCore_Application;

public class InjectingApplication extends BaseApplication {
   private boolean injected = false;
   private final ComponentManager componentManager = new ComponentManager(new AppComponentSupplier(this));

   @Override
   public final ComponentManager component() {
      return this.componentManager;
   }

   @Override
   public final ComponentSupplier componentManager() {
      return this.componentManager;
   }

   @Override
   public void onCreate() {
      // The flag is set before the lookups, so a repeated onCreate skips the assignments and only
      // calls the base class.
      if (!this.injected) {
         this.injected = true;
         Object component = this.generatedComponent();
         BaseApplication application = (HealthCore_Application)this;
         AppComponentImpl appComponent = (AppComponentImpl)component;
         application.tracer = (ClickListener2)appComponent.clickListenerProvider.get();
         application.startup = appComponent.applicationDependency;
      }

      super.onCreate();
   }
}
