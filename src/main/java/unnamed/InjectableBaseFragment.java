/*
 * Fragment base that wraps the host context in a ComponentContextWrapper2, creates its
 * ComponentManager lazily, and on attach initializes that manager and injects once; getContext and
 * onGetLayoutInflater hand out wrapped contexts, not the raw host.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

class InjectableBaseFragment extends BaseDialogFragment implements ComponentHolder3 {
    private volatile ComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;
    private boolean hasContext = false;
    private ContextWrapper wrappedContext;

    public InjectableBaseFragment() {
    }

    private final void initContextWrapper() {

        // Built only once; hasContext records whether the base context was an attached one, which
        // later lets getContext keep returning the wrapper.
        if (wrappedContext == null) {
            Context baseContext = super.getContext();

            wrappedContext = new ComponentContextWrapper2(baseContext, this);

            hasContext = HiltUtils.isAttachedContext(super.getContext());
        }
    }

    @Override
    public final ViewModelFactory getDefaultViewModelProviderFactory() {
        return HiltUtils.wrapFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // A repeated attach passes only when it targets the same activity the existing wrapper was
        // built on.
        HiltUtils.checkState(wrappedContext == null || ComponentManager.getBaseActivity(wrappedContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        initContextWrapper();
        componentManager().initialize();
        inject();
    }

    protected ComponentManager createComponentManager() {
        // Throws NullPointerException unless a subclass overrides it.
        throw null;
    }

    @Override
    public final ComponentManager componentManager() {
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
    

    protected final void inject() {

        // The flag makes repeated attach calls inject only once; generatedComponent() builds the
        // component through componentManager() if it does not exist yet.
        if (!injected) {

            injected = true;

            generatedComponent();

            // the cast fails unless this base backs a PeerDialogFragment2
            PeerDialogFragment2 fragment = (PeerDialogFragment2) this;
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {

        LayoutInflater layInflate = super.onGetLayoutInflater(savedInstanceState);
        // The clone's context wraps the inflater itself together with this fragment.
        layInflate = layInflate.cloneInContext(new ComponentContextWrapper2(layInflate, this));

        return layInflate;
    }

    @Override
    public void onAttach(Context context) {

        super.onAttach(context);

        initContextWrapper();
        componentManager().initialize();
        inject();
    }

    @Override
    public Context getContext() {

        // Null comes back only when there is no base context and none was attached; otherwise the
        // wrapper is built if needed and returned.
        if (super.getContext() == null && !hasContext) {
            return null;
        } else {
            initContextWrapper();
            return wrappedContext;
        }
    }
}
