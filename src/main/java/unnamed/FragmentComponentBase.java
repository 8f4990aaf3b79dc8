/*
 * Base fragment that lazily builds a dependency component, injects it once on attach, and hands
 * out a context wrapper bound to this fragment. Both onAttach overloads run the same sequence:
 * build the wrapper if needed, initialize the component manager, then injectOnce. componentManager
 * is created at most once behind a double-checked lock, and the actual creation is left to
 * createComponentManager in subclasses. getContext returns the wrapper rather than the raw host
 * context, so anything resolved through it sees this fragment's component.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

class FragmentComponentBase extends BaseFragment3 implements ComponentHolder3 {
    /**
     * Volatile so the unsynchronized first read in componentManager sees a fully constructed
     * manager once another thread has published it.
     */
    private volatile ComponentManager componentManager;
    private ContextWrapper contextWrapper;
    /**
     * Captured when the wrapper is built; getContext uses it to keep returning the wrapper even
     * when the base context is null.
     */
    private boolean hasAppContext = false;
    private final Object componentLock = new Object();
    private boolean injected = false;

    public FragmentComponentBase() {}

    /**
     * Builds the wrapper only on the first call, so later attaches reuse the same instance and
     * hasAppContext is read once, from the same base context.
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
        // The check passes on the first attach (no wrapper yet) or when the wrapper still resolves
        // to this activity; attaching to a different activity throws, because the kept wrapper and
        // component would still point at the old one.
        HiltUtils.checkState(wrapper == null || ComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        componentManager().initialize();
        injectOnce();
    }

    @Override
    public final ComponentManager componentManager() {
        // The first check avoids locking once the manager exists; the second, inside the lock,
        // ensures only one thread calls createComponentManager.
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
        // Both onAttach overloads call this, so the flag keeps injection to a single run per
        // instance.
        if (!injected) {
            injected = true;
            generatedComponent();
            // The cast requires the instance to be a RootFragment; any other subclass gets a
            // ClassCastException on its first attach.
            RootFragment fragment = (RootFragment) this;
        }
    }

    @Override
    public Context getContext() {
        // Returns null only when there is no base context and no app context was recorded;
        // otherwise it builds the wrapper on demand and returns it.
        if (super.getContext() == null && !hasAppContext) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }
}
