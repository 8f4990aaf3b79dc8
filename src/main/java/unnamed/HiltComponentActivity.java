package unnamed;

import android.os.Bundle;

/**
 * Base of the device security education screen: builds the activity's component manager lazily, injects once the context is
 * available and clears the component state holder on destroy.
 */
public class HiltComponentActivity extends BaseActivity implements ComponentHolder3 {
    private final Object componentLock = new Object();
    private volatile ActivityComponentHolder componentManager;
    public boolean injected = false;
    private ComponentHelper componentHelper;

    public HiltComponentActivity() {
        addOnContextAvailableListener(new LifecycleCallbackTask(this, 5, null));
    }

    @Override
    public final ViewModelFactory getDefaultViewModelProviderFactory() {
        return HiltUtils.activityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        componentHelper = componentManager().newHelper();
        if (componentHelper.needsExtras()) {
            componentHelper.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when onCreate did not get as far as creating it.
        if (componentHelper != null) {
            componentHelper.clear();
        }
    }

    @Override
    public final ActivityComponentHolder componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /** The manager that has the application's component build this activity's. */
    protected ActivityComponentHolder createComponentManager() {
        return new ActivityComponentHolder(this);
    }
}
