/*
 * Gives the app-entries fragment a component manager built on first use, a context wrapper bound
 * to it, and injection that runs once. Both onAttach overloads go through ensureContext, then
 * componentManager().attach(), then inject(), so the wrapper and manager exist before the
 * component is requested. getContext returns that wrapper, and the default ViewModel factory is
 * passed through HiltUtils.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import com.google.android.apps.healthdata.data.ui.appentries.AppEntriesFragment;

public class AppEntriesFragmentBase extends BaseFragment3 implements ComponentHolder3 {
  private final Object componentLock;
  private boolean injectionDone;
  private ContextWrapper contextWrapper;
  private boolean contextReady;
  private volatile ComponentManager componentManager;

  public AppEntriesFragmentBase() {
    this.contextReady = false;
    this.componentLock = new Object();
    this.injectionDone = false;
  }

  private final void ensureContext() {
    if (this.contextWrapper == null) {
      final Context context = super.getContext();
      this.contextWrapper = new ComponentContextWrapper2(context, this);
      // The flag is read once, when the wrapper is made; getContext uses it to decide whether a
      // missing underlying context still yields the wrapper.
      this.contextReady = HiltUtils.isGetContextFixEnabled(super.getContext());
    }
  }

  @Override
  public final ViewModelFactory getDefaultViewModelProviderFactory() {
    return HiltUtils.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(final Activity context) {
    super.onAttach(context);
    HiltUtils.checkState(this.contextWrapper == null || ComponentManager.findActivity(this.contextWrapper) == context, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    this.ensureContext();
    this.componentManager().attach();
    this.inject();
  }

  protected final void inject() {
    // The flag is set before the component is fetched, so a second attach, through either
    // overload, does not request it again.
    if (!this.injectionDone) {
      this.injectionDone = true;
      this.generatedComponent();
      AppEntriesFragment fragment = (AppEntriesFragment) this;
    }
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @Override
  public void onAttach(final Context context) {
    super.onAttach(context);
    this.ensureContext();
    this.componentManager().attach();
    this.inject();
  }

  protected ComponentManager createComponentManager() {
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
    // Null only while the fragment has no context and the flag is false; otherwise the wrapper is
    // returned, created on first use.
    if (super.getContext() == null && !this.contextReady) {
      return null;
    }
    this.ensureContext();
    return this.contextWrapper;
  }
}
