/*
 * View base class for CategoryView that injects once at construction, except when the view is
 * shown in the layout editor. Its component peer is created lazily on first use. All four
 * constructors share the same edit-mode guard before injecting.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.apps.healthdata.data.ui.categories.CategoryView;

public class HiltCategoryView extends ConstraintLayout implements ComponentHolder3 {
   private ComponentPeer componentManager;
   private boolean injected = false;

   public HiltCategoryView(Context context) {
      super(context);
      // isInEditMode is true inside the layout editor preview, where injection is skipped.
      if(!this.isInEditMode()) {
         this.inject();
      }

   }

   public HiltCategoryView(Context context, AttributeSet attrs) {
      super(context, attrs);
      if(!this.isInEditMode()) {
         this.inject();
      }

   }

   public HiltCategoryView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      if(!this.isInEditMode()) {
         this.inject();
      }

   }

   HiltCategoryView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
      super(context, attrs, defStyleAttr, defStyleRes);
      if(!this.isInEditMode()) {
         this.inject();
      }

   }

   @Override
   public final ComponentPeer componentManager() {
      // Created lazily without any locking, so the first call and later calls are expected to
      // happen on the same thread.
      if(this.componentManager == null) {
         this.componentManager = new ComponentPeer(this);
      }

      return this.componentManager;
   }

   @Override
   public final Object generatedComponent() {
      return this.componentManager().generatedComponent();
   }

   protected final void inject() {
      // The injected flag makes injection run only once. The cast throws ClassCastException if
      // this is not a CategoryView.
      if(!this.injected) {
         this.injected = true;
         this.generatedComponent();
         CategoryView view = (CategoryView)this;
      }

   }
}
