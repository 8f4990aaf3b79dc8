/*
 * Base class for a LinearLayout title view that injects itself once during construction, fetching
 * its component through a ComponentPeer created when first needed. All four constructors call the
 * matching superclass constructor and then inject() unless the view is in edit mode, so previews
 * in the layout editor skip component lookup. The injected flag is set before the component is
 * fetched, so inject() does its work only on the first call.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.google.android.apps.healthdata.data.ui.appdata.phone.AppDataPermissionTitleView;

public class AppDataPermissionTitleViewBase
    extends LinearLayout
    implements ComponentHolder3
{

  private ComponentPeer componentManager;

  private boolean injected;

  @Override
  public final Object generatedComponent() {
    ComponentPeer deduplicationComponentImpl;
    deduplicationComponentImpl = componentManager();
    return deduplicationComponentImpl.generatedComponent();
  }

  @Override
  public final ComponentPeer componentManager() {
    // Lazily made on the first call with no lock, then reused for the life of the view.
    if (componentManager == null) {
      componentManager = new ComponentPeer(this);
    }
    return componentManager;
  }

  protected final void inject() {
    if (injected) {
      return;
    }
    // Set ahead of the component fetch so a reentrant call returns without fetching again.
    injected = true;
    generatedComponent();
    AppDataPermissionTitleView view = (AppDataPermissionTitleView) this;
  }

  public AppDataPermissionTitleViewBase(Context context) {
    super(context);
    if (!isInEditMode()) {
      inject();
    }
  }

  AppDataPermissionTitleViewBase(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    if (!isInEditMode()) {
      inject();
    }
  }

  public AppDataPermissionTitleViewBase(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    if (!isInEditMode()) {
      inject();
    }
  }

  public AppDataPermissionTitleViewBase(Context context, AttributeSet attrs) {
    super(context, attrs);
    if (!isInEditMode()) {
      inject();
    }
  }
}
