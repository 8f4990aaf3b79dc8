/*
 * Service base that lazily creates one ComponentManager and injects dependencies into the concrete
 * HealthConnectExampleStoreService once, in onCreate, before the base class's onCreate runs.
 */
package unnamed;

import com.google.android.apps.healthdata.logging.federatedanalytics.examplestoreoperations.HealthConnectExampleStoreService;

public abstract class InjectedService extends ExampleStoreServiceBase implements ComponentHolder3 {

    /**
     * Volatile so that double-checked locking in componentManager() publishes a fully built
     * manager to other threads.
     */
    private volatile ComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public void onCreate() {
        // Injects the concrete service once, before the base class starts.
        if (!this.injected) {
            this.injected = true;
            // Builds the component before the dependencies field is assigned.
            generatedComponent();
            ((HealthConnectExampleStoreService) this).dependencies = ServiceDependencies.create();
        }
        super.onCreate();
    }
}
