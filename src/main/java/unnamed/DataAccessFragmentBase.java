/*
 * A fragment base that, on attach, wraps its context in a ComponentContextWrapper2, initializes a
 * lazily created ComponentManager and runs a one-time injection step. getContext returns that
 * wrapper instead of the raw context, and the ViewModel factory is wrapped through HiltUtils. Both
 * onAttach overloads follow the same order: context first, then manager initialization, then
 * injection.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import com.google.android.apps.healthdata.data.ui.dataaccess.DataAccessFragment;

/** Base of {@link DataAccessFragment} that wraps its context and sets up its component on attach. */
public class DataAccessFragmentBase extends BaseFragment3 implements ComponentHolder3 {
    private ContextWrapper baseContext;
    private boolean disableGetContext = false;
    private volatile ComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    /**
     * Double-checked creation: the volatile field lets the unlocked read see a fully built
     * manager, and the lock stops two threads from each creating one.
     */
    @Override
    public final ComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected ComponentManager createComponentManager() {
        throw null;
    }

    /**
     * Builds the wrapper once and records the context-fix flag at that moment, so later attaches
     * reuse the first wrapper.
     */
    private void initializeContext() {
        if (baseContext == null) {
            baseContext = new ComponentContextWrapper2(super.getContext(), this);
            disableGetContext = HiltUtils.isGetContextFixEnabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeContext();
        componentManager().initialize();
        inject();
    }

    protected final void inject() {
        if (!injected) {
            injected = true;
            generatedComponent();
            DataAccessFragment fragment = (DataAccessFragment) this;
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = baseContext;
        // A repeat attach must come from the same activity the kept wrapper belongs to; a
        // different activity fails this state check.
        HiltUtils.checkState(contextWrapper == null || ComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContext();
        componentManager().initialize();
        inject();
    }

    @Override
    public final ViewModelFactory getDefaultViewModelProviderFactory() {
        return HiltUtils.wrapFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // After detach, super.getContext() is null. The earlier wrapper is then returned only if
        // the fix flag was set when the wrapper was built; otherwise the result is null.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        initializeContext();
        return baseContext;
    }
}
