/*
 * Same attach and injection base as HiltBaseFragment3, but its injection casts to
 * EnablePermissionRevokingInfoFragment and it leaves the layout inflater unchanged. Both onAttach
 * overloads wrap the context, initialize the lazily created ComponentManager, then inject once.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import com.google.android.apps.healthdata.permissions.ui.unusedapps.EnablePermissionRevokingInfoFragment;

public class RevokingInfoHiltFragment extends BaseFragment3 implements ComponentHolder3 {
  private ContextWrapper contextWrapper;
  /**
   * True when the base context was a Hilt context, which keeps getContext returning the wrapper
   * after the base context goes null.
   */
  private boolean contextFlag = false;
  private volatile ComponentManager componentManager;
  private final Object componentLock = new Object();
  private boolean injected = false;

  /**
   * The wrapper is built only once, from whatever context is attached at the first call.
   */
  private void attachContextIfNeeded() {
    if (this.contextWrapper == null) {
      Context context = super.getContext();
      this.contextWrapper = new ComponentContextWrapper2(context, this);
      this.contextFlag = HiltUtils.isHiltContext(super.getContext());
    }
  }

  @Override
  public final ComponentManager componentManager() {
    // Double-checked locking on a volatile field, so at most one manager is created even under
    // concurrent calls.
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
  public Context getContext() {
    // Null only when the fragment is unattached and the base context was not a Hilt context.
    if (super.getContext() == null && !this.contextFlag) {
      return null;
    }
    this.attachContextIfNeeded();
    return this.contextWrapper;
  }

  @Override
  public final ViewModelFactory getDefaultViewModelProviderFactory() {
    return HiltUtils.wrapFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = this.contextWrapper;
    // Fails if a retained fragment is reattached to a different activity than the one its wrapper
    // holds.
    HiltUtils.checkState(wrapper == null || ComponentManager.unwrap(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    this.attachContextIfNeeded();
    this.componentManager().initialize();
    this.injectIfNeeded();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    this.attachContextIfNeeded();
    this.componentManager().initialize();
    this.injectIfNeeded();
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  protected final void injectIfNeeded() {
    // The flag makes repeated attaches skip injection after the first.
    if (!this.injected) {
      this.injected = true;
      this.generatedComponent();
      EnablePermissionRevokingInfoFragment fragment = (EnablePermissionRevokingInfoFragment) this;
    }
  }
}
