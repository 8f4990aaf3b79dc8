/*
 * Android Service base that creates one ComponentManager per instance on first use. On the first
 * onCreate it builds the generated component and stores the ServiceRegistry singleton in the
 * subclass's registry field before Service.onCreate runs.
 */
package unnamed;

import android.app.Service;

import com.google.android.apps.healthdata.service.androidx.HealthCoreService;

public abstract class InjectableService extends Service implements ComponentHolder3 {
    private final Object componentLock;
    private volatile ComponentManager componentManager;
    private boolean injected;

    public InjectableService() {
        componentLock = new Object();
        injected = false;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ComponentManager componentManager() {
        // Double-checked locking: the volatile read skips the lock once a manager exists, and the
        // recheck under componentLock keeps racing threads from creating two managers.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public void onCreate() {
        if (!injected) {
            injected = true;
            generatedComponent();
            // The cast needs the concrete subclass to be HealthCoreService; any other subclass
            // fails here with ClassCastException.
            ServiceRegistry registry = ServiceRegistry.getInstance();
            ((HealthCoreService) this).registry = registry;
        }
        super.onCreate();
    }
}
