/*
 * Fragment base that creates its component manager once under a lock, wraps the fragment's context
 * in a ComponentContextWrapper2, and injects on attach. Each onAttach overload initializes the
 * context, then the manager, then injection. getContext returns the wrapper.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

/** Base class for {@link AppFiltersFragment} that sets up its component and context. */
class HiltFragmentBase2 extends BaseFragment3 implements ComponentHolder3 {
  /**
   * Read outside the lock first; volatile makes that read see a complete object once it is set.
   */
  private volatile ComponentManager componentManagerCache;
  private ContextWrapper contextWrapper;
  private boolean contextInitialized = false;
  private final Object lock = new Object();
  private boolean injected = false;

  public HiltFragmentBase2 () {
  }

  /**
   * Throws NullPointerException; a subclass must override it before componentManager() is first
   * called.
   */
  protected ComponentManager createComponentManager () {
    throw null;
  }

  @Override
  public final ComponentManager componentManager () {
    if (componentManagerCache == null) {
      // The second check under the lock stops a second creation when two threads pass the first
      // check together.
      synchronized (lock) {
        if (componentManagerCache == null) {
          componentManagerCache = createComponentManager();
        }
      }
    }
    return componentManagerCache;
  }

  @Override
  public final Object generatedComponent () {
    return componentManager().generatedComponent();
  }

  private void initializeContext () {
    if (contextWrapper == null) {
      contextWrapper = new ComponentContextWrapper2(super.getContext(), this);
      // Evaluated only alongside the first wrapper, so later context changes do not update it.
      contextInitialized = HiltUtils.isGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final ViewModelFactory getDefaultViewModelProviderFactory () {
    return HiltUtils.wrapViewModelFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach (Context context) {
    // Order matters: initialize() runs on the manager only after the context has been wrapped.
    super.onAttach(context);
    initializeContext();
    componentManager().initialize();
    injectIfNecessary();
  }

  @Override
  public void onAttach (Activity activity) {
    super.onAttach(activity);
    // Rejects a later attach to a different activity than the one the existing wrapper resolves
    // to.
    HiltUtils.checkState(contextWrapper == null || ComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeContext();
    componentManager().initialize();
    injectIfNecessary();
  }

  /** Returns null while detached, unless the context fix is disabled. */
  @Override
  public Context getContext () {
    // When the raw context is null and the flag is false, no wrapper is created.
    if (super.getContext() == null && !contextInitialized) {
      return null;
    }
    initializeContext();
    return contextWrapper;
  }

  /**
   * Runs its body at most once for the life of the object.
   */
  protected final void injectIfNecessary () {
    if (injected) {
      return;
    }
    injected = true;
    generatedComponent();
    // Fails with ClassCastException unless the object is an AppFiltersFragment.
    AppFiltersFragment fragment = (AppFiltersFragment) this;
  }
}
