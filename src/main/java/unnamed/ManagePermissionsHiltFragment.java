/*
 * A fragment base that supplies a component-backed context and injects itself when attached. Both
 * onAttach overloads wrap the context once, attach the component manager and run inject. The
 * component manager is built once under a lock. inject runs at most once and checks by cast that
 * the instance is a ManagePermissionsFragment. The default view model factory is wrapped so that
 * view models come from the component.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import com.google.android.apps.healthdata.permissions.ui.managepermissions.phone.ManagePermissionsFragment;

public class ManagePermissionsHiltFragment extends BaseFragment3 implements ComponentHolder3 {
    /**
     * volatile so that the unlocked null check in componentManager sees a fully built manager
     * published by another thread.
     */
    private volatile ComponentManager componentManager;
    private ContextWrapper contextWrapper;
    private boolean disableGetContext = false;
    private final Object componentLock = new Object();
    private boolean injected = false;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // A kept wrapper must belong to the same activity. Attaching to a different one fails the
        // check with the message shown, because a wrapper from an old activity would be reused.
        HiltUtils.checkState(contextWrapper == null || ComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        componentManager().attach();
        inject();
    }

    private final void initContext() {
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = new ComponentContextWrapper2(context, this);
            // Recorded once, with the wrapper, from the base context at first attach.
            this.disableGetContext = HiltUtils.shouldDisableGetContext(super.getContext());
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        componentManager().attach();
        inject();
    }

    @Override
    public Context getContext() {
        // Returns null while the fragment has no base context, unless shouldDisableGetContext was
        // true. In that case the wrapper is created or the kept one is returned.
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        }
        initContext();
        return this.contextWrapper;
    }

    protected ComponentManager createComponentManager() {
        throw null;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ComponentManager componentManager() {
        // Double-checked: the lock is taken only while the manager is null, and the second check
        // stops two threads from both creating one.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    protected final void inject() {
        // The flag makes repeated attach calls request the component only once.
        if (!this.injected) {
            this.injected = true;
            generatedComponent();
            // only checks that this fragment is a ManagePermissionsFragment
            ManagePermissionsFragment fragment = (ManagePermissionsFragment) this;
        }
    }

    @Override
    public final ViewModelFactory getDefaultViewModelProviderFactory() {
        // The base fragment's factory is passed to HiltUtils to be wrapped, not replaced.
        return HiltUtils.wrapViewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
