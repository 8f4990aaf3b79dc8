/*
 * A LinearLayout base for the unused-app row. Every constructor injects once unless the view is in
 * edit mode. The ComponentPeer behind generatedComponent is created on the first request.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.google.android.apps.healthdata.permissions.ui.connectedapps.phone.UnusedAppView;

public class UnusedAppViewBase extends LinearLayout
    implements ComponentHolder3 {

  private boolean injected;
  private ComponentPeer componentManagerField;

  @Override
  public final ComponentPeer componentManager() {
    if (componentManagerField == null) {
      // Created lazily and without locking, so the first call builds the peer and later calls
      // reuse it.
      componentManagerField = new ComponentPeer(this);
    }
    return componentManagerField;
  }

  protected final void inject() {
    // The flag keeps injection to a single run per view.
    if (!injected) {
      injected = true;
      generatedComponent();
      UnusedAppView view = (UnusedAppView) this;
    }
  }

  public UnusedAppViewBase(Context context) {
    super(context);
    // Injection is skipped in edit mode, as when a layout preview builds the view.
    if (!isInEditMode()) {
      inject();
    }
  }

  public UnusedAppViewBase(Context context, AttributeSet attrs) {
    super(context, attrs);
    if (!isInEditMode()) {
      inject();
    }
  }

  public UnusedAppViewBase(Context context,
      AttributeSet attrs,
      int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    if (!isInEditMode()) {
      inject();
    }
  }

  UnusedAppViewBase(Context context,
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
