/*
 * Prepares the unused-apps fragment with a component manager created once under double-checked
 * locking, and a ComponentContextWrapper2 bound to that manager. On attach, the superclass runs
 * first, then the wrapper is built, the manager is initialized, and injection runs a single time.
 * getContext returns the wrapper, and the view-model factory is the superclass default wrapped by
 * HiltUtils.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import com.google.android.apps.healthdata.permissions.ui.connectedapps.phone.UnusedAppsFragment;

public class UnusedAppsFragmentBase extends BaseFragment3
    implements ComponentHolder3 {

  private boolean hasBaseContext = false;
  private ContextWrapper baseContext;
  private final Object componentLock = new Object();
  
  /**
   * Volatile, so threads that skip the lock still see the manager fully created.
   */
  private volatile ComponentManager componentManagerField;
  
  private boolean injected = false;

  @Override
  public final ComponentManager componentManager() {
    if (componentManagerField == null) {
      synchronized (componentLock) {
        if (componentManagerField == null) {
          componentManagerField = createComponentManager();
        }
      }
    }
    return componentManagerField;
  }

  protected ComponentManager createComponentManager() {
    throw null;
  }

  private final void initContext() {
    // The wrapper is made once. hasBaseContext remembers whether the raw context is retained,
    // which lets getContext keep returning the wrapper after a detach.
    if (baseContext == null) {
    	Context context = super.getContext();
      baseContext = new ComponentContextWrapper2(context, this);
      hasBaseContext = HiltUtils.isContextRetained(super.getContext());
    }
  }

  @Override
  public final ViewModelFactory getDefaultViewModelProviderFactory() {
    return HiltUtils.wrapFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper c = baseContext;
    // Attaching again is allowed only to the same activity as the one behind the existing wrapper;
    // otherwise checkState fails with this message.
    HiltUtils.checkState(
        c == null || ComponentManager.getActivity(c) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    initContext();
    componentManager().initialize();
    injectIfNeeded();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContext();
    componentManager().initialize();
    injectIfNeeded();
  }
  

  protected final void injectIfNeeded() {
    // Guards against repeated injection, since both attach overloads and any repeated attach call
    // this method.
    if (!injected) {
      injected = true;
      generatedComponent();
      UnusedAppsFragment fragment = (UnusedAppsFragment) this;
    }
  }

  /** Returns null when detached unless the wrapped context is kept. */
  @Override
  public Context getContext() {
    if (super.getContext() == null && !hasBaseContext) {
      return null;
    }
    // Once built, the wrapper is reused, so a detached fragment with a retained context gets the
    // same wrapper back.
    initContext();
    return baseContext;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }
}
