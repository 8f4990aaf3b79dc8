/*
 * A RelativeLayout that asks for its generated component once while it is being constructed,
 * unless it is in edit mode. Each of the four constructors calls the matching super constructor
 * and then inject. componentManager lazily creates one ComponentPeer bound to this view, and
 * generatedComponent delegates to it.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.google.android.apps.healthdata.permissions.ui.connectedapps.phone.ConnectedAppView;

public class ConnectedAppView2 extends RelativeLayout implements ComponentHolder3 {
   private ComponentPeer componentManager;
   private boolean injected;

   public ConnectedAppView2(Context context) {
      super(context);
      // Injection is skipped in edit mode, such as a layout preview.
      if (!this.isInEditMode()) {
         this.inject();
      }

   }

   @Override
   public final ComponentPeer componentManager() {
      if (this.componentManager == null) {
         this.componentManager = new ComponentPeer(this);
      }

      return this.componentManager;
   }

   @Override
   public final Object generatedComponent() {
      return this.componentManager().generatedComponent();
   }

   protected final void inject() {
      // The flag is set before the component is fetched, so any later call does nothing.
      if (!this.injected) {
         this.injected = true;
         this.generatedComponent();
         ConnectedAppView view = (ConnectedAppView)this;
      }
   }

   public ConnectedAppView2(Context context, AttributeSet attrs) {
      super(context, attrs);
      if (!this.isInEditMode()) {
         this.inject();
      }

   }

   public ConnectedAppView2(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      if (!this.isInEditMode()) {
         this.inject();
      }

   }

   ConnectedAppView2(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
      super(context, attrs, defStyleAttr, defStyleRes);
      if (!this.isInEditMode()) {
         this.inject();
      }

   }
}
