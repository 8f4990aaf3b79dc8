package unnamed;

import android.os.Bundle;

public class InjectableBaseActivity extends BaseActivity implements ComponentManagerHolder {
    private ComponentLifecycle componentLifecycle;
    private volatile ComponentInstance component;
    private final Object componentLock = new Object();
    public boolean injected = false;

    public InjectableBaseActivity() {
        addContextAvailableListener(new InjectionListener(this, 4, null));
    }

    @Override
    public final LayoutInflaterFactory getLayoutInflaterFactory() {
        return HiltUtils.wrapActivityFactory(this, super.getLayoutInflaterFactory());
    }

    @Override
    public final Object getInjectedObject() {
        return getComponent().getInjectedObject();
    }


    protected ComponentInstance createComponent() {
        throw null;
    }

    @Override
    public final ComponentInstance getComponent() {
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

        componentLifecycle = getComponent().createLifecycle();

        if (componentLifecycle.isActive()) {
            componentLifecycle.bind(getCreationExtras());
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
