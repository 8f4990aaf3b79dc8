/*
 * Gives ThemedDialogFragmentAlt a component manager created on first use, a component-aware
 * context wrapper, and an injection step that runs once from attach. Each onAttach overload runs
 * initializeContext, then componentManager().validate(), then inject(). With an Activity, it first
 * checks that an existing wrapper belongs to that activity. Contexts and inflaters handed out are
 * wrapped in ComponentContextWrapper2. This class's createComponentManager throws, so the subclass
 * override supplies the manager.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

class ThemedDialogFragmentBaseAlt extends BaseDialogFragment implements ComponentHolder3 {

  private boolean contextInjected = false;
  private ContextWrapper contextWrapper;
  private volatile ComponentManager componentManager;
  private final Object lock = new Object();
  private boolean injected = false;

  public ThemedDialogFragmentBaseAlt() {}

  /**
   * Creates the wrapper around the context current at the first call and never replaces it. It
   * also records whether that context is already a component context.
   */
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
    // Passes when no wrapper exists yet. Otherwise the wrapper's activity must be the one now
    // attaching, or checkState fails.
    HiltUtils.checkState((contextWrapper == null || ComponentManager.findActivity(contextWrapper) == activity), "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeContext();
    componentManager().validate();
    inject();
  }

  protected final void inject() {
    // The flag makes a second attach skip this block. The cast throws if the instance is not a
    // ThemedDialogFragmentAlt.
    if (!injected) {
      injected = true;
      generatedComponent();
      // The cast checks that this base is only used by ThemedDialogFragmentAlt.
      ThemedDialogFragmentAlt fragment = (ThemedDialogFragmentAlt) this;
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
    // A new ComponentContextWrapper2 is made around the superclass inflater on every call, and the
    // clone uses it as its context.
    LayoutInflater superInflater = super.onGetLayoutInflater(bundle);
    return superInflater.cloneInContext(new ComponentContextWrapper2(superInflater, this));
  }


}
