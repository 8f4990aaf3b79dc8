/*
 * A base fragment that wraps its context in a component-aware wrapper, creates a component manager
 * lazily, and injects once on the first attach. Both onAttach overloads keep the same order:
 * ensure the wrapped context, initialize the manager, then inject. Once a wrapper exists,
 * getContext returns it in place of the raw context.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

class HiltBaseFragment extends BaseFragment3 implements ComponentHolder3
{
    private ContextWrapper contextWrapper;
    private boolean contextInitialized;
    private volatile ComponentManager componentHolder;
    private final Object componentLock;
    private boolean injected;
    
    public HiltBaseFragment() {
        super();
        this.contextInitialized = false;
        this.componentLock = new Object();
        this.injected = false;
    }
    
    /**
     * The wrapper is built only once. contextInitialized keeps the result of
     * HiltUtils.isHiltContext for the base context, which getContext consults when no base context
     * is available.
     */
    private final void ensureContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = new ComponentContextWrapper2(super.getContext(), this);
            this.contextInitialized = HiltUtils.isHiltContext(super.getContext());
        }
    }
    
    @Override
    public final ViewModelFactory getDefaultViewModelProviderFactory() {
        return HiltUtils.wrapFragmentInflater(this, super.getLayoutInflaterFactory());
    }
    
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        final ContextWrapper contextWrapper = this.contextWrapper;
        // The first attach passes this check because the wrapper is still null. A later attach to
        // a different activity fails it.
        HiltUtils.checkState(contextWrapper == null || ComponentManager.unwrapActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureContext();
        this.componentManager().initialize();
        this.injectOnce();
    }
    
    public final ComponentManager componentManager() {
        if (this.componentHolder == null) {
            synchronized (this.componentLock) {
                if (this.componentHolder == null) {
                    this.componentHolder = this.createComponentManager();
                }
            }
        }
        return this.componentHolder;
    }
    
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }
    
    public void onAttach(final Context context) {
        super.onAttach(context);
        this.ensureContext();
        this.componentManager().initialize();
        this.injectOnce();
    }
    
    protected ComponentManager createComponentManager() {
        throw null;
    }
    
    protected final void injectOnce() {
        // The flag is set before generatedComponent runs, so injection is not retried on later
        // attaches even if that call throws.
        if (!this.injected) {
            this.injected = true;
            this.generatedComponent();
            OnboardingFragment fragment = (OnboardingFragment) this;
        }
    }
    
    public Context getContext() {
        // Returns null only when there is no base context and no wrapper was ever made. Otherwise
        // it returns the wrapper, building it on demand.
        if (super.getContext() == null && !this.contextInitialized) {
            return null;
        }
        this.ensureContext();
        return this.contextWrapper;
    }
}
