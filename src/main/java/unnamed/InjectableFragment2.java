/*
 * Fragment base that supplies a dependency component and hands out a context wrapped around that
 * component. Both onAttach overloads build the wrapper once, get the component manager (created
 * lazily under double-checked locking), initialize it and inject once. The Activity overload first
 * checks that any existing wrapper belongs to the same activity. getContext returns the wrapper
 * instead of the base context, and view-model factories are wrapped by HiltUtils.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

class InjectableFragment2 extends BaseFragment3 implements ComponentHolder3 {
    private ContextWrapper contextWrapper;
    /**
     * volatile so the unsynchronized first read in componentManager sees a fully assigned manager
     * written by another thread.
     */
    private volatile ComponentManager componentManager;
    private boolean contextInitialized = false;
    private final Object lock = new Object();
    private boolean injected = false;

    public InjectableFragment2() {}

    private final void initContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = new ComponentContextWrapper2(super.getContext(), this);
            // Records whether a base context existed when the wrapper was made; getContext uses
            // this flag.
            this.contextInitialized = HiltUtils.hasContext(super.getContext());
        }
    }

    @Override
    public final ViewModelFactory getDefaultViewModelProviderFactory() {
        return HiltUtils.wrapFactory(this, super.createViewModelFactory());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Rejects reattachment to a different activity, where the existing wrapper would still
        // point at the old one.
        HiltUtils.checkState(contextWrapper == null || ComponentManager.getActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        componentManager().initialize();
        inject();
    }

    @Override
    public final ComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    protected ComponentManager createComponentManager() {
        throw null;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        componentManager().initialize();
        inject();
    }

    // Runs once: creates the component and checks that this is the concrete fragment.
    protected final void inject() {
        if (!this.injected) {
            this.injected = true;
            generatedComponent();
            HomeBannerContainerFragment fragment = (HomeBannerContainerFragment) this;
        }
    }

    @Override
    public Context getContext() {
        // With no base context and no earlier initialization there is nothing to wrap, so null is
        // returned instead of building a wrapper.
        if (super.getContext() == null && !this.contextInitialized) {
            return null;
        }
        initContext();
        return this.contextWrapper;
    }
}
