/*
 * A base activity that lazily creates one component holder per instance and exposes the generated
 * component through it. Between onCreate and onDestroy it ties a binder from that holder to the
 * activity lifecycle. Subclasses supply the holder by overriding createComponent.
 */
package unnamed;

import android.os.Bundle;

public class HiltBaseActivity extends BaseActivity implements ComponentHolder3
{
    private volatile ActivityComponentHolder component;
    private final Object componentLock = new Object();
    private ComponentHelper componentManager;
    public boolean injected;
    
    public HiltBaseActivity() {
        super();
        this.injected = false;
        this.addOnContextAvailableListener(new LifecycleCallbackTask(this, 7, null));
    }
    
    @Override
    public final ViewModelFactory getDefaultViewModelProviderFactory() {
        return HiltUtils.activityFactory(this, super.getDefaultViewModelProviderFactory());
    }
    
    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }
    
    protected void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        // The binder is stored even when it is disabled, so onDestroy releases whatever
        // createBinder returned. Only an enabled binder is registered with the lifecycle.
        if ((this.componentManager = this.componentManager().createBinder()).isEnabled()) {
            this.componentManager.register(this.getLifecycle());
        }
    }
    
    protected void onDestroy() {
        super.onDestroy();
        final ComponentHelper componentManager = this.componentManager;
        if (componentManager != null) {
            componentManager.release();
        }
    }
    
    @Override
    public final ActivityComponentHolder componentManager() {
        // Double-checked locking: the volatile field lets the unlocked read see a fully built
        // holder, and the lock keeps createComponent to a single run.
        if (this.component == null) {
            synchronized (this.componentLock) {
                if (this.component == null) {
                    this.component = this.createComponent();
                }
            }
        }
        return this.component;
    }
    
    protected ActivityComponentHolder createComponent() {
        throw null;
    }
}
