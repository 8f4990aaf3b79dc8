package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.google.android.apps.healthdata.permissions.ui.connectedapps.phone.ConnectedAppView;

public class ConnectedAppView2 extends RelativeLayout implements htb {
   private hss componentManager;
   private boolean injected;

   public ConnectedAppView2(Context context) {
      super(context);
      if (!this.isInEditMode()) {
         this.inject();
      }

   }

   @Override
   public final hss b() {
      if (this.componentManager == null) {
         this.componentManager = new hss(this);
      }

      return this.componentManager;
   }

   @Override
   public final Object aH() {
      return this.b().aH();
   }

   protected final void inject() {
      if (!this.injected) {
         this.injected = true;
         this.aH();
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
