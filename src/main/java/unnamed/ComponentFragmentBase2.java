/*
 * Sets a fragment up with its dependency component when it attaches and replaces its Context with
 * a ComponentContextWrapper2. Both onAttach overloads wrap the context first, initialize the
 * manager second and inject last; once injected is true, later attaches skip injection. The
 * default view-model factory is the superclass factory passed through
 * HiltUtils.getFragmentFactory.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

class ComponentFragmentBase2 extends BaseFragment3 implements ComponentHolder3 {
    /**
     * volatile so threads on the unlocked path see the fully built manager written inside the
     * synchronized block.
     */
    private volatile ComponentManager componentManager;
    private ContextWrapper contextWrapper;
    private boolean contextInjected = false;
    private final Object lock = new Object();
    private boolean injected = false;

    public ComponentFragmentBase2() {
    }

    private final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = new ComponentContextWrapper2(super.getContext(), this);
            this.contextInjected = HiltUtils.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final ViewModelFactory getDefaultViewModelProviderFactory() {
        return HiltUtils.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper viewContext = this.contextWrapper;
        // Rejects an attach to a different activity than the existing wrapper's; a first attach
        // has no wrapper and always passes.
        HiltUtils.checkState(viewContext == null || ComponentManager.findActivity(viewContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureContextWrapper();
        this.componentManager().initialize();
        this.inject();
    }

    @Override
    public final ComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null)
                    this.componentManager = this.createComponentManager();

            }
        }
        return this.componentManager;
    }


    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    protected ComponentManager createComponentManager()
    {
        // The base version throws NullPointerException, so only a subclass override lets
        // componentManager() succeed.
        throw null;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.ensureContextWrapper();
        this.componentManager().initialize();
        this.inject();
    }

    protected final void inject() {
        if (!this.injected) {
            this.injected = true;
            this.generatedComponent();
            RequestAdditionalPermissionsFragment fragment = (RequestAdditionalPermissionsFragment) this;
        }
    }

    @Override
    public Context getContext() {
        // Before any attach the host context is null and the flag is still false, so this returns
        // null instead of wrapping null.
        if (super.getContext() == null && !this.contextInjected)
            return null;
        this.ensureContextWrapper();
        return this.contextWrapper;
    }
}
