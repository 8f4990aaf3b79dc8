/*
 * Base fragment that lazily builds a dependency component, injects it once on attach, and exposes
 * a context wrapper bound to this fragment. Both onAttach overloads build the wrapper if needed,
 * initialize the component manager, and call injectOnce, in that order. The component manager is
 * created at most once under a double-checked lock, and subclasses supply it through
 * createComponentManager. getContext hands out the wrapper in place of the host context.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

class FragmentComponentBaseCopy extends BaseFragment3 implements ComponentHolder3 {
    /**
     * Volatile so the lock-free first read in componentManager sees a fully published manager.
     */
    private volatile ComponentManager componentManager;
    private ContextWrapper contextWrapper;
    /**
     * Captured together with the wrapper; it lets getContext keep returning the wrapper when the
     * base context is null.
     */
    private boolean hasAppContext = false;
    private final Object componentLock = new Object();
    private boolean injected = false;

    public FragmentComponentBaseCopy() {}

    /**
     * Only the first call builds the wrapper and reads hasAppContext, so every later attach reuses
     * them.
     */
    private final void ensureContextWrapper() {
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = new ComponentContextWrapper2(context, this);
            hasAppContext = HiltUtils.hasAppContext(super.getContext());
        }
    }

    @Override
    public final ViewModelFactory getDefaultViewModelProviderFactory() {
        return HiltUtils.fragmentFactory(this, super.getDefaultFactory());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // Passes on the first attach or when the kept wrapper still resolves to this activity;
        // attaching to another activity throws, because the wrapper and component would still
        // refer to the old one.
        HiltUtils.checkState(wrapper == null || ComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        componentManager().initialize();
        injectOnce();
    }

    @Override
    public final ComponentManager componentManager() {
        // The outer check skips the lock once the manager exists; the inner check ensures only one
        // thread creates it.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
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
        ensureContextWrapper();
        componentManager().initialize();
        injectOnce();
    }

    protected final void injectOnce() {
        // Both onAttach overloads call this, and the flag limits injection to one run per
        // instance.
        if (!injected) {
            injected = true;
            generatedComponent();
            // The cast requires the instance to be a ComponentFragment; any other subclass gets a
            // ClassCastException on its first attach.
            ComponentFragment fragment = (ComponentFragment) this;
        }
    }

    @Override
    public Context getContext() {
        // Returns null only when there is no base context and no app context was recorded;
        // otherwise the wrapper is built if needed and returned.
        if (super.getContext() == null && !hasAppContext) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }
}
