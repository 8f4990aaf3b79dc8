/*
 * Fragment base with injection wiring. Attaching wraps the host context in a
 * ComponentContextWrapper2, ensures the lazily created component manager and injects once. From
 * then on getContext hands out the cached wrapper. It does not override the layout inflater.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

class HiltFragment extends BaseFragment3 implements ComponentHolder3 {
    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    private ContextWrapper wrappedContext;
    private boolean isRootContext = false;

    public HiltFragment() {}

    /**
     * Null before attachment unless the context was found to be a root context. After that, the
     * wrapper built on first use is returned each time.
     */
    @Override
    public Context getContext() {
        // Not attached to a host yet
        if (super.getContext() == null && !this.isRootContext) {
            return null;
        }
        ensureContext();
        return wrappedContext;
    }

    private void ensureContext() {
        if (wrappedContext == null) {
            wrappedContext = new ComponentContextWrapper2(super.getContext(), this);
            isRootContext = HiltUtils.checkRootContext(super.getContext());
        }
    }

    @Override
    public final ViewModelFactory getDefaultViewModelProviderFactory() {
        return HiltUtils.wrapFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        ContextWrapper contextWrapper = wrappedContext;
        // When a wrapper already exists, the newly attached activity must be the one it wraps.
        // Attaching to another activity fails this check.
        HiltUtils.checkState(
                contextWrapper == null || ComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        ensureContext();
        componentManager().initialize();
        injectOnce();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        componentManager().initialize();
        injectOnce();
    }

    private volatile ComponentManager componentManager;
    private final Object lock = new Object();
    private boolean injected = false;

    /**
     * Setting the flag first means the two attach overloads together inject only once.
     */
    protected final void injectOnce() {
        if (!injected) {
            injected = true;
            generatedComponent();
            DateNavigationFragment fragment = (DateNavigationFragment) this;
        }
    }

    protected ComponentManager createComponentManager() {
        throw null;
    }

    /**
     * The volatile field and a second null check under the lock give one manager even if two
     * threads ask at once.
     */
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

}
