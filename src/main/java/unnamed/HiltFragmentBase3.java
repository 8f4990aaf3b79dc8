/*
 * Gives a fragment a component-aware context and a lazily created component manager, and sets both
 * up when the fragment attaches. Each onAttach overload builds the context wrapper, initializes
 * the component manager and then calls inject, in that order. getContext returns the wrapper
 * instead of the raw context. The wrapper, the attach flag and the injected flag are created once
 * and then kept for the life of the instance.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import com.google.android.apps.healthdata.data.ui.seriesentries.SeriesDataEntriesFragment;

public class HiltFragmentBase3 extends BaseFragment3 implements ComponentHolder3 {
    private volatile ComponentManager componentManager;

    private ContextWrapper contextWrapper;
    /**
     * True when HiltUtils.keepsContext approves the base context. getContext then still returns
     * the wrapper after the base context becomes null.
     */
    private boolean contextAttached = false;
    private final Object lock = new Object();
    private boolean injected = false;

    /**
     * Only the first call builds the wrapper. Later calls keep it, so it stays bound to the first
     * base context.
     */
    private void initContextWrapper() {
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = new ComponentContextWrapper2(context, this);
            contextAttached = HiltUtils.keepsContext(super.getContext());
        }
    }

    @Override
    public final ViewModelFactory getDefaultViewModelProviderFactory() {
        return HiltUtils.wrapFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // A second attach is accepted only when the existing wrapper's base context is the same
        // activity object.
        HiltUtils.checkState(wrapper == null || ComponentManager.baseContextOf(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initContextWrapper();
        componentManager().initialize();
        inject();
    }

    @Override
    public final ComponentManager componentManager() {
        // Double-checked locking. The volatile field makes a manager created inside the lock
        // visible to other threads, and the lock lets only one thread create it.
        if (componentManager == null) {
            synchronized (lock) {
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
        initContextWrapper();
        componentManager().initialize();
        inject();
    }

    protected final void inject() {
        // Both onAttach overloads reach this method, so the flag limits injection to the first
        // call.
        if (!injected) {
            injected = true;
            generatedComponent();
            SeriesDataEntriesFragment fragment = (SeriesDataEntriesFragment) this;
        }
    }

    @Override
    public Context getContext() {
        // Returns null only when there is no base context and the attach flag is false.
        if (super.getContext() == null && !contextAttached) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }
}
