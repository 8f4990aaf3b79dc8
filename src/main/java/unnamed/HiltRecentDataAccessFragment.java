/*
 * Fragment base that supplies a dependency component. On attach it wraps the host context, lazily
 * creates a component manager, initializes it and requests the generated component once.
 * getContext returns the wrapper, so code using this fragment's context sees the component-aware
 * context. The manager itself comes from createComponentManager, which a subclass has to provide.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import com.google.android.apps.healthdata.recentdataaccess.ui.RecentDataAccessFragment;

public class HiltRecentDataAccessFragment extends BaseFragment3 implements ComponentHolder3 {
    private ContextWrapper contextWrapper;
    private boolean contextDisabled;
    private final Object componentLock;
    private boolean injected;
    private volatile ComponentManager componentManager;

    public HiltRecentDataAccessFragment() {
        this.contextDisabled = false;
        this.componentLock = new Object();
        this.injected = false;
    }

    /**
     * Builds the wrapper only once; the disabled flag read from the base context at the same time
     * later lets getContext return the wrapper even when the base context is null.
     */
    private void initContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = new ComponentContextWrapper2(super.getContext(), this);
            this.contextDisabled = HiltUtils.isDisabled(super.getContext());
        }
    }

    @Override
    public final ViewModelFactory getDefaultViewModelProviderFactory() {
        return HiltUtils.wrapFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        final ContextWrapper contextWrapper = this.contextWrapper;
        // Rejects attaching to a different activity than the one the existing wrapper was built
        // on, since that wrapper would keep the old context.
        HiltUtils.checkState(contextWrapper == null || ComponentManager.unwrapActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContext();
        this.componentManager().initialize();
        this.injectOnce();
    }

    @Override
    public final ComponentManager componentManager() {
        // Double-checked locking: the volatile field makes the unlocked read see a fully built
        // manager, and the lock keeps concurrent first calls from creating two.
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

    /**
     * The injected flag limits the component request to one per instance, because both onAttach
     * overloads run this same sequence.
     */
    protected final void injectOnce() {
        if (!this.injected) {
            this.injected = true;
            this.generatedComponent();
            final RecentDataAccessFragment obj = (RecentDataAccessFragment)this;
        }
    }

    @Override
    public Context getContext() {
        // Returns null only when detached and the disabled flag is false; otherwise it makes sure
        // the wrapper exists and returns it.
        if (super.getContext() == null && !this.contextDisabled) {
            return null;
        }
        this.initContext();
        return this.contextWrapper;
    }
}
