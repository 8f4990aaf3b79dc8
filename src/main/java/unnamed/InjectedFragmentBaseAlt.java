/*
 * Wires a Hilt component into a dialog fragment's lifecycle. On attach it wraps the context,
 * initializes a lazily created component manager, and injects once as a
 * DisconnectAndDeleteDialogFragment. getContext and the layout inflater expose the wrapped context
 * to views. The component manager comes from createComponentManager, which throws unless
 * overridden. The attach-by-context steps live in a final helper, while the attach-by-activity
 * path repeats them inline after its own check.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

class InjectedFragmentBaseAlt extends BaseDialogFragment implements ComponentHolder3 {
    private ContextWrapper contextWrapper;
    private volatile ComponentManager componentManager;
    private boolean contextReady = false;
    private final Object lock = new Object();
    private boolean injected = false;

    public InjectedFragmentBaseAlt() {}

    /**
     * The wrapper is built only once, from the context present at first attach. It also records
     * the flag that lets getContext return the wrapper when the base context is null.
     */
    private final void getScope() {
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = new ComponentContextWrapper2(context, this);
            this.contextReady = HiltUtils.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final ViewModelFactory getDefaultViewModelProviderFactory() {
        return HiltUtils.wrapFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // On a repeat attach, the existing wrapper must lead to this same activity, or checkState
        // fails.
        HiltUtils.checkState(contextWrapper == null || ComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        getScope();
        componentManager().initialize();
        injectOnce();
    }

    protected ComponentManager createComponentManager() {
        throw null;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ComponentManager componentManager() {
        // The volatile field with the lock gives double-checked creation: only one thread calls
        // createComponentManager, and every thread then sees its result.
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    protected final void injectOnce() {
        // The flag keeps injection to the first attach, even when both onAttach variants run. The
        // cast passes only for a DisconnectAndDeleteDialogFragment.
        if (!this.injected) {
            this.injected = true;
            generatedComponent();
            DisconnectAndDeleteDialogFragment disconnectAndDeleteDialogFragment = (DisconnectAndDeleteDialogFragment) this;
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(new ComponentContextWrapper2(onGetLayoutInflater, this));
    }

    @Override
    public void onAttach(Context context) {
        // Both the default path and any subclass that calls the helper run the same four steps in
        // the same order.
        onAttachContext(context);
    }

    /** The attach steps of this class, for subclasses that override {@link #onAttach(Context)}. */
    protected final void onAttachContext(Context context) {
        super.onAttach(context);
        getScope();
        componentManager().initialize();
        injectOnce();
    }

    /** The post-resume step of the fragment base, for subclasses that override it. */
    protected final void onPostResume() {
        super.onResumeFragment();
    }

    @Override
    public Context getContext() {
        // While detached, this returns null unless the recorded flag is set. getScope runs first,
        // so the returned wrapper is never null.
        if (super.getContext() != null || this.contextReady) {
            getScope();
            return this.contextWrapper;
        }
        return null;
    }
}
