/*
 * Gives a fragment a component manager created on first use, a context wrapper tied to that
 * manager, and a one-time injection step. Both onAttach overloads call super, build the wrapper if
 * it is missing, initialize the manager and then inject, so the wrapper exists before the
 * component is reached. getContext hands back the wrapper instead of the raw context. The default
 * view-model factory is passed through HiltUtils together with this fragment.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import com.google.android.apps.healthdata.permissions.ui.connectedapps.phone.GetHelpFragment;

public class GetHelpFragmentBase extends BaseFragment3
    implements ComponentHolder3 {

  private boolean hasBaseContext = false;
  private ContextWrapper baseContext;
  /**
   * Guards the first creation of the manager. The field is volatile so that the unlocked null
   * check in componentManager sees a fully built value.
   */
  private final Object componentLock = new Object();
  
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
    // The wrapper is built only once. hasBaseContext records whether the raw context is retained,
    // and getContext uses that flag to decide whether a detached fragment still returns the
    // wrapper.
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
    // A repeated attach passes only when the activity behind the existing wrapper is the one being
    // attached now. A first attach passes because no wrapper exists yet.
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
    // The flag limits injection to a single run, even though both onAttach overloads, and any
    // later attach, reach this method.
    if (!injected) {
      injected = true;
      generatedComponent();
      GetHelpFragment fragment = (GetHelpFragment) this;
    }
  }

  /** Returns null when detached unless the wrapped context is kept. */
  @Override
  public Context getContext() {
    if (super.getContext() == null && !hasBaseContext) {
      return null;
    }
    // When the fragment is detached but the context is retained, the wrapper already exists, so
    // initContext does nothing and the earlier wrapper is returned.
    initContext();
    return baseContext;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }
}
