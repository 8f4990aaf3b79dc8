/*
 * Dialog fragment base that lets a fragment reach a dependency injection component. On attach it
 * wraps the host context in a ComponentContextWrapper2, makes sure the component manager exists
 * and injects once. After that, getContext and the cloned layout inflater hand out the wrapped
 * context, so code using them can reach the component. The manager is created lazily and kept for
 * the fragment's lifetime.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

class HiltComponentFragment extends BaseDialogFragment implements ComponentHolder3 {
    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    private ContextWrapper wrappedContext;
    private boolean isRootContext = false;

    public HiltComponentFragment() {}

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater original = super.onGetLayoutInflater(savedInstanceState);
        return original.cloneInContext(new ComponentContextWrapper2(original, this));
    }

    /**
     * Returns null before attachment unless the context was found to be a root context. Otherwise
     * it returns the wrapper built on first use, which stays cached.
     */
    @Override
    public Context getContext() {
        // Not attached to a host yet
        if (super.getContext() == null && !this.isRootContext) {
            return null;
        }
        getScope();
        return wrappedContext;
    }

    private void getScope() {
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
        // With a wrapper already cached, the activity now being attached must be the one it wraps.
        // Attaching to a different activity fails this check.
        HiltUtils.checkState(
                contextWrapper == null || ComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        getScope();
        componentManager().initialize();
        injectOnce();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        getScope();
        componentManager().initialize();
        injectOnce();
    }

    private volatile ComponentManager componentManager;
    private final Object lock = new Object();
    private boolean injected = false;

    /**
     * The flag is set before generatedComponent runs, so a second attach does not inject again.
     */
    protected final void injectOnce() {
        if (!injected) {
            injected = true;
            generatedComponent();
            PeriodDialogFragment fragment = (PeriodDialogFragment) this;
        }
    }

    protected ComponentManager createComponentManager() {
        throw null;
    }

    /**
     * Double-checked locking. The volatile field lets callers skip the lock once it is set, and
     * the recheck under the lock keeps two threads from each creating a manager.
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
