/*
 * Builds its component manager on first use and hands out a wrapped context. Both attach overloads
 * create the context wrapper, make sure the component manager is initialized and run injection.
 * Injection runs at most once per instance, because the injected flag is set before any work that
 * could fail.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import com.google.android.apps.healthdata.data.ui.entrydetails.DataEntryDetailsFragment;

/**
 * Fragment base that lazily creates its component manager and wraps its context.
 */
public class InjectableFragment extends BaseFragment3 implements ComponentHolder3 {
    private ContextWrapper contextWrapper;
    private volatile ComponentManager componentManager;
    /**
     * Guards the one-time creation of componentManager across threads.
     */
    private final Object componentLock = new Object();
    private boolean injected = false;
    /**
     * Fixed the first time the wrapper is made; it lets getContext return the wrapper even once
     * the base context is gone.
     */
    private boolean baseContextEnabled = false;

    private void initContext() {
        if (contextWrapper == null) {
            // The wrapper and the flag are set together, once. Later calls keep the first base
            // context even if super's context changes.
            contextWrapper = new ComponentContextWrapper2(super.getContext(), this);
            baseContextEnabled = HiltUtils.hasBaseContext(super.getContext());
        }
    }

    @Override
    public ViewModelFactory getDefaultViewModelProviderFactory() {
        return HiltUtils.wrapFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Fragments can be attached more than once, but the context should be the same.
        HiltUtils.checkState(contextWrapper == null
                || ComponentManager.unwrapActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments " +
                "should not be retained.");

        initContext();
        componentManager().ensureInitialized();
        inject();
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
        initContext();
        componentManager().ensureInitialized();
        inject();
    }

    protected final void inject() {
        // The flag is set before the component is fetched and the type is checked, so a failure
        // here is not retried on a later attach.
        if (!injected) {
            injected = true;
            generatedComponent();
            // Fails fast when this base is not the entry details fragment.
            DataEntryDetailsFragment fragment = (DataEntryDetailsFragment) this;
        }
    }

    @Override
    public Context getContext() {
        // baseContextEnabled can only be true after initContext has run, so the wrapper already
        // exists whenever that branch is skipped.
        if (super.getContext() == null && !baseContextEnabled) {
            return null;
        }
        initContext();
        return contextWrapper;
    }

    @Override
    public final ComponentManager componentManager() {
        // Double-checked locking on the volatile field, so createComponentManager runs at most
        // once even under concurrent calls.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }
}
