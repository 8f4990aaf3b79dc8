/*
 * Activity base that owns a lazily created activity component holder. The constructor registers a
 * context-available listener; onCreate gets a fresh helper from the holder and, when the helper
 * asks for them, passes it the default view-model creation extras; onDestroy clears that helper.
 * The holder itself is created once behind a double-checked lock, and subclasses supply it through
 * createComponentManager.
 */
package unnamed;

import android.os.Bundle;

public class HiltActivityBase extends BaseActivity implements ComponentHolder3 {
    private ComponentHelper componentHelper;
    /**
     * Volatile so the lock-free first read in componentManager never sees a partly built holder.
     */
    private volatile ActivityComponentHolder componentManager;
    private final Object lock = new Object();
    public boolean injected = false;

    public HiltActivityBase() {
        // Registered in the constructor so the listener is already in place when the activity's
        // context becomes available.
        addOnContextAvailableListener(new LifecycleCallbackTask(this, 6, null));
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
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The helper is stored in a field so onDestroy can clear the same instance; extras are
        // passed only when needsExtras returns true.
        if ((componentHelper = componentManager().newHelper()).needsExtras()) {
            componentHelper.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ComponentHelper componentHelper = this.componentHelper;
        // Null when onCreate never got as far as assigning the helper, in which case there is
        // nothing to clear.
        if (componentHelper != null) {
            componentHelper.clear();
        }
    }

    @Override
    public final ActivityComponentHolder componentManager() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected ActivityComponentHolder createComponentManager() {
        throw null;
    }
}
