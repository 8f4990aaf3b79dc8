package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import com.google.android.apps.healthdata.managedata.datasources.AddAnAppFragment;

public class AddAnAppFragmentBase extends BaseFragment3 implements htb {
    private ContextWrapper contextWrapper;
    private boolean hiltContext = false;
    /**
     * volatile lets the unlocked first read in b() see a fully built manager.
     */
    private volatile hsh componentManager;
    private final Object lock = new Object();
    private boolean injected = false;

    /**
     * Creates the wrapper only once; hiltContext is recorded from the same parent context.
     */
    private final void ensureContextWrapper() {
        if (contextWrapper == null) {
            Context parentContext = super.w();
            contextWrapper = new hsq(parentContext, this);
            hiltContext = hcb.K(super.w());
        }
    }

    @Override
    public final agi M() {
        return hcb.I(this, super.M());
    }

    @Override
    public void U(Activity activity) {
        super.U(activity);
        // The fragment must not be attached again to a different activity.
        ContextWrapper contextWrapper = this.contextWrapper;
        hcb.E((contextWrapper == null
                || hsh.d(contextWrapper) == activity),
                "onAttach called multiple times with different Context! Hilt Fragments "
                        + "should not be retained.");
        ensureContextWrapper();
        b().e();
        inject();
    }

    @Override
    public final Object aH() {
        return b().aH();
    }

    // Overridden by the fragment subclass.
    protected hsh createComponentManager() {
        // throw null raises NullPointerException whenever a subclass does not override this.
        throw null;
    }

    @Override
    public void f(Context context) {
        super.f(context);
        ensureContextWrapper();
        b().e();
        inject();
    }

    // Lazily creates the component manager, guarded by double-checked locking.
    @Override
    public final hsh b() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * The flag limits injection to one run, although both U and f call it.
     */
    protected final void inject() {
        if (!injected) {
            injected = true;
            aH();
            AddAnAppFragment fragment = (AddAnAppFragment) this;
        }
    }

    @Override
    public Context w() {
        // Returns null only when there is no parent context and hiltContext is false; otherwise
        // the wrapper is created on demand.
        if (super.w() == null && !hiltContext) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }
}
