/*
 * A dialog fragment base that lazily creates its component manager and a wrapped context. On
 * attach, it initializes the manager and runs a one-time injection step that also checks this
 * instance is a GenericFragment. getContext and onGetLayoutInflater both hand out component-aware
 * contexts instead of the base one.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

class HiltGenericFragment extends BaseDialogFragment implements ComponentHolder3 {
  private ContextWrapper contextWrapper;
  /**
   * Created at most once under componentLock; volatile lets the unlocked first check in
   * componentManager() see a completed manager.
   */
  private volatile ComponentManager componentManager;
  private boolean contextFlag = false;
  private final Object componentLock = new Object();
  private boolean injected = false;

  public HiltGenericFragment() {}

  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      this.contextWrapper
              = new ComponentContextWrapper2(super.getContext(), this);
      // Set only when the wrapper is first made, so later changes to the base context do not
      // update it.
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
    // Re-attaching to a different activity fails here, because the saved wrapper still resolves to
    // the old activity.
    HiltUtils.checkState(contextWrapper == null
                    || ComponentManager.findActivity(contextWrapper) == activity,
            "onAttach called multiple times with different Context! "
                    + "Hilt Fragments should not be retained.");
    ensureContextWrapper();
    this.componentManager().initialize();
    injectOnce();
  }

  protected ComponentManager createComponentManager()
  {
    throw null;
  }

  @Override
  public final ComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          this.componentManager = this.createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  protected final void injectOnce() {
    if (!injected) {
      // Because the flag is set first, repeated attaches, or both onAttach overloads running,
      // perform the lookup at most once.
      injected = true;
      generatedComponent();
      // fails early if this is not the expected subclass
      GenericFragment genericFragment;
      genericFragment = (GenericFragment) this;
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
    // Inflated views get a wrapper built from the inflater and this fragment, not the inflater's
    // plain context.
    return layoutInflater.cloneInContext(new ComponentContextWrapper2(layoutInflater, this));
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    this.ensureContextWrapper();
    this.componentManager().initialize();
    injectOnce();
  }

  @Override
  public Context getContext() {
    if (super.getContext() == null && !this.contextFlag) {
      return null;
    }
    ensureContextWrapper();
    return this.contextWrapper;
  }
}
