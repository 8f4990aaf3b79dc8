/*
 * Gives its subclass a lazily built component manager, a component-aware context wrapper and a
 * one-shot injection step run from attach. Each onAttach overload calls initializeContext,
 * validates the manager through componentManager(), then calls inject(). The injected flag makes
 * repeat attaches skip the generated-component lookup. componentManager uses double-checked
 * locking on lock with the volatile field, so createComponentManager runs at most once. This
 * version of createComponentManager throws, so a subclass must supply it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import com.google.android.apps.healthdata.data.ui.dataentries.DataEntriesFragment;

public class DataEntriesFragmentBase extends BaseFragment3 implements ComponentHolder3 {

  private ContextWrapper contextWrapper;
  private boolean contextInjected;
  private volatile ComponentManager componentManager;
  private final Object lock;
  private boolean injected;

  public DataEntriesFragmentBase() {
    contextInjected = false;
    lock = new Object();
    injected = false;
  }

  /**
   * The wrapper is built from whatever context is current on the first call and then kept. Later
   * calls return early even if the underlying context has changed since.
   */
  private final void initializeContext() {
    if (contextWrapper == null) {
      Context context = super.getContext();
      contextWrapper = new ComponentContextWrapper2(context, this);
      contextInjected = HiltUtils.hasComponentContext(super.getContext());
    }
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
      // The cast checks that this base is only used by DataEntriesFragment.
      DataEntriesFragment dataEntriesFragment = (DataEntriesFragment) this;
    }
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
  public Context getContext() {
    // Null is returned only when there is no raw context and the flag is false. contextInjected is
    // set only alongside the wrapper, so a true flag returns the existing wrapper.
    if (super.getContext() == null && !contextInjected) {
      return null;
    }
    initializeContext();
    return contextWrapper;
  }
}
