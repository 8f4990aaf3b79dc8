/*
 * Supplies ThemedDialogFragment with a lazily created component manager, a component-aware context
 * wrapper and a one-time injection run from attach. Both onAttach overloads call
 * initializeContext, componentManager().validate() and inject() in that order. The Activity
 * overload first requires any existing wrapper to resolve to the same activity. getContext and
 * onGetLayoutInflater expose ComponentContextWrapper2 wrappers instead of the plain context and
 * inflater. createComponentManager throws here and is overridden by the subclass.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

class ThemedDialogFragmentBase extends BaseDialogFragment implements ComponentHolder3 {

  private boolean contextInjected = false;
  private ContextWrapper contextWrapper;
  private volatile ComponentManager componentManager;
  private final Object lock = new Object();
  private boolean injected = false;

  public ThemedDialogFragmentBase() {}

  private final void initializeContext() {
    if (contextWrapper == null) {
      Context context = super.getContext();
      contextWrapper = new ComponentContextWrapper2(context, this);
      contextInjected = HiltUtils.hasComponentContext(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final ComponentManager componentManager() {
    // The volatile read skips the lock once the manager exists. The second check under the lock
    // keeps two racing threads from both calling createComponentManager.
    if (componentManager == null) {
      synchronized (lock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected ComponentManager createComponentManager() {
    throw null;
  }

  @Override
  public Context getContext() {
    // contextInjected is only true once the wrapper exists, so in that case a missing raw context
    // still yields the wrapper.
    if (super.getContext() == null && !contextInjected) {
      return null;
    }
    initializeContext();
    return contextWrapper;
  }

  @Override
  public final ViewModelFactory getDefaultViewModelProviderFactory() {
    ViewModelFactory defaultViewModelProviderFactory = super.getDefaultViewModelProviderFactory();
    return HiltUtils.wrapFactory(this, defaultViewModelProviderFactory);
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    HiltUtils.checkState((contextWrapper == null || ComponentManager.findActivity(contextWrapper) == activity), "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeContext();
    componentManager().validate();
    inject();
  }

  protected final void inject() {
    if (!injected) {
      injected = true;
      generatedComponent();
      // The cast checks that this base is only used by ThemedDialogFragment.
      ThemedDialogFragment fragment = (ThemedDialogFragment) this;
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeContext();
    componentManager().validate();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle bundle) {
    // Each call returns a new clone whose context is a fresh ComponentContextWrapper2 around the
    // superclass inflater.
    LayoutInflater superInflater = super.onGetLayoutInflater(bundle);
    return superInflater.cloneInContext(new ComponentContextWrapper2(superInflater, this));
  }


}
