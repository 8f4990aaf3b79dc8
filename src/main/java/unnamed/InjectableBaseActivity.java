/*
 * Activity base that creates its component holder lazily on first use, and in onCreate gets a
 * lifecycle helper from it, passing the default view-model creation extras when the helper is
 * active; onDestroy releases that helper.
 */
package unnamed;

import android.os.Bundle;

public class InjectableBaseActivity extends BaseActivity implements ComponentHolder3 {
    private ComponentHelper componentLifecycle;
    private volatile ActivityComponentHolder component;
    private final Object componentLock = new Object();
    public boolean injected = false;

    public InjectableBaseActivity() {
        addOnContextAvailableListener(new LifecycleCallbackTask(this, 4, null));
    }

    @Override
    public final ViewModelFactory getDefaultViewModelProviderFactory() {
        return HiltUtils.activityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }


    /**
     * The base version throws NullPointerException, so a subclass must override it before
     * componentManager() is first called.
     */
    protected ActivityComponentHolder createComponent() {
        throw null;
    }

    @Override
    public final ActivityComponentHolder componentManager() {
        // Double-checked locking on the volatile field keeps one component even when several
        // threads call this at once.
        if (this.component == null) {
            synchronized (this.componentLock) {
                if (this.component == null) {
                    this.component = this.createComponent();
                }
            }
        }

        return this.component;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        componentLifecycle = componentManager().newHelper();

        if (componentLifecycle.isActive()) {
            componentLifecycle.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();

        if (componentLifecycle != null) {
            componentLifecycle.release();
        }
    }
}
