/*
 * A fragment base that holds a lazily created ComponentManager and injects once when attached.
 * Both onAttach overloads ensure a ComponentContextWrapper2 around the fragment's context,
 * initialize the component manager and call injectOnce. The Activity overload first checks that
 * any existing wrapper belongs to the same activity. getContext hands out the wrapper instead of
 * the raw context. As shown, createComponentManager throws NullPointerException, so
 * componentManager works only where a subclass overrides it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import com.google.android.apps.healthdata.managedata.ManageDataFragment;

public class HiltFragmentBase6 extends BaseFragment3
        implements ComponentHolder3{
    private volatile ComponentManager componentManager;
    private final Object lock = new Object();
    private boolean injected = false;
    /**
     * Records whether HiltUtils.checkContext accepted the first context seen. This lets getContext
     * keep returning the wrapper after super.getContext becomes null.
     */
    private boolean contextAvailable = false;

    private ContextWrapper contextWrapper;

    /**
     * The wrapper is built only once. Later calls keep the first wrapper even if the underlying
     * context has changed.
     */
    private final void ensureContext() {
        if (contextWrapper == null) {
            Context context = super.getContext();

            contextWrapper = new ComponentContextWrapper2(context, this);
            contextAvailable = HiltUtils.checkContext(super.getContext());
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
        // A second attach to a different activity fails this check, because the existing wrapper's
        // unwrapped context must equal the new activity.
        HiltUtils.checkState(
                contextWrapper == null || ComponentManager.unwrap(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be"
                        + " retained.");

        ensureContext();
        componentManager().initialize();
        injectOnce();
    }

    @Override
    public final ComponentManager componentManager() {
        if (componentManager == null) {
            // Double-checked locking on lock, together with the volatile field, yields a single
            // ComponentManager even when several threads call at once.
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

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        ensureContext();
        componentManager().initialize();
        injectOnce();

    }


    protected ComponentManager createComponentManager() {
        throw null;
    }

    /**
     * The flag is set before generatedComponent runs, so a failure there is not retried by a later
     * attach. The cast lets only a ManageDataFragment instance get through.
     */
    protected final void injectOnce() {
        if (!injected) {
            injected = true;
            generatedComponent();
            ManageDataFragment fragment = (ManageDataFragment) this;
        }
    }

    @Override
    public Context getContext() {
        // Returns null only when there is no base context and no context was ever accepted.
        // Otherwise it returns the wrapper, creating it on demand.
        if (super.getContext() == null && !contextAvailable) {
            return null;
        }
        ensureContext();
        return contextWrapper;
    }
}
