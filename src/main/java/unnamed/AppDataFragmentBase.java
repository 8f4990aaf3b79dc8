/*
 * Base class for a fragment that hands out a component-aware context and injects itself on attach.
 * Both onAttach overloads first make sure a wrapped base context exists, then ask the
 * ComponentManager to create its state, then run inject() once. getContext() returns that wrapper
 * rather than the host's context, and the default ViewModel factory is wrapped through HiltUtils.
 * The ComponentManager is created lazily with double-checked locking on a private lock object, so
 * concurrent first callers get one shared instance.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import com.google.android.apps.healthdata.data.ui.appdata.phone.AppDataFragment;

public class AppDataFragmentBase
  extends BaseFragment3
  implements ComponentHolder3
{

  /**
   * volatile so the unlocked first read in componentManager() sees a fully built instance
   * published by another thread.
   */
  private volatile ComponentManager componentManager;

  private final Object lock = new Object();

  private boolean injected = false;

  @Override
  public final Object generatedComponent() {
    ComponentManager deduplicationComponentImpl;
    deduplicationComponentImpl = componentManager();
    return deduplicationComponentImpl.generatedComponent();
  }

  protected ComponentManager createComponentManager() {
    throw null;
  }

  @Override
  public final ComponentManager componentManager() {
    // The outer check skips locking once the manager exists; the inner check stops a second thread
    // that waited on the lock from creating another one.
    if ((componentManager == null)) {
      synchronized (lock) {
        if ((componentManager == null)) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected final void inject() {
    if (injected) {
      return;
    }
    injected = true;
    generatedComponent();
    AppDataFragment fragment = (AppDataFragment) this;
  }

  /**
   * Records whether the host context was itself a component context when the wrapper was built;
   * getContext() consults it once the fragment has no host context.
   */
  private boolean hasBaseContext = false;

  private ContextWrapper baseContext;

  @Override
  public Context getContext() {
    // Returns null only when detached and the wrapper was not built over a component context; in
    // every other case the existing or newly built wrapper is returned.
    if ((super.getContext() == null) && !hasBaseContext) {
      return null;
    }
    ensureBaseContext();
    return baseContext;
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = baseContext;
    boolean z;
    // Passes on the first attach, when no wrapper exists yet, or when the wrapper belongs to the
    // same activity; a different activity means the fragment outlived its host, which checkState
    // rejects with the message below.
    if (contextWrapper == null || ComponentManager.activityOf(contextWrapper) == activity) {
      z = true;
    } else {
      z = false;
    }
    String str = "onAttach called multiple times with different Context! "
        + "Hilt Fragments should not be retained.";
    HiltUtils.checkState(z, str);
    // The wrapper is created before component state and injection, so getContext() already returns
    // it while inject() runs.
    ensureBaseContext();
    ComponentManager componentManager;
    componentManager = componentManager();
    componentManager.createComponentManagerState();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureBaseContext();
    ComponentManager componentManager;
    componentManager = componentManager();
    componentManager.createComponentManagerState();
    inject();
  }

  private void ensureBaseContext() {
    // The wrapper is built once and kept; this is why onAttach(Activity) checks that a later
    // attach uses the same activity.
    if (baseContext != null) {
      return;
    }
    Context superContext;
    superContext = super.getContext();
    baseContext = new ComponentContextWrapper2(superContext, this);
    hasBaseContext = HiltUtils.isComponentContext(super.getContext());
  }

  @Override
  public final ViewModelFactory getDefaultViewModelProviderFactory() {
    ViewModelFactory superFactory;
    superFactory = super.getDefaultViewModelProviderFactory();
    return HiltUtils.wrapViewModelFactory(this, superFactory);
  }
}
