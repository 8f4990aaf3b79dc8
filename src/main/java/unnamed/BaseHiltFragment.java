/*
 * Gives a fragment a lazily created component manager, a wrapped context and a one-time injection
 * step. Both onAttach overloads run the same order: build the context wrapper, initialize the
 * component manager, then inject. The Activity overload first checks that a repeat attach targets
 * the same activity as the existing wrapper. getContext hands out the wrapper rather than the
 * framework context, and generatedComponent delegates to the manager that componentManager creates
 * under a lock. InAppUpdatesFragment supplies that manager by overriding createComponentManager.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

class BaseHiltFragment extends BaseFragment3 implements ComponentHolder3 {

    protected ComponentManager createComponentManager() {

        throw null;
    }

    public BaseHiltFragment() {

    }

    @Override
    public void onAttach(Activity activity) {

        super.onAttach(activity);
        android.content.ContextWrapper contextWrapper = this.contextWrapper;
        // The wrapper survives across attaches, so it would stay tied to the first activity. The
        // check rejects an attach to a different activity; a first attach, with the wrapper still
        // null, always passes.
        HiltUtils.checkState(contextWrapper == null || ComponentManager.activityOf(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContext();
        componentManager().initialize();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeContext();
        componentManager().initialize();
        inject();
    }

    @Override
    public final ViewModelFactory getDefaultViewModelProviderFactory() {

        return HiltUtils.wrapFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public android.content.Context getContext() {
        // Returns the wrapper when the framework has a context, or when contextReady was set as
        // the wrapper was built; otherwise null.
        if (super.getContext() != null || this.contextReady) {
            initializeContext();
            return this.contextWrapper;
        }
        return null;
    }

    /**
     * Builds the wrapper only once and keeps it on later calls. That kept wrapper is what the
     * Activity overload of onAttach compares against.
     */
    private final void initializeContext() {
        if (this.contextWrapper == null) {
            android.content.Context context = super.getContext();
            this.contextWrapper = new ComponentContextWrapper2(context, this);
            this.contextReady = HiltUtils.isAppContext(super.getContext());
        }
    }

    /**
     * The injected flag makes injection run once per instance, even if both onAttach overloads
     * reach it. generatedComponent is called for its effect of building the component.
     */
    protected final void inject() {
        if (!this.injected) {
            this.injected = true;
            generatedComponent();
            InAppUpdatesFragment inAppUpdatesFragment = (InAppUpdatesFragment) this;
        }
    }

    /**
     * Double-checked locking: the volatile field lets the fast path read without the lock. The
     * second null check inside the lock keeps two threads from both creating a manager.
     */
    @Override
    public final ComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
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

    private volatile ComponentManager componentManager;
    private boolean contextReady;
    private ContextWrapper contextWrapper;
    private final Object componentLock = new Object();
    private boolean injected;
}
