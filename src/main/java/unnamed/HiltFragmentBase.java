/*
 * Base dialog fragment that builds a dependency-injection component when it is attached, and
 * routes its context, layout inflater and view-model factory through that component. Both onAttach
 * overloads run the same steps in the same order: getScope creates the context wrapper, the lazily
 * built component manager is attached, and the fragment is injected. getContext and
 * onGetLayoutInflater hand out ComponentContextWrapper2 instances tied to this fragment. The
 * cached wrapper and the injected flag make a repeated attach reuse the first setup instead of
 * rebuilding it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

class HiltFragmentBase extends BaseDialogFragment implements ComponentHolder3 {
    /**
     * Built once by getScope and returned by getContext from then on. It stays bound to the first
     * base context it wrapped.
     */
    private ContextWrapper contextWrapper;
    /**
     * True when the base context seen by getScope passed HiltUtils.isHostContext. getContext then
     * returns the cached wrapper even after the base context has become null.
     */
    private boolean hasContext = false;
    /**
     * volatile so that the double-checked locking in componentManager publishes a fully
     * constructed manager to other threads.
     */
    private volatile ComponentManager componentManager;
    private final Object lock = new Object();
    private boolean injected = false;

    public HiltFragmentBase() {}

    /**
     * Does nothing once a wrapper exists, so a later attach keeps the first context. That is why
     * onAttach(Activity) checks that a re-attach uses the same activity.
     */
    private final void getScope() {
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = new ComponentContextWrapper2(context, this);
            this.hasContext = HiltUtils.isHostContext(super.getContext());
        }
    }

    @Override
    public final ViewModelFactory getDefaultViewModelProviderFactory() {
        // Hands the superclass factory to HiltUtils.wrapFactory together with this fragment, so
        // view models for this fragment are created through that wrapper.
        return HiltUtils.wrapFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // A second attach must reach the same activity that the existing wrapper unwraps to. The
        // wrapper is never rebuilt, so a different activity would leave the component bound to the
        // old one, and checkState rejects it with this message.
        HiltUtils.checkState(contextWrapper == null || ComponentManager.unwrapActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        getScope();
        // Runs after getScope, so the wrapper exists before the component manager is attached and
        // the fragment is injected.
        componentManager().attach();
        inject();
    }

    protected ComponentManager createComponentManager() {
        throw null;
    }

    @Override
    public final ComponentManager componentManager() {
        // The unlocked read skips the lock once the manager is set. The second check, made under
        // the lock, ensures createComponentManager runs only once when two threads race.
        if (this.componentManager == null) {
            synchronized (this.lock) {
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

    protected final void inject() {
        // Both onAttach overloads call inject, and this flag limits injection to the first of
        // those calls for this instance.
        if (!this.injected) {
            this.injected = true;
            // builds the component; the cast checks the concrete subclass
            generatedComponent();
            AllDataPrimaryDialogFragment fragment = (AllDataPrimaryDialogFragment) this;
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater with a wrapper tied to this fragment, so views inflated through it
        // resolve the fragment's component rather than only the activity's.
        return onGetLayoutInflater.cloneInContext(new ComponentContextWrapper2(onGetLayoutInflater, this));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        getScope();
        componentManager().attach();
        inject();
    }

    @Override
    public Context getContext() {
        // Returns null only when there is no base context and no host context was ever recorded.
        // Otherwise it creates or reuses the wrapper. For example, after a detach with hasContext
        // true, it still returns the old wrapper.
        if (super.getContext() == null && !this.hasContext) {
            return null;
        }
        getScope();
        return this.contextWrapper;
    }
}
