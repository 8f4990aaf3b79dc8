/*
 * Gives a fragment a lazily built component manager and a wrapped context, and runs a one-time
 * injection step on attach. Both onAttach overloads build the wrapper, initialize the manager and
 * call injectOnce, whose flag keeps the step from repeating when both run. getContext returns the
 * wrapper instead of the base context.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import com.google.android.apps.healthdata.data.ui.alldata.AllDataFragment;

public class HiltAllDataFragment extends BaseFragment3 implements ComponentHolder3 {
  /**
   * volatile, so the double-checked creation in componentManager() exposes only a fully built
   * manager to other threads.
   */
  private volatile ComponentManager componentManager;

  private ContextWrapper contextWrapper;

  /**
   * Read by getContext. It is false until the wrapper is first built, then set from the base
   * context.
   */
  private boolean contextFlag = false;

  private boolean injected = false;

  private final Object componentLock = new Object();

  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      this.contextWrapper
              = new ComponentContextWrapper2(super.getContext(), this);
      this.contextFlag
              = HiltUtils.isGetContextFixDisabled(super.getContext());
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
    // On a repeat attach, the existing wrapper must lead back to the same activity; a first attach
    // has no wrapper yet, so the check passes.
    HiltUtils.checkState(contextWrapper == null
                    || ComponentManager.findActivity(contextWrapper) == activity,
            "onAttach called multiple times with different Context! "
                    + "Hilt Fragments should not be retained.");
    ensureContextWrapper();
    this.componentManager().initialize();
    injectOnce();
  }

  protected final void injectOnce() {
    if (!injected) {
      injected = true;
      generatedComponent();
      // fails early if this is not the expected subclass
      AllDataFragment allDataFragment;
      allDataFragment = (AllDataFragment) this;
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    this.ensureContextWrapper();
    this.componentManager().initialize();
    injectOnce();
  }

  protected ComponentManager createComponentManager()
  {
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
  public Context getContext() {
    // While detached, returns null unless contextFlag was set true when the wrapper was built.
    // Otherwise it builds the wrapper if needed and returns it.
    if (super.getContext() == null && !this.contextFlag) {
      return null;
    }
    ensureContextWrapper();
    return this.contextWrapper;
  }
}
