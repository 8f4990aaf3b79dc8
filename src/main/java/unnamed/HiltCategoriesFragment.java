/*
 * Base class for CategoriesFragment that creates its component manager lazily and thread-safely,
 * wraps the fragment context, and injects exactly once on attach. createComponentManager throws
 * here, so the lazy getter only succeeds in a subclass that overrides it. Both onAttach overloads
 * use the same sequence: super call, context wrapping, component initialization, then injection.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import com.google.android.apps.healthdata.data.ui.categories.CategoriesFragment;

public class HiltCategoriesFragment extends BaseFragment3 implements ComponentHolder3 {
   private ContextWrapper contextWrapper;
   private boolean hasContext = false;
   private boolean injected = false;
   private final Object lock = new Object();
   private volatile ComponentManager componentManager;

   @Override
   public final ComponentManager componentManager() {
      // Double-checked locking. The volatile field makes the created manager visible to other
      // threads, and the private lock object keeps outside code from sharing the monitor.
      if(this.componentManager == null) {
         synchronized(this.lock) {
            if(this.componentManager == null) {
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
   public final ViewModelFactory getDefaultViewModelProviderFactory() {
      return HiltUtils.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final Object generatedComponent() {
      return this.componentManager().generatedComponent();
   }

   @Override
   public Context getContext() {
      // Returns null only when the fragment has no context and hasContext is false. Otherwise it
      // creates the wrapper if needed and returns it, even after the fragment's own context is
      // gone.
      if(super.getContext() == null && !this.hasContext) {
         return null;
      } else {
         this.initContext();
         return this.contextWrapper;
      }
   }

   @Override
   public void onAttach(Context context) {
      // super.onAttach runs first so that super.getContext() is set by the time initContext wraps
      // it.
      super.onAttach(context);
      this.initContext();
      this.componentManager().ensureInitialized();
      this.injectIfNecessary();
   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrapper = this.contextWrapper;
      // The check passes on the first attach, when there is no wrapper yet, or when re-attaching
      // to the same activity.
      HiltUtils.checkState(wrapper == null || ComponentManager.findActivity(wrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initContext();
      this.componentManager().ensureInitialized();
      this.injectIfNecessary();
   }

   protected final void injectIfNecessary() {
      // The injected flag makes injection run only once. Calling generatedComponent forces the
      // component to exist, and the cast throws ClassCastException if this is not a
      // CategoriesFragment.
      if(!this.injected) {
         this.injected = true;
         this.generatedComponent();
         CategoriesFragment fragment = (CategoriesFragment)this;
      }

   }

   private final void initContext() {
      // The wrapper is created only once and later attaches reuse it. hasContext is taken from
      // HiltUtils.isGetContextFixDisabled for the current context.
      if(this.contextWrapper == null) {
         Context context = super.getContext();
         this.contextWrapper = new ComponentContextWrapper2(context, this);
         this.hasContext = HiltUtils.isGetContextFixDisabled(super.getContext());
      }

   }
}
