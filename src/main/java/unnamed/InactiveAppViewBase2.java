/*
 * A LinearLayout base for the inactive-app row. It holds a ComponentPeer created on first use, and
 * every constructor runs a one-time injection unless the view is in edit mode. generatedComponent
 * is delegated to that peer.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.google.android.apps.healthdata.permissions.ui.connectedapps.phone.InactiveAppView;

public class InactiveAppViewBase2 extends LinearLayout
    implements ComponentHolder3 {

  private boolean injected;
  private ComponentPeer componentManagerField;

  @Override
  public final ComponentPeer componentManager() {
    // The peer is created on first call without a lock, unlike the fragment bases, which use
    // double-checked locking.
    if (componentManagerField == null) {
      componentManagerField = new ComponentPeer(this);
    }
    return componentManagerField;
  }

  protected final void inject() {
    // The flag keeps injection to one run per instance.
    if (!injected) {
      injected = true;
      generatedComponent();
      InactiveAppView view = (InactiveAppView) this;
    }
  }

  public InactiveAppViewBase2(Context context) {
    super(context);
    // Injection is skipped when the view is built in edit mode, as in layout previews.
    if (!isInEditMode()) {
      inject();
    }
  }

  public InactiveAppViewBase2(Context context, AttributeSet attrs) {
    super(context, attrs);
    if (!isInEditMode()) {
      inject();
    }
  }

  public InactiveAppViewBase2(Context context,
      AttributeSet attrs,
      int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    if (!isInEditMode()) {
      inject();
    }
  }

  InactiveAppViewBase2(Context context,
      AttributeSet attrs,
      int defStyleAttr,
      int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    if (!isInEditMode()) {
      inject();
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }
}
