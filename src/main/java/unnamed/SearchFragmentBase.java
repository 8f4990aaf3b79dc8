/*
 * Lets a search fragment reach a component manager, created once under a lock, and a context
 * wrapper bound to that manager. Attaching runs a fixed sequence: super.onAttach, build the
 * wrapper, initialize the manager, inject once. The wrapper must exist before the component is
 * used. getContext returns the wrapper, and getDefaultViewModelProviderFactory returns the
 * superclass factory after it has been wrapped by HiltUtils with this fragment.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import com.google.android.apps.healthdata.permissions.ui.connectedapps.phone.SearchFragment;

public class SearchFragmentBase extends BaseFragment3
    implements ComponentHolder3 {

  private boolean hasBaseContext = false;
  private ContextWrapper baseContext;
  private final Object componentLock = new Object();
  
  /**
   * The field is volatile so that the unlocked check sees a complete manager. The lock makes
   * createComponentManager run only once.
   */
  private volatile ComponentManager componentManagerField;
  
  private boolean injected = false;

  @Override
  public final ComponentManager componentManager() {
    if (componentManagerField == null) {
      synchronized (componentLock) {
        if (componentManagerField == null) {
          componentManagerField = createComponentManager();
        }
      }
    }
    return componentManagerField;
  }

  protected ComponentManager createComponentManager() {
    throw null;
  }

  private final void initContext() {
    // The wrapper is built on the first attach or the first getContext call. hasBaseContext is
    // taken from the raw context at that moment.
    if (baseContext == null) {
    	Context context = super.getContext();
      baseContext = new ComponentContextWrapper2(context, this);
      hasBaseContext = HiltUtils.isContextRetained(super.getContext());
    }
  }

  @Override
  public final ViewModelFactory getDefaultViewModelProviderFactory() {
    return HiltUtils.wrapFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper c = baseContext;
    // The check fails if a wrapper already exists for a different activity. With no wrapper yet,
    // the check passes.
    HiltUtils.checkState(
        c == null || ComponentManager.getActivity(c) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    initContext();
    componentManager().initialize();
    injectIfNeeded();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContext();
    componentManager().initialize();
    injectIfNeeded();
  }
  

  protected final void injectIfNeeded() {
    // Both onAttach overloads call this method, so the flag stops a second injection.
    if (!injected) {
      injected = true;
      generatedComponent();
      SearchFragment fragment = (SearchFragment) this;
    }
  }

  /** Returns null when detached unless the wrapped context is kept. */
  @Override
  public Context getContext() {
    if (super.getContext() == null && !hasBaseContext) {
      return null;
    }
    // If the fragment is detached but hasBaseContext is true, the wrapper built earlier is
    // returned unchanged.
    initContext();
    return baseContext;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }
}
