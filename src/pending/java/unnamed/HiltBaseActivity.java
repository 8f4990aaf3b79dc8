package unnamed;

import android.os.Bundle;

public class HiltBaseActivity extends BaseActivity implements ComponentHolder3
{
    private volatile ActivityComponent component;
    private final Object componentLock = new Object();
    private LifecycleBinder componentManager;
    public boolean injected;
    
    public HiltBaseActivity() {
        super();
        this.injected = false;
        this.addOnContextAvailableListener(new LifecycleCallbackTask(this, 7, null));
    }
    
    @Override
    public final LayoutInflaterFactory getLayoutInflaterFactory() {
        return HiltUtils.wrapActivityInflater(this, super.getLayoutInflaterFactory());
    }
    
    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }
    
    protected void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        // The binder is stored even when it is disabled, so onDestroy can still release it. It is
        // registered with the lifecycle only when enabled.
        if ((this.componentManager = this.componentManager().createBinder()).isEnabled()) {
            this.componentManager.register(this.getLifecycle());
        }
    }
    
    protected void onDestroy() {
        super.onDestroy();
        final LifecycleBinder componentManager = this.componentManager;
        // The binder is null when onDestroy runs without onCreate having assigned it.
        if (componentManager != null) {
            componentManager.release();
        }
    }
    
    /**
     * Double-checked locking. The volatile field lets other threads see the finished component,
     * and createComponent runs at most once per activity.
     */
    @Override
    public final ActivityComponent componentManager() {
        if (this.component == null) {
            synchronized (this.componentLock) {
                if (this.component == null) {
                    this.component = this.createComponent();
                }
            }
        }
        return this.component;
    }
    
    /**
     * Subclasses must override this, because this version always throws NullPointerException.
     */
    protected ActivityComponent createComponent() {
        throw null;
    }
}
