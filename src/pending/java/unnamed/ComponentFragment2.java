/*
 * Fragment base that creates its component manager on first use, wraps the host context, and runs
 * injection once on attach. Both onAttach overrides wrap the context, initialize the manager and
 * inject, in that order. The Activity variant first checks that any existing wrapper unwraps to
 * that same activity. getContext hands out the wrapper, or null when no host context is known.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

class ComponentFragment2 extends BaseFragment3 implements ComponentHolder3 {

    /**
     * Volatile, so the unlocked null check in componentManager sees a manager that another thread
     * has fully built.
     */
    private volatile ComponentManager component;

    private ContextWrapper contextWrapper;
    private boolean contextAvailable = false;
    private final Object lock = new Object();
    private boolean injected = false;

    /** Creates the component manager; subclasses provide the implementation. */
    protected ComponentManager createComponentManager() {
        throw null;
    }

    /**
     * Lazily wraps the host context.
     */
    private final void initContext() {
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = new ComponentContextWrapper2(context, this);
            // Read only once, together with the wrapper, and never reset. If it is true,
            // getContext keeps returning the wrapper even when the host context is null.
            contextAvailable = HiltUtils.isContextAvailable(super.getContext());
        }
    }

    public ComponentFragment2() {
    }

    @Override
    public Context getContext() {
        if (super.getContext() == null && !contextAvailable) {
            return null;
        }
        initContext();
        return contextWrapper;
    }

    @Override
    public final ViewModelFactory getDefaultViewModelProviderFactory() {
        return HiltUtils.wrapFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        initContext();
        componentManager().initialize();
        injectOnce();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Attaching again with a different activity fails here. The first attach passes because no
        // wrapper exists until initContext runs below.
        HiltUtils.checkState(
                contextWrapper == null
                        || ComponentManager.unwrap(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        componentManager().initialize();
        injectOnce();
    }

    @Override
    public final ComponentManager componentManager() {
        // Double-checked: only the first caller, holding the lock, creates the manager, and later
        // calls skip the lock entirely.
        if (component == null) {
            synchronized (lock) {
                if (component == null) {
                    component = createComponentManager();
                }
            }
        }
        return component;
    }

    /**
     * Runs the injection only once per instance.
     */
    protected final void injectOnce() {
        if (!injected) {
            // The flag is set before the component is fetched, so a reentrant call during the
            // fetch does not inject a second time.
            injected = true;
            generatedComponent();
            PermissionsInfoFragment componentFragment = (PermissionsInfoFragment) this;
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }
}
