/*
 * Fragment base that wraps its Context in a ComponentContextWrapper2, lazily creates a
 * ComponentManager, and injects itself once on attach. Both onAttach overloads run the same order:
 * attach the wrapper, initialize the manager, then inject, since injection reads the manager's
 * generated component. getContext and the layout inflater hand out the wrapper so that code using
 * them sees the component context. Subclasses supply the manager through createComponentManager;
 * PeerDialogFragment3 returns new ComponentManager(this).
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

class HiltBaseFragment3 extends BaseFragment3 implements ComponentHolder3 {
    private ContextWrapper contextWrapper;
    /**
     * Volatile so the double-checked locking in componentManager() publishes a fully built manager
     * to other threads.
     */
    private volatile ComponentManager componentManager;
    /**
     * Records whether the base context was a Hilt context, which lets getContext keep returning
     * the wrapper after super.getContext() goes null.
     */
    private boolean contextFlag = false;
    private final Object componentLock = new Object();
    /**
     * Guards injectIfNeeded so the generated component is requested once even when both onAttach
     * overloads run.
     */
    private boolean injected = false;

    public HiltBaseFragment3() {
    }

    /**
     * The wrapper is created only on the first call; later attaches reuse it, which is why
     * onAttach(Activity) checks that the activity still matches.
     */
    private final void attachContextIfNeeded() {
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = new ComponentContextWrapper2(context, this);
            this.contextFlag = HiltUtils.isHiltContext(super.getContext());
        }
    }

    @Override
    public final ViewModelFactory getDefaultViewModelProviderFactory() {
        return HiltUtils.wrapFactory(this, super.getDefaultFactory());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // Check: if we have a context wrapper, verify it matches the current activity
        HiltUtils.checkState(wrapper == null || ComponentManager.unwrap(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.attachContextIfNeeded();
        ComponentManager manager = this.componentManager();
        manager.initialize();
        this.injectIfNeeded();
    }

    @Override
    public final ComponentManager componentManager() {
        // Double-checked locking: the unsynchronized read avoids taking the lock once the manager
        // exists, and the second read inside the lock stops two threads from both creating one.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    protected ComponentManager createComponentManager() {
        throw null;
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    protected final void injectIfNeeded() {
        if (!this.injected) {
            this.injected = true;
            this.generatedComponent();
            PeerDialogFragment3 peerFragment = (PeerDialogFragment3) this;
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater with the component wrapper makes views inflated through it receive
        // the component context.
        ComponentContextWrapper2 contextWrapper = new ComponentContextWrapper2(inflater, this);
        return inflater.cloneInContext(contextWrapper);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.attachContextIfNeeded();
        ComponentManager manager = this.componentManager();
        manager.initialize();
        this.injectIfNeeded();
    }

    @Override
    public Context getContext() {
        // Returns null only when the fragment is unattached and the base context was not a Hilt
        // context; otherwise the wrapper is created if needed and returned.
        if (super.getContext() == null && !this.contextFlag) {
            return null;
        }
        this.attachContextIfNeeded();
        return this.contextWrapper;
    }
}
