package unnamed;

import android.os.Bundle;

public class BaseComponentActivity extends BaseActivity implements htb {

    /**
     * This is volatile so that the double-checked locking in b() publishes a fully built manager
     * to other threads.
     */
    private volatile hrx componentManager;
    private final Object componentLock = new Object();
    public boolean injected = false;
    private hsn lifecycleHelper;

    public BaseComponentActivity() {
        p(new LifecycleCallbackTask(this, 8, null));
    }

    @Override
    public final agi M() {
        return hcb.H(this, super.M());
    }

    @Override
    public final Object aH() {
        return b().aH();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        hsn c = b().c();
        lifecycleHelper = c;
        if (c.c()){
            lifecycleHelper.b(N());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        hsn helper = lifecycleHelper;
        // The helper is null if onCreate never stored it.
        if (helper != null) {
            helper.a();
        }
    }

    /**
     * Creates the manager at most once, on first use, even with concurrent callers.
     */
    @Override
    public final hrx b() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Subclasses must override this. The base version throws NullPointerException.
     */
    protected hrx createComponentManager() {
        throw null;
    }

}
