/*
 * Same attach sequence as HiltRecentDataAccessFragment, here for a fragment typed as
 * RecentDataAccessHomeFragment: on attach it wraps the host context, lazily creates and
 * initializes a component manager, and requests the generated component once. Its default view
 * model factory is built from the layout inflater factory instead of the default view model
 * factory.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

class HiltRecentDataAccessFragmentBase extends BaseFragment3 implements ComponentHolder3 {
    private ContextWrapper contextWrapper;
    private boolean contextDisabled;
    private final Object componentLock;
    private boolean injected;
    private volatile ComponentManager componentManager;

    public HiltRecentDataAccessFragmentBase() {
        this.contextDisabled = false;
        this.componentLock = new Object();
        this.injected = false;
    }

    private void initContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = new ComponentContextWrapper2(super.getContext(), this);
            this.contextDisabled = HiltUtils.isDisabled(super.getContext());
        }
    }

    @Override
    public final ViewModelFactory getDefaultViewModelProviderFactory() {
        // Wraps super.getLayoutInflaterFactory through HiltUtils and returns that result as the
        // default factory.
        return HiltUtils.wrapLayoutInflater(this, super.getLayoutInflaterFactory());
    }

    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        final ContextWrapper contextWrapper = this.contextWrapper;
        // Attaching again with a different activity fails this check, because the wrapper made on
        // the first attach would still point at the old context.
        HiltUtils.checkState(contextWrapper == null || ComponentManager.unwrapActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContext();
        this.componentManager().initialize();
        this.injectOnce();
    }

    @Override
    public final ComponentManager componentManager() {
        // Double-checked locking on componentLock, with the volatile field, creates exactly one
        // manager even if first calls race.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    protected ComponentManager createComponentManager() {
        throw null;
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        this.initContext();
        this.componentManager().initialize();
        this.injectOnce();
    }

    protected final void injectOnce() {
        // Guards the component request so that a second onAttach overload on the same instance
        // does not repeat it.
        if (!this.injected) {
            this.injected = true;
            this.generatedComponent();
            final RecentDataAccessHomeFragment obj = (RecentDataAccessHomeFragment)this;
        }
    }

    @Override
    public Context getContext() {
        // Null only while detached with the disabled flag false; any other case returns the lazily
        // built wrapper.
        if (super.getContext() == null && !this.contextDisabled) {
            return null;
        }
        this.initContext();
        return this.contextWrapper;
    }
}
