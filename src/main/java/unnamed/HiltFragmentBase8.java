/*
 * Base dialog fragment that lazily creates a single ComponentManager through the subclass hook
 * createComponentManager and wraps its context and layout inflater in ComponentContextWrapper2.
 * Both onAttach overloads set up the wrapped context, initialize the component manager and then
 * trigger a one-time injection, in that order.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

class HiltFragmentBase8 extends BaseDialogFragment implements ComponentHolder3 {
    /**
     * volatile, so the double-checked locking in componentManager() publishes a fully built
     * manager to other threads.
     */
    private volatile ComponentManager componentManager;
    private final Object componentLock = new Object();
    private ContextWrapper wrappedContext;
    /**
     * Records whether the base context was ready when the wrapper was built; when true, getContext
     * keeps returning the wrapper after the base context becomes null.
     */
    private boolean contextReady = false;
    private boolean injected = false;

    public HiltFragmentBase8() {}

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(new ComponentContextWrapper2(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A re-attach must unwrap to the same activity as the wrapper built earlier; the first
        // attach passes because the wrapper is still null at that point.
        HiltUtils.checkState(wrappedContext == null || ComponentManager.unwrapActivity(wrappedContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        componentManager().initialize();
        HiltFragmentBase8.this.injectIfNecessary();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        componentManager().initialize();
        HiltFragmentBase8.this.injectIfNecessary();
    }

    @Override
    public Context getContext() {
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        initializeComponentContext();
        return wrappedContext;
    }

    private void initializeComponentContext() {
        // Built once from the first base context; later calls keep the same wrapper even if the
        // base context changes.
        if (wrappedContext == null) {
            wrappedContext = new ComponentContextWrapper2(super.getContext(), this);
            contextReady = HiltUtils.isContextReady(super.getContext());
        }
    }

    @Override
    public final ViewModelFactory getDefaultViewModelProviderFactory() {
        return HiltUtils.wrapInflaterFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final ComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentLock){
                if(componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected ComponentManager createComponentManager() {
        throw null;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    protected final void injectIfNecessary() {
        // The flag limits injection to a single run even when both onAttach overloads fire.
        if (!injected){
            injected = true;
            generatedComponent();
            // The cast checks that this instance is the expected fragment subclass.
            HiltDialogFragment fragment = (HiltDialogFragment) HiltFragmentBase8.this;
        }
    }
}
