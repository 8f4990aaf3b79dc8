/*
 * Base fragment that, on attach, wraps its context in a ComponentContextWrapper2, initializes a
 * lazily built ComponentManager and runs a one-time inject step. getContext returns that wrapper,
 * and the default ViewModel factory is passed through HiltUtils.wrapFactory.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import com.google.android.apps.healthdata.home.phone.HomeFragment;

public class HiltFragmentBase5 extends BaseFragment3
        implements ComponentHolder3
{
    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // A repeat attach is accepted only when the existing wrapper resolves to the same
        // activity; a different activity fails checkState.
        HiltUtils.checkState(contextWrapper == null
                        || ComponentManager.findActivity(contextWrapper) == activity,
                      "onAttach called multiple times with different Context!"
                              + " Hilt Fragments should not be retained.");
        initContext();
        this.componentManager().initialize();
        inject();
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        initContext();
        this.componentManager().initialize();
        inject();
    }

    /**
     * Builds the wrapper once; contextReady records whether the base context was a component
     * context at that moment.
     */
    private void initContext()
    {
        if (this.contextWrapper == null)
        {
            Context context = super.getContext();
            this.contextWrapper =
                    new ComponentContextWrapper2(context, this);
            this.contextReady =
                    HiltUtils.isComponentContext(super.getContext());
        }
    }

    @Override
    public Context getContext()
    {
        // With no base context and contextReady false, returns null instead of wrapping a null
        // context; in every other case the cached wrapper is returned, built first if needed.
        if (super.getContext() == null && !this.contextReady)
        {
            return null;
        }
        initContext();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelFactory getDefaultViewModelProviderFactory()
    {
        ViewModelFactory factory = super.getDefaultViewModelProviderFactory();
        return HiltUtils.wrapFactory(this, factory);
    }

    private ContextWrapper contextWrapper;
    private boolean contextReady = false;
    private final Object componentLock = new Object();
    private volatile ComponentManager componentManager;
    private boolean injected = false;

    /**
     * Double-checked locking: the volatile field lets the unlocked read see a fully built manager,
     * and the second check under componentLock makes createComponentManager run at most once.
     */
    @Override
    public final ComponentManager componentManager()
    {
        if (this.componentManager == null)
        {
            Object obj = this.componentLock;
            synchronized (obj)
            {
                if (this.componentManager == null)
                {
                    this.componentManager = this.createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    protected ComponentManager createComponentManager()
    {
        throw null;
    }

    @Override
    public final Object generatedComponent()
    {
        return this.componentManager().generatedComponent();
    }

    /**
     * The injected flag makes repeated attaches skip this; the first call fetches the generated
     * component.
     */
    protected final void inject()
    {
        if (!this.injected)
        {
            this.injected = true;
            this.generatedComponent();
            HomeFragment fragment = (HomeFragment) this;
        }
    }
}
