/*
 * Fragment base that builds its component manager lazily and thread-safely, wraps its context, and
 * injects once when attached. Both onAttach overloads wrap the context, initialize the manager and
 * inject, in that order. getContext hands out the wrapper instead of the raw context.
 * createComponentManager throws NullPointerException unless a subclass overrides it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import com.google.android.apps.healthdata.data.ui.datatypes.DataTypesFragment;

/** Base class for {@link DataTypesFragment} that sets up its component and context. */
public class HiltDataTypesFragment extends BaseFragment3 implements ComponentHolder3 {
  /**
   * Volatile, so a thread that sees a non-null value in the unlocked check also sees a fully built
   * manager.
   */
  private volatile ComponentManager componentManagerCache;

  private ContextWrapper contextWrapper;

  /**
   * Copied from HiltUtils when the wrapper is made; when true, getContext returns the wrapper even
   * after the fragment loses its context.
   */
  private boolean contextInitialized = false;

  private final Object lock = new Object();

  private boolean injected = false;

  public HiltDataTypesFragment() {
  }

  /** Creates the component manager; subclasses provide the implementation. */
  protected ComponentManager createComponentManager() {
    throw null;
  }

  @Override
  public final ComponentManager componentManager() {
    if (componentManagerCache == null) {
      // Checked again under the lock, so two threads racing here still create only one manager.
      synchronized (lock) {
        if (componentManagerCache == null) {
          componentManagerCache = createComponentManager();
        }
      }
    }
    return componentManagerCache;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  private void initializeContext() {
    if (contextWrapper == null) {
      contextWrapper = new ComponentContextWrapper2(super.getContext(), this);
      // Both the wrapper and the flag are set once, from the context present the first time this
      // runs.
      contextInitialized = HiltUtils.isGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final ViewModelFactory getDefaultViewModelProviderFactory() {
    return HiltUtils.wrapViewModelFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    // The context is wrapped before the manager is initialized and injection runs.
    super.onAttach(context);
    initializeContext();
    componentManager().initialize();
    injectIfNecessary();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Only when a wrapper already exists must its activity match the new one; the first attach
    // always passes.
    HiltUtils.checkState(contextWrapper == null || ComponentManager.findActivity(contextWrapper) == activity,
                        "onAttach called multiple times with different Context! "
                            + "Hilt Fragments should not be retained.");
    initializeContext();
    componentManager().initialize();
    injectIfNecessary();
  }

  /** Returns null while detached, unless the context fix is disabled. */
  @Override
  public Context getContext() {
    // Returns null while detached unless the flag is set; otherwise the wrapper is created if
    // needed and returned.
    if (super.getContext() == null && !contextInitialized) {
      return null;
    }
    initializeContext();
    return contextWrapper;
  }

  protected final void injectIfNecessary() {
    if (injected) {
      return;
    }
    injected = true;
    generatedComponent();
    // Fails with ClassCastException unless the object is a DataTypesFragment.
    DataTypesFragment fragment = (DataTypesFragment) this;
  }
}
