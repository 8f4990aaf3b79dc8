/*
 * Activity base that builds its dependency component once, on first use, and ties a per-activity
 * helper to the lifecycle: created in onCreate, cleared in onDestroy.
 */
package unnamed;

import android.os.Bundle;

public class BaseComponentActivity extends BaseActivity implements ComponentHolder3 {

    private volatile ActivityComponentHolder componentManager;
    private final Object componentLock = new Object();
    public boolean injected = false;
    private ComponentHelper lifecycleHelper;

    public BaseComponentActivity() {
        addOnContextAvailableListener(new LifecycleCallbackTask(this, 8, null));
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
        ComponentHelper c = componentManager().newHelper();
        lifecycleHelper = c;
        // Extras are supplied only when the helper asks for them.
        if (c.needsExtras()){
            lifecycleHelper.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ComponentHelper helper = lifecycleHelper;
        // lifecycleHelper stays null if onCreate never got as far as assigning it, so it is
        // checked first.
        if (helper != null) {
            helper.clear();
        }
    }

    @Override
    public final ActivityComponentHolder componentManager() {
        // Double-checked locking: the volatile field lets the unlocked read see a fully built
        // manager, and the second check under componentLock keeps two threads from each creating
        // one.
        if (componentManager == null) {
            synchronized (componentLock) {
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
