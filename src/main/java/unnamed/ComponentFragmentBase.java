/*
 * Lazily builds one component manager and one component-aware context wrapper per fragment. On
 * attach it validates the manager and runs a one-time injection. Both onAttach overloads run
 * initializeContext, then componentManager().validate(), then inject(), so the wrapper and the
 * manager exist before injection reads the generated component. getContext hands out the wrapper
 * instead of the raw context. A subclass must override createComponentManager, because this
 * version throws a NullPointerException.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

class ComponentFragmentBase extends BaseFragment3 implements ComponentHolder3 {

  private ContextWrapper contextWrapper;
  /**
   * This becomes true only when the wrapper is created, so getContext can keep returning the
   * wrapper if the raw context is later null.
   */
  private boolean contextInjected;
  private volatile ComponentManager componentManager;
  private final Object lock;
  private boolean injected;

  public ComponentFragmentBase() {
    contextInjected = false;
    lock = new Object();
    injected = false;
  }

  private final void initializeContext() {
    if (contextWrapper == null) {
      Context context = super.getContext();
      contextWrapper = new ComponentContextWrapper2(context, this);
      contextInjected = HiltUtils.hasComponentContext(super.getContext());
    }
  }

  @Override
  public final ViewModelFactory getDefaultViewModelProviderFactory() {
    ViewModelFactory delegate = super.getDefaultViewModelProviderFactory();
    return HiltUtils.wrapFactory(this, delegate);
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    // On the first attach no wrapper exists and the check passes. On later attaches the existing
    // wrapper must resolve to this same activity.
    HiltUtils.checkState((contextWrapper == null || ComponentManager.findActivity(contextWrapper) == activity),
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeContext();
    componentManager().validate();
    inject();
  }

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

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeContext();
    componentManager().validate();
    inject();
  }

  protected ComponentManager createComponentManager() {
    throw null;
  }

  protected final void inject() {
    if (!injected) {
      injected = true;
      generatedComponent();
      // The cast checks that this base is only used by NavigationFragment.
      NavigationFragment fragment = (NavigationFragment) this;
    }
  }

  @Override
  public Context getContext() {
    if (super.getContext() == null && !contextInjected) {
      return null;
    }
    initializeContext();
    return contextWrapper;
  }
}
