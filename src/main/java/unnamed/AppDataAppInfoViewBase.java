/*
 * Base class for a ConstraintLayout view that reaches its component through a lazily built
 * ComponentPeer and injects itself once during construction. Each constructor first runs the
 * matching superclass constructor, then calls inject() unless the view is in edit mode, so
 * layout-editor previews never look up a component. inject() sets a flag before fetching the
 * component through generatedComponent(), which creates the peer on first use, so later calls
 * return at once.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.apps.healthdata.data.ui.appdata.phone.AppDataAppInfoView;

public class AppDataAppInfoViewBase
    extends ConstraintLayout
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
    // Built on the first call and reused afterwards; there is no lock here, unlike the
    // double-checked creation in the fragment base.
    if (componentManager == null) {
      componentManager = new ComponentPeer(this);
    }
    return componentManager;
  }

  protected final void inject() {
    if (injected) {
      return;
    }
    // Set before the component is fetched, so a reentrant call during that fetch returns early
    // instead of injecting twice.
    injected = true;
    generatedComponent();
    AppDataAppInfoView view = (AppDataAppInfoView) this;
  }

  public AppDataAppInfoViewBase(Context context) {
    super(context);
    if (!isInEditMode()) {
      inject();
    }
  }

  AppDataAppInfoViewBase(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    if (!isInEditMode()) {
      inject();
    }
  }

  public AppDataAppInfoViewBase(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    if (!isInEditMode()) {
      inject();
    }
  }

  public AppDataAppInfoViewBase(Context context, AttributeSet attrs) {
    super(context, attrs);
    if (!isInEditMode()) {
      inject();
    }
  }
}
