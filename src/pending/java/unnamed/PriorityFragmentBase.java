/*
 * Sets up the priority fragment for component injection. On attach it lazily wraps the host
 * context in a ComponentContextWrapper2, builds the component manager under a lock the first time
 * it is asked for, initializes it and injects once. Both onAttach overloads run those three steps
 * in that order. getContext and onGetLayoutInflater return wrapped contexts, so inflated views
 * resolve through the component.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

class PriorityFragmentBase extends BaseDialogFragment implements ComponentHolder3 {

    private boolean disableGetContextFix;

    private ContextWrapper contextWrapper;

    /**
     * Paired with componentManagerLock for double-checked creation; volatile so readers outside
     * the lock see a finished manager.
     */
    private volatile ComponentManager componentManager;
    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    public PriorityFragmentBase() {
        this.disableGetContextFix = false;
    }

    private final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = new ComponentContextWrapper2(context, this);
            // Taken when the wrapper is first built and consulted by getContext from then on.
            this.disableGetContextFix = HiltUtils.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final ViewModelFactory getDefaultViewModelProviderFactory() {
        return HiltUtils.wrapFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // The first attach passes because the wrapper is still null; a later attach to another
        // activity fails.
        HiltUtils.checkState(contextWrapper == null || ComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        componentManager().initialize();
        injectOnce();
    }

    protected ComponentManager createComponentManager() {
        // Throws NullPointerException, so componentManager() succeeds only in a subclass that
        // overrides this.
        throw null;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    protected final void injectOnce() {
        if (!this.injected) {
            // Set before the component is fetched, so a repeated attach never injects again.
            this.injected = true;
            generatedComponent();
            // The cast throws ClassCastException unless this object is a PriorityFragment.
            PriorityFragment priorityFragment = (PriorityFragment) this;
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
        return localInflater.cloneInContext(new ComponentContextWrapper2(localInflater, this));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        componentManager().initialize();
        injectOnce();
    }

    @Override
    public Context getContext() {
        // When detached this returns null as a plain fragment would, unless the HiltUtils flag
        // disables that.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }
}
