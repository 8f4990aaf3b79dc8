/*
 * Abstract preference fragment base that injects its subclass on attach. The context is wrapped
 * once in a ComponentContextWrapper2 and cached, the lazily created component manager is
 * initialized, and injection runs a single time. Both onAttach(Activity) and onAttachContext
 * follow that order. Once attached, getContext returns the cached wrapper.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import com.google.android.apps.healthdata.data.ui.shared.units.UnitSettingFragment;

public abstract class HiltUnitSettingFragment
        extends PreferenceFragmentBase
        implements ComponentHolder3 {
    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    private ContextWrapper wrappedContext;
    private boolean isRootContext = false;

    @Override
    public Context getContext() {
        // Not attached to a host yet
        if (super.getContext() == null && !this.isRootContext) {
            return null;
        }
        ensureContext();
        return wrappedContext;
    }

    private void ensureContext() {
        if (wrappedContext == null) {
            wrappedContext = new ComponentContextWrapper2(super.getContext(), this);
            isRootContext = HiltUtils.checkRootContext(super.getContext());
        }
    }

    /**
     * The superclass factory is passed through HiltUtils.wrapFactory rather than returned
     * directly.
     */
    @Override
    public final ViewModelFactory getLayoutInflaterFactory() {
        return HiltUtils.wrapFactory(this, super.getLayoutInflaterFactory());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        ContextWrapper contextWrapper = wrappedContext;
        // Checks that a previously cached wrapper belongs to the activity now being attached. Only
        // then does ensureContext reuse the existing wrapper.
        HiltUtils.checkState(
                contextWrapper == null || ComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        ensureContext();
        componentManager().initialize();
        injectOnce();
    }

    @Override
    public void onAttachContext(Context context) {
        super.onAttachContext(context);
        ensureContext();
        componentManager().initialize();
        injectOnce();
    }

    private volatile ComponentManager componentManager;
    private final Object lock = new Object();
    private boolean injected = false;

    /**
     * injected is set before generatedComponent, so the two attach paths together still inject
     * only once.
     */
    protected final void injectOnce() {
        if (!injected) {
            injected = true;
            generatedComponent();
            UnitSettingFragment fragment = (UnitSettingFragment) this;

        }
    }

    protected ComponentManager createComponentManager() {
        throw null;
    }

    /**
     * Lazy creation, guarded by double-checked locking on a volatile field.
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
