/*
 * Wires a Hilt component into a dialog fragment's lifecycle. On attach it wraps the context,
 * initializes a lazily created component manager and injects once. getContext and
 * onGetLayoutInflater hand out the wrapped context, so views inflated here see the component. The
 * manager comes from createComponentManager, which throws unless a subclass overrides it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

class InjectedFragmentBase extends BaseDialogFragment implements ComponentHolder3 {
    private ContextWrapper contextWrapper;
    private volatile ComponentManager componentManager;
    private boolean contextReady = false;
    private final Object lock = new Object();
    private boolean injected = false;

    public InjectedFragmentBase() {}

    /**
     * The wrapper is created only on the first call, so later calls keep the context captured
     * then. It also records the flag that lets getContext return the wrapper while the base
     * context is null.
     */
    private final void getScope() {
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = new ComponentContextWrapper2(context, this);
            this.contextReady = HiltUtils.isGetContextFixDisabled(super.getContext());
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
        // A repeat attach must come from the same activity as the existing wrapper; otherwise
        // checkState fails.
        HiltUtils.checkState(contextWrapper == null || ComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        getScope();
        componentManager().initialize();
        injectOnce();
    }

    @Override
    public final ComponentManager componentManager() {
        // Double-checked locking. The volatile field makes a manager created on one thread visible
        // to the others, and the lock limits createComponentManager to a single call.
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    protected ComponentManager createComponentManager() {
        throw null;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    protected final void injectOnce() {
        // The flag lets both onAttach variants run in turn while injecting only on the first. The
        // cast succeeds only when this object is a DisconnectDialogFragment.
        if (!this.injected) {
            this.injected = true;
            generatedComponent();
            DisconnectDialogFragment disconnectDialogFragment = (DisconnectDialogFragment) this;
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(new ComponentContextWrapper2(onGetLayoutInflater, this));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        getScope();
        componentManager().initialize();
        injectOnce();
    }

    @Override
    public Context getContext() {
        // Returns null while the base context is null unless the recorded flag is set. Otherwise
        // getScope runs first, so the wrapper exists before it is returned.
        if (super.getContext() != null || this.contextReady) {
            getScope();
            return this.contextWrapper;
        }
        return null;
    }
}
