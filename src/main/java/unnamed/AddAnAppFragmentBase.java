/*
 * Gives AddAnAppFragment a context wrapper and a lazily built component manager, then injects it
 * once. Each onAttach overload calls super, builds the wrapper around the parent context,
 * initializes the component manager and runs inject, in that order. The Activity overload first
 * checks that any existing wrapper belongs to the same activity. getContext returns the wrapper in
 * place of the parent context.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import com.google.android.apps.healthdata.managedata.datasources.AddAnAppFragment;

public class AddAnAppFragmentBase extends BaseFragment3 implements ComponentHolder3 {
    private ContextWrapper contextWrapper;
    /**
     * Set from HiltUtils.isGetContextFixDisabled when the wrapper is built; while it is false,
     * getContext returns null whenever the parent context is null.
     */
    private boolean hiltContext = false;
    /**
     * Volatile so that the unlocked first check in componentManager sees an instance that another
     * thread has fully published.
     */
    private volatile ComponentManager componentManager;
    private final Object lock = new Object();
    private boolean injected = false;

    /**
     * Only the first call builds the wrapper; later calls keep it even if the parent context has
     * changed.
     */
    private final void ensureContextWrapper() {
        if (contextWrapper == null) {
            Context parentContext = super.getContext();
            contextWrapper = new ComponentContextWrapper2(parentContext, this);
            hiltContext = HiltUtils.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final ViewModelFactory getDefaultViewModelProviderFactory() {
        return HiltUtils.wrapFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The fragment must not be attached again to a different activity.
        ContextWrapper contextWrapper = this.contextWrapper;
        // Passes on the first attach, when no wrapper exists yet, or when the existing wrapper
        // resolves to this same activity.
        HiltUtils.checkState((contextWrapper == null
                || ComponentManager.findActivity(contextWrapper) == activity),
                "onAttach called multiple times with different Context! Hilt Fragments "
                        + "should not be retained.");
        ensureContextWrapper();
        // The wrapper is built before the manager is initialized and inject runs, so getContext
        // already returns it by then.
        componentManager().initialize();
        inject();
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    // Overridden by the fragment subclass.
    protected ComponentManager createComponentManager() {
        throw null;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        componentManager().initialize();
        inject();
    }

    // Lazily creates the component manager, guarded by double-checked locking.
    @Override
    public final ComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected final void inject() {
        // The flag limits injection to one run, although every onAttach call reaches it.
        if (!injected) {
            injected = true;
            generatedComponent();
            AddAnAppFragment fragment = (AddAnAppFragment) this;
        }
    }

    @Override
    public Context getContext() {
        if (super.getContext() == null && !hiltContext) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }
}
